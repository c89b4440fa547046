/*
 * Hosts two swipeable tabs, revenue report and revenue analysis, in a ViewPager whose header
 * styling follows the selected page. initViewData styles tab 0 and then starts loadData, which
 * reads two shortcut-menu lists from ShutcutDao on a pool thread and gives each entry an icon by
 * its ID. The worker then posts a message to mHandler, which either builds both child fragments
 * and attaches the pager adapter, or shows the failure text as a toast. Header taps and page
 * swipes both end in statChange, so header and pager stay in step. findViews must run before
 * initViewData and setListener, since those two use the views it sets.
 */
package com.cynonex.zhanggui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynonex.EvFramework.util.thread.ThreadPoolUtil;
import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.bean.UserShutcut;
import com.cynonex.zhanggui.dao.ShutcutDao;

import java.util.ArrayList;

public class SearchAnalysisFragment extends BaseFragment {
    LinearLayout search_title_tab;
    TextView revenueReportTextView;
    TextView revenueAnalysisTextView;
    private ViewPager viewPager;
    /**
     * Pages in pager order: index 0 is the report fragment and index 1 is the analysis fragment,
     * matching the click indices and statChange states.
     */
    private ArrayList<Fragment> fragments;
    private Fragment revenueReportFragment;
    private Fragment revenueAnalysisFragment;
    /**
     * Written by the worker thread in loadData and read later by initFragment on the handler's
     * thread. They are ArrayList so they can go into a Bundle through putSerializable.
     */
    ArrayList<UserShutcut> revenueReportShutcutsList;
    ArrayList<UserShutcut> revenueAnalysisShutcutsList;
    /**
     * Codes for msg.what. The two failure codes share one branch, which reads msg.obj as a String.
     */
    private final static int MSG_LOAD_SUCCESS = 1;
    private final static int MSG_LOAD_FAIL = 2;
    private final static int MSG_LOAD_EXCEPTION= 3;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment.
     * handleMessage therefore runs there, so it can build fragments and show toasts after the
     * worker finishes.
     */
    Handler mHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                case MSG_LOAD_SUCCESS:
                    // Reached only after both lists were loaded and their icons set, so the child
                    // fragments get complete data.
                    initFragment();
                    break;
                case MSG_LOAD_EXCEPTION:
                case MSG_LOAD_FAIL:
                    String errorString = (String) msg.obj;
                    ToastUtils.showShort(getActivity(), errorString);
                    break;
            }
        }
    };

    @Override
    protected void findViews(LayoutInflater inflater, ViewGroup container) {
        // Created here so the list already exists, empty, before initFragment appends the two
        // pages.
        fragments = new ArrayList<Fragment>();
        layoutView = inflater.inflate(R.layout.tab_search_analysis, container, false);
        search_title_tab = (LinearLayout)layoutView.findViewById(R.id.search_title_tab);

        revenueReportTextView = (TextView)layoutView.findViewById(R.id.revenue_report);
        revenueReportTextView.setOnClickListener(new TextViewOnClickListener(0));
        revenueReportTextView.setSelected(true);

        revenueAnalysisTextView = (TextView)layoutView.findViewById(R.id.revenue_analysis);
        revenueAnalysisTextView.setOnClickListener(new TextViewOnClickListener(1));
        revenueAnalysisTextView.setSelected(false);

        viewPager = (ViewPager)layoutView.findViewById(R.id.search_viewPage);
    }

    @Override
    protected void initViewData() {
        // Styles the header for page 0 at once, before any pages exist. The pager stays empty
        // until the asynchronous load succeeds.
        statChange(0);
        loadData(mAppConfig.getCurrentServer().getUserID());
    }

    @Override
    protected void setListener() {
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    private void initFragment() {
        String useridString = mAppConfig.getCurrentServer().getUserID();
        // Both children receive the same Bundle carrying both lists, so each child can read either
        // list by its key.
        Bundle args = new Bundle();
        args.putString("userID", useridString);
        args.putSerializable("revenueReportShutcutsList", revenueReportShutcutsList);
        args.putSerializable("revenueAnalysisShutcutsList", revenueAnalysisShutcutsList);
        revenueReportFragment = new RevenueReportFragment();
        revenueAnalysisFragment = new RevenueAnalysisFragment();
        revenueReportFragment.setArguments(args);
        revenueAnalysisFragment.setArguments(args);
        fragments.add(revenueReportFragment);
        fragments.add(revenueAnalysisFragment);
        // Uses the child fragment manager because these pages are nested inside this fragment.
        viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager()));
    }
    //切换
    private void statChange(int state){
        // Only states 0 and 1 change anything; other values fall to default and leave the header
        // unchanged. Example: swiping to page 1 calls statChange(1), which selects the analysis
        // label, turns it white, turns the report label blue and swaps in the tab2 background.
        switch (state)
        {
            case 0:
                revenueReportTextView.setSelected(true);
                search_title_tab.setBackgroundResource(R.drawable.common_bg_tab1);
                revenueReportTextView.setTextColor(getResources().getColor(R.color.white));
                revenueAnalysisTextView.setTextColor(getResources().getColor(R.color.blue_text));
                revenueAnalysisTextView.setSelected(false);
                break;
            case 1:
                revenueReportTextView.setSelected(false);
                revenueAnalysisTextView.setSelected(true);
                search_title_tab.setBackgroundResource(R.drawable.common_bg_tab2);
                revenueReportTextView.setTextColor(getResources().getColor(R.color.blue_text));
                revenueAnalysisTextView.setTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
    }

    private void loadData(final String userId){
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Takes the message from the handler's pool at the start; its what and obj are
                // filled in below before sending.
                Message msg = mHandler.obtainMessage();
                ShutcutDao mShutcutDao = new ShutcutDao(mAppContext);
                // Menu group 1 feeds the report tab and group 0 the analysis tab. The casts assume
                // the DAO returns ArrayList instances.
                revenueReportShutcutsList = (ArrayList<UserShutcut>) mShutcutDao.selectShutcutMenus(1);
                revenueAnalysisShutcutsList = (ArrayList<UserShutcut>) mShutcutDao.selectShutcutMenus(0);
                // Both lists must be non-null for success. If either is null, a failure message
                // with the query-failed text goes back instead and no pages are created.
                if( (revenueReportShutcutsList != null) & (revenueAnalysisShutcutsList != null )) {
                    // Icons are set here on the worker thread before the message is sent, so the
                    // lists are already complete when initFragment bundles them.
                    initIconView(revenueReportShutcutsList);
                    initIconView(revenueAnalysisShutcutsList);
                    msg.what = MSG_LOAD_SUCCESS;
                } else {
                    msg.what = MSG_LOAD_FAIL;
                    msg.obj = "数据查询失败";
                }
                // Hands the result back to mHandler's thread; everything above runs off that
                // thread.
                mHandler.sendMessage(msg);
            }
        });
    }
    //根据快捷方式ID设置图标
    private void initIconView(ArrayList<UserShutcut> userShutcutList) {
        // Every entry's ID must be non-null, because equalsIgnoreCase is called on it. An ID
        // matching none of the listed values keeps whatever drawable it already had.
        for (UserShutcut userShutcut:userShutcutList)
        {
            String aShutcutID = userShutcut.getID();
            if (aShutcutID.equalsIgnoreCase("100"))
            {
                userShutcut.setDrawableResource(R.drawable.common_ic_revenue_sum);
            }
            else if (aShutcutID.equalsIgnoreCase("101"))
            {
                userShutcut.setDrawableResource(R.drawable.common_ic_water_report);
            }
            else if (aShutcutID.equalsIgnoreCase("102"))
            {
                userShutcut.setDrawableResource(R.drawable.common_ic_room_report);
            }
            else if (aShutcutID.equalsIgnoreCase("103"))
            {
                userShutcut.setDrawableResource(R.drawable.common_ic_vip_report);
            }
            else if(aShutcutID.equalsIgnoreCase("200"))
            {
                userShutcut.setDrawableResource(R.drawable.common_ic_analysis_business);
            }
            else if (aShutcutID.equalsIgnoreCase("201"))
            {
                userShutcut.setDrawableResource(R.drawable.common_ic_analysis_present);
            }
            else if (aShutcutID.equalsIgnoreCase("202"))
            {
                userShutcut.setDrawableResource(R.drawable.commom_ic_analysis_pay);
            }
            else if (aShutcutID.equalsIgnoreCase("203"))
            {
                userShutcut.setDrawableResource(R.drawable.commom_ic_analysis_openroom);
            }
            else if (aShutcutID.equalsIgnoreCase("204"))
            {
                userShutcut.setDrawableResource(R.drawable.common_ic_analysis_winesell);
            }
            else if (aShutcutID.equalsIgnoreCase("205"))
            {
                userShutcut.setDrawableResource(R.drawable.common_ic_analysis_book);
            }
        }
    }

    class  MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // Returns the shared list entry, so pages come from initFragment's order rather than
            // being created here.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        // state表示的是ViewPager滑动时的状态，有三种状态（0，1，2）
        // 1表示正在拖动，2表示正在自动滑向目标页，0表示空闲
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        // position :当前页面，及你点击滑动的页面
        // offset: 当前页面偏移的百分比
        // offsetPixels:当前页面偏移的像素位置
        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the header in step when the user swipes instead of tapping.
            statChange(position);
        }
    }

    private class TextViewOnClickListener implements View.OnClickListener {

        private int index = 0;
        public TextViewOnClickListener(int i) {
            index = i;
        }

        @Override
        @SuppressLint("ResourceAsColor")
        public void onClick(View v) {
            // statChange is also called directly, so the header updates on a tap whether or not
            // the pager reports a page change. A repeat call with the same index only reapplies
            // the same styling.
            viewPager.setCurrentItem(index);
            statChange(index);
        }
    }
}
