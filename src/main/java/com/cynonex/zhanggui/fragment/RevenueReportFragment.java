/*
 * Shows the revenue report shortcuts, passed in through the fragment arguments, in a
 * DragSortGridView. Tapping one opens its report screen, chosen by shortcut name. It uses the same
 * layout as the analysis tab, and the grid position indexes the argument list directly.
 */
package com.cynonex.zhanggui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.adapter.RevenueDataAdapter;
import com.cynonex.zhanggui.bean.UserShutcut;
import com.cynonex.zhanggui.common.UIHelper;
import com.cynonex.zhanggui.widget.DragSortGridView;

import java.util.ArrayList;

public class RevenueReportFragment extends BaseFragment {
    DragSortGridView dataSummaryListView;
    RevenueDataAdapter revenueDataAdapter;
    String useridString;
    ArrayList<UserShutcut> userShutcutsList;

    @Override
    protected void findViews(LayoutInflater inflater, ViewGroup container) {
        layoutView = inflater.inflate(R.layout.revenue_analysis, null);
        dataSummaryListView = (DragSortGridView) layoutView.findViewById(R.id.analyse_summary_list);
    }

    @Override
    protected void initViewData() {
        // Arguments must hold the list under "revenueReportShutcutsList". There is no header, so a
        // tap at position 2 reads the third shortcut.
        userShutcutsList = (ArrayList<UserShutcut>) getArguments().getSerializable("revenueReportShutcutsList");
        revenueDataAdapter=new RevenueDataAdapter(getActivity(),userShutcutsList);
        dataSummaryListView.setAdapter(revenueDataAdapter);
    }

    @Override
    protected void setListener() {
        dataSummaryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                UserShutcut userShutcut = userShutcutsList.get(position);

                // Four names map to report screens, each titled with the shortcut's caption.
                // Unmatched names are ignored.
                if (userShutcut.getName().equals("BusinessSummary")) {
                    UIHelper.revenueTotal(getActivity(), userShutcut.getCaption());
                } else if (userShutcut.getName().equals("WineReport")) {
                    UIHelper.waterReport(getActivity(), userShutcut.getCaption());
                } else if (userShutcut.getName().equals("RoomReport")) {
                    UIHelper.roomReport(getActivity(), userShutcut.getCaption());
                } else if (userShutcut.getName().equals("MemberReport")) {
                    UIHelper.memberReport(getActivity(), userShutcut.getCaption());
                }
            }
        });
        dataSummaryListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // The long press is reported as not handled, so no long-click action is taken
                // here.
                return false;
            }
        });
    }
}
