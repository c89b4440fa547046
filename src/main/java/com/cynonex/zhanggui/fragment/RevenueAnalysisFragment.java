/*
 * Shows the revenue analysis shortcuts, passed in through the fragment arguments, in a
 * DragSortGridView, and opens the matching analysis screen when one is tapped. The same list
 * object backs the adapter and the click lookup, so grid positions index it directly. Shortcuts
 * are told apart by name, not by ID.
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

public class RevenueAnalysisFragment extends BaseFragment {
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
        // The fragment must be created with arguments that hold this list under
        // "revenueAnalysisShutcutsList". The grid has no header, so positions equal list indices.
        userShutcutsList = (ArrayList<UserShutcut>) getArguments().getSerializable("revenueAnalysisShutcutsList");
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
                // Each of the six names opens its analysis screen, titled with the shortcut's
                // caption. Any other name does nothing.
                if (userShutcut.getName().equals("BusinessAnalysis")) {
                    UIHelper.revenueAnalysis(getActivity(), userShutcut.getCaption());
                } else if (userShutcut.getName().equals("BookAnalysis")) {
                    UIHelper.bookAnalysis(getActivity(), userShutcut.getCaption());
                } else if (userShutcut.getName().equals("OpenRoomAnalysis")) {
                    UIHelper.openRoomAnalysis(getActivity(), userShutcut.getCaption());
                } else if (userShutcut.getName().equals("PayAnalysis")) {
                    UIHelper.payAnalysis(getActivity(), userShutcut.getCaption());
                } else if (userShutcut.getName().equals("PresentAnalysis")) {
                    UIHelper.presentAnalysis(getActivity(), userShutcut.getCaption());
                } else if (userShutcut.getName().equals("WineSellAnalysis")) {
                    UIHelper.wineSellAnalysis(getActivity(), userShutcut.getCaption());
                }

            }
        });
        dataSummaryListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // Returning false reports the long press as not handled.
                return false;
            }
        });
    }
}
