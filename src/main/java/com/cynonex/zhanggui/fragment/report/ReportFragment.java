/*
 * Shows one report as a pinned-header list of sections and rows, fetched by reportType, userID,
 * dateType and an optional begin/end date range. Views are found in findViews, filled in
 * initViewData and wired in setListener. loadData runs the request on a pool thread and posts the
 * outcome to mHandler, which replaces lstData and switches between the list and the fail view.
 * When dateType is the custom marker, a begin/end bar opens an in-layout wheel picker; its confirm
 * button stores the date, hands both dates to the hosting ReportActivity and reloads through
 * checkDate. The query fields are saved in onSaveInstanceState and read back in onCreate, so a
 * rebuilt fragment repeats the same query.
 */
package com.cynonex.zhanggui.fragment.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynonex.EvFramework.EvUIKit.view.EvPinnedHeaderListView;
import com.cynonex.EvFramework.EvUIKit.view.SectionedBaseAdapter;
import com.cynonex.EvFramework.util.lang.DateUtil;
import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.EvFramework.util.thread.ThreadPoolUtil;
import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.activity.report.ReportActivity;
import com.cynonex.zhanggui.bean.KeyValue;
import com.cynonex.zhanggui.bean.Report;
import com.cynonex.zhanggui.bean.Results;
import com.cynonex.zhanggui.common.AppException;
import com.cynonex.zhanggui.fragment.BaseFragment;
import com.cynonex.zhanggui.widget.Effect;
import com.cynonex.zhanggui.widget.dateWheel.WheelView;
import com.cynonex.zhanggui.widget.dateWheel.adapter.NumericWheelAdapter;
import com.cynonex.zhanggui.widget.dateWheel.adapter.WheelAdapter;
import com.cynonex.zhanggui.widget.dateWheel.listener.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 报表
 */
@SuppressLint("ValidFragment")
public class ReportFragment extends BaseFragment {
    /**
     * 获取数据成功
     */
    private static final int MSG_LOAD_SUCCESS = 1;
    /**
     * 获取数据失败
     */
    private static final int MSG_LOAD_FAIL = 2;
    /**
     * 获取数据异常
     */
    private static final int MSG_LOAD_EXCEPTION = 3;
    /**
     * Values for whoClick, telling the confirm button whether the picked date goes to the begin
     * field or the end field.
     */
    private static final int CKECK_BEGIN = 0;
    private static final int CKECK_END = 1;

    /**
     * Set by the begin and end text clicks before the picker opens; the confirm handler treats any
     * value other than CKECK_BEGIN as the end date.
     */
    private int whoClick;

    private int reportType;
    /**
     * Held as text because it is passed to the report request and compared with TAG_TYPE_CUSTOMER;
     * the constructor's int argument -1 becomes "-1" here.
     */
    private String dateType;
    private String userID;
    /**
     * dateType value for a user-chosen range, which shows the date bar and needs both dates before
     * anything loads.
     */
    protected static final String TAG_TYPE_CUSTOMER = "-1";

    /**
     * Root of the wheel picker; the begin and end clicks show it and backAction hides it again.
     */
    private View dateSelect;
    private TextView tvBegin;
    private TextView tvEnd;
    private View vLoadingFail;
    private View vSelectTimeRoot;

    protected EvPinnedHeaderListView m_lvRevenue = null;
    /**
     * Backing list of the adapter; mHandler replaces its contents on success and checkDate clears
     * it when a range is rejected.
     */
    protected List<Report> lstData = null;
    protected ReportAdapter mAdapter = null;

    WheelAdapter adapterYear;
    WheelAdapter adapterDay;
    WheelAdapter adapterMonth;
    WheelView year;
    WheelView day;
    WheelView month;
    TextView todayBtnTextView;
    TextView yesterdayBtnTextView;
    TextView cancelBtnTextView;
    TextView confirmBtnTextView;


    /**
     * Today's date, captured in dataSelectInit; currentMonth is zero-based as Calendar gives it,
     * which matches the month wheel index directly.
     */
    int currentYear;
    int currentMonth;
    int currentDay;

    /**
     * Year values of the wheel in order, so an index read from the year wheel maps straight to a
     * year here.
     */
    private ArrayList<Integer> yearList = new ArrayList<Integer>();

    /**
     * Chosen range in the year-month-day form built by the confirm handler; null until picked or
     * restored.
     */
    private String m_begintime = null;
    private String m_endTime = null;

    /**
     * Day count of the month last computed, used to size the day wheel.
     */
    int daysOfMonth;


    Effect.AnimRes animRes;


    @Override
    protected void findViews(LayoutInflater inflater, ViewGroup container) {
        layoutView = inflater.inflate(R.layout.report_fragment_viewpage, null);
        vLoadingFail = layoutView.findViewById(R.id.report_ll_loadfail);
        vSelectTimeRoot = layoutView.findViewById(R.id.report_ll_timeroot);
        // Hidden by default; initViewData shows it only for the custom range.
        vSelectTimeRoot.setVisibility(View.GONE);
        tvBegin = (TextView) layoutView.findViewById(R.id.report_btn_begintime);

        tvEnd = (TextView) layoutView.findViewById(R.id.report_btn_endtime);
        m_lvRevenue = (EvPinnedHeaderListView) layoutView.findViewById(R.id.report_pinnedlistview);
        dataSelectFindView();
    }

    @Override
    protected void initViewData() {
        lstData = new ArrayList<Report>();
        mAdapter = new ReportAdapter();
        m_lvRevenue.setAdapter(mAdapter);
        // Custom range: the labels show the stored dates or placeholders, and data loads only when
        // both dates exist, otherwise the fail view shows at once. Any other dateType loads
        // immediately with whatever dates are held.
        if(dateType.equalsIgnoreCase(TAG_TYPE_CUSTOMER)){
            vSelectTimeRoot.setVisibility(View.VISIBLE);
            if (StringUtil.isNotEmpty(m_begintime)) {
                tvBegin.setText(m_begintime);
            } else {
                tvBegin.setText("起始日期");
            }
            if (StringUtil.isNotEmpty(m_endTime)) {
                tvEnd.setText(m_endTime);
            } else {
                tvEnd.setText("结束日期");
            }
            if(!StringUtil.isEmpty(m_begintime) && !StringUtil.isEmpty(m_endTime)){
                checkDate(true);
            }else{
                showFailView();
            }

        }else{
            vSelectTimeRoot.setVisibility(View.GONE);
            loadData(reportType, userID, dateType, m_begintime, m_endTime);
        }
        // Runs in both branches, so the picker always opens on today's date.
        dataSelectInit();
    }

    @Override
    protected void setListener() {
        tvBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records which field the picker will fill; the picker is part of this layout and
                // is only made visible here.
                whoClick = CKECK_BEGIN;
                dateSelect.setVisibility(View.VISIBLE);
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                whoClick = CKECK_END;
                dateSelect.setVisibility(View.VISIBLE);
            }
        });
        dataSelectListener();
    }

    /**
     * The constructor the app uses; a system rebuild goes through the empty constructor and
     * recovers these values in onCreate.
     */
    public ReportFragment(int mType, int dateType, String userID, String m_begintime, String m_endTime) {
        super();
        this.reportType = mType;
        // String concatenation turns the int into text, e.g. -1 gives "-1", which equals
        // TAG_TYPE_CUSTOMER.
        this.dateType = "" + dateType;
        this.userID = userID;
        this.m_begintime = m_begintime;
        this.m_endTime = m_endTime;
    }

    /** For the system, which rebuilds the fragment with it and hands back the fields saved below. */
    public ReportFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only set on a rebuild; Bundle returns null for a missing string key and 0 for a missing
        // int key.
        if (savedInstanceState != null) {
            reportType = savedInstanceState.getInt("reportType");
            dateType = savedInstanceState.getString("dateType");
            userID = savedInstanceState.getString("userID");
            m_begintime = savedInstanceState.getString("beginDate");
            m_endTime = savedInstanceState.getString("endDate");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("reportType", reportType);
        outState.putString("dateType", dateType);
        outState.putString("userID", userID);
        outState.putString("beginDate", m_begintime);
        outState.putString("endDate", m_endTime);
    }

    /**
     * One section per Report and one row per KeyValue of its section list. A null Report or
     * KeyValue renders blank text. The middle column is always hidden.
     */
    public class ReportAdapter extends SectionedBaseAdapter {

        /**
         * Returns no item and id 0; getItemView reads lstData directly by section and position
         * instead.
         */
        @Override
        public Object getItem(int section, int position) {
            return null;
        }

        @Override
        public long getItemId(int section, int position) {
            return 0;
        }

        @Override
        public int getSectionCount() {
            return lstData.size();
        }

        @Override
        public int getCountForSection(int section) {
            return lstData.get(section).getSectionCount();
        }

        @Override
        public View getItemView(int section, int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when the list passes one and inflates a new row only when it
            // is null.
            View layout = convertView;
            if (layout == null) {
                LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                layout = inflator.inflate(R.layout.report_listitem, null);
            }

            KeyValue keyValue = lstData.get(section).getSectionList().get(position);
            TextView tvLeft = (TextView) layout.findViewById(R.id.report_item_tvleft);
            TextView tvMiddle = (TextView) layout.findViewById(R.id.report_item_tvmiddle);
            TextView tvRight = (TextView) layout.findViewById(R.id.report_item_tvright);

            if (keyValue != null) {
                // The + "" turns any value, null included, into text, so a null title or value
                // shows as "null".
                tvLeft.setText(keyValue.getTittle() + "");
                tvMiddle.setVisibility(View.GONE);
                tvRight.setText(keyValue.getValue() + "");
            } else {
                tvLeft.setText("");
                tvMiddle.setVisibility(View.GONE);
                tvRight.setText("");
            }

            return layout;
        }

        @Override
        public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
            View layout = convertView;
            if (layout == null) {
                LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                layout = inflator.inflate(R.layout.report_section, null);
            }

            Report report = lstData.get(section);
            TextView tvLeft = (TextView) layout.findViewById(R.id.report_section_tvleft);
            TextView tvRight = (TextView) layout.findViewById(R.id.report_section_tvright);

            if (report != null) {
                tvLeft.setText(report.getSectionName() + "");
                tvRight.setText(report.getSectionRemark() + "");
            } else {
                tvLeft.setText("");
                tvRight.setText("");
            }

            return layout;
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Closes the modal progress opened in loadData, whatever the result.
            stopModalProgressbar();
            switch (msg.what) {
                case MSG_LOAD_SUCCESS:
                    ArrayList<Report> arrTempSection = (ArrayList<Report>) msg.obj;
                    // A success with null data keeps the old rows, and progressToContent then
                    // chooses between the list and the fail view from whatever lstData holds.
                    if (arrTempSection != null) {
                        lstData.clear();
                        lstData.addAll(arrTempSection);
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    progressToContent();
                    break;
                case MSG_LOAD_EXCEPTION:
                case MSG_LOAD_FAIL:
                    // Both error kinds carry a message string in obj, shown as a short toast
                    // before switching to the fail view.
                    ToastUtils.showShort(mAppContext, (String) msg.obj);
                    progressToEmpty();
                    break;

            }
            super.handleMessage(msg);
        }
    };

    /**
     * 获取api接口数据
     */
    protected void loadData(final int reportType, final String userID, final String dateType, final String m_begintime, final String m_endTime) {
        // The modal progress stays up until mHandler handles the result.
        startModalProgressbar("请稍后···");
        ThreadPoolUtil.execute(new Runnable() {

            @Override
            public void run() {
                // The message is filled on the pool thread and sent to mHandler, so the list and
                // views change only in handleMessage.
                Message msg = mHandler.obtainMessage();
                try {
                    Results<Report> results = mAppContext.reportData(userID, reportType, dateType, m_begintime,
                            m_endTime);

                    int errCode = results.getErrCode();
                    // Error code 0 means success and the data goes into obj; any other code sends
                    // the server's message instead.
                    if (errCode == 0) {
                        msg.what = MSG_LOAD_SUCCESS;
                        msg.obj = results.getData();
                    } else {
                        msg.what = MSG_LOAD_FAIL;
                        msg.obj = results.getErrMsg();
                    }
                } catch (AppException e) {
                    msg.what = MSG_LOAD_EXCEPTION;
                    msg.obj = e.getErrMsg();
                }
                mHandler.sendMessage(msg);
            }
        });
    }

    public void showFailView() {
        if (vLoadingFail != null) {
            vLoadingFail.setVisibility(View.VISIBLE);
        }
    }

    public void hideFailView() {
        if (vLoadingFail != null) {
            vLoadingFail.setVisibility(View.GONE);
        }
    }

    public void progressToContent() {
        // Empty data shows the fail view in place of the list.
        if (lstData.isEmpty() || lstData.size() <= 0) {
            hideContentView();
            showFailView();
        } else {
            hideFailView();
            showContentView();
        }
    }

    public void progressToEmpty() {
        hideContentView();
        showFailView();
    }

    private void showContentView() {
        if (m_lvRevenue != null) {
            m_lvRevenue.setVisibility(View.VISIBLE);
        }
    }

    private void hideContentView() {
        if (m_lvRevenue != null) {
            m_lvRevenue.setVisibility(View.GONE);
        }
    }

    /**
     * Public entry for the host to rerun checkDate; true also shows a toast when a custom date is
     * missing.
     */
    public void refreshDate(boolean isRefresh) {
        checkDate(isRefresh);
    }

    private void dataSelectFindView() {
        dateSelect = layoutView.findViewById(R.id.dateSelect);
        todayBtnTextView = (TextView) layoutView.findViewById(R.id.today);
        yesterdayBtnTextView = (TextView) layoutView.findViewById(R.id.yesterday);
        cancelBtnTextView = (TextView) layoutView.findViewById(R.id.cancel);
        confirmBtnTextView = (TextView) layoutView.findViewById(R.id.confirm);
        year = (WheelView) layoutView.findViewById(R.id.year);

        month = (WheelView) layoutView.findViewById(R.id.month);
        day = (WheelView) layoutView.findViewById(R.id.day);
        // Cyclic wheels wrap around, so scrolling past the last year, month or day returns to the
        // first.
        year.setCyclic(true);
        year.setLabel("年");
        month.setCyclic(true);
        month.setLabel("月");
        day.setCyclic(true);
        day.setLabel("日");

    }

    private void dataSelectInit() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Adds 41 years, currentYear-20 through currentYear+20, matching the range of adapterYear.
        for (int j = currentYear - 20; j <= currentYear + 20; j++) {
            yearList.add(j);
        }
        adapterYear = new NumericWheelAdapter(currentYear - 20, currentYear + 20);
        adapterMonth = new NumericWheelAdapter(1, 12);
        // Calendar months run 0-11 and getDaysOfMonth expects 1-12, hence the +1.
        daysOfMonth = getDaysOfMonth(currentYear, currentMonth + 1);
        adapterDay = new NumericWheelAdapter(1, daysOfMonth);
        year.setAdapter(adapterYear);
        month.setAdapter(adapterMonth);
        day.setAdapter(adapterDay);
        initShowToday();
    }

    private void initShowToday() {
        // yearList holds the wheel's 41 years, from currentYear-20 up to currentYear+20, so index
        // 20 is the wheel position of the current year.
        year.setCurrentItem(yearList.size() / 2);
        // The month wheel index equals Calendar's zero-based month.
        month.setCurrentItem(currentMonth);
        // Resizes the day wheel for the selected year and month before the day is set, so today's
        // index is in range.
        refreshDayView();
        // The day wheel starts at 1, so day d sits at index d-1.
        day.setCurrentItem(currentDay - 1);
    }

    OnWheelScrollListener onWheelScrollListener = new OnWheelScrollListener() {

        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Only the year and month wheels get this listener, in dataSelectListener, because
            // only their change can alter the month length.
            refreshDayView();
        }
    };

    private void dataSelectListener() {
        year.addScrollingListener(onWheelScrollListener);
        month.addScrollingListener(onWheelScrollListener);
        todayBtnTextView.setOnClickListener(btnClickListener);
        yesterdayBtnTextView.setOnClickListener(btnClickListener);
        cancelBtnTextView.setOnClickListener(btnClickListener);
        confirmBtnTextView.setOnClickListener(btnClickListener);

    }

    View.OnClickListener btnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Today and yesterday only move the wheels; nothing is stored until confirm.
            if (v == todayBtnTextView) {
                initShowToday();
            } else if (v == yesterdayBtnTextView) {
                initShowToday();
                // On any other day, yesterday is index currentDay-2; for example, the 15th selects
                // index 13, which is the 14th.
                if (currentDay == 1) {
                    // 1号的昨天是上个月的最后一天, 1月1日是去年12月31日
                    year.setCurrentItem(yearList.size() / 2 - (currentMonth == 0 ? 1 : 0));
                    // (currentMonth+11)%12 steps back one month with wrap-around, e.g. index 4
                    // gives 3 and index 0 gives 11.
                    month.setCurrentItem((currentMonth + 11) % 12);
                    refreshDayView();
                    // refreshDayView has already sized the wheel for the previous month, so the
                    // last index is its last day, e.g. 30 items give index 29.
                    day.setCurrentItem(adapterDay.getItemsCount() - 1);
                } else {
                    month.setCurrentItem(currentMonth);
                    day.setCurrentItem(currentDay - 2);
                }
            } else if (v == confirmBtnTextView) {
                // The year comes from yearList by wheel index; month and day indexes are
                // zero-based, so each gets +1 and two-digit padding, e.g. month index 2 and day
                // index 4 give "-03-05".
                String dateString = String.format("%d-%02d-%02d", yearList.get(year.getCurrentItem()), month.getCurrentItem() + 1, day.getCurrentItem() + 1);
                if (whoClick == CKECK_BEGIN) {
                    m_begintime = dateString;
                    tvBegin.setText(dateString);
                } else {
                    m_endTime = dateString;
                    tvEnd.setText(dateString);
                }
                // The cast requires the hosting activity to be a ReportActivity.
                ReportActivity reportActivity = (ReportActivity) getActivity();
                reportActivity.setDate(m_begintime, m_endTime);
                // Passing false means no toast while only one of the two dates has been picked.
                checkDate(false);
                // Resets the wheels to today and hides the picker for its next opening.
                backAction();
            } else {
                backAction();
            }

        }
    };

    /**
     * 刷新日期
     *
     * @param isFirstLoad
     */
    private void checkDate(boolean isFirstLoad) {
        // Only the custom type needs dates; every other type reloads directly.
        if(dateType.equals(TAG_TYPE_CUSTOMER)){
            if (StringUtil.isNotEmpty(m_begintime) && StringUtil.isNotEmpty(m_endTime)) {
                boolean isRightDate = DateUtil.compareDate(m_begintime, m_endTime);
                if (isRightDate) {
                    loadData(reportType, userID, dateType, m_begintime, m_endTime);
                } else {
                    // Clears the old rows so a rejected range shows the fail view instead of the
                    // previous results.
                    lstData.clear();
                    mAdapter.notifyDataSetChanged();
                    showFailView();
                    ToastUtils.showShort(mAppContext, "起始日期应该小于结束日期");
                }
            } else {
                if(isFirstLoad){
                    ToastUtils.showShort(mAppContext, "请选择查询日期");
                }
            }
        }else{
            loadData(reportType, userID, dateType, m_begintime, m_endTime);
        }

    }

    /**
     * Resets the wheels so the next opening starts at today.
     */
    private void backAction() {
        initShowToday();
        dateSelect.setVisibility(View.GONE);
    }

    public void refreshDayView() {
        int currentDays = adapterDay.getItemsCount();
        // Inverse of the yearList layout: index 20 is currentYear and index 19 is the year before.
        int curYear = currentYear + year.getCurrentItem() - 20;
        int curMonth = month.getCurrentItem() + 1;
        int curDay = day.getCurrentItem();
        daysOfMonth = getDaysOfMonth(curYear, curMonth);
        // The adapter is replaced only when the month length changes, e.g. moving from a 31-day
        // month to a 30-day month.
        if (daysOfMonth != currentDays) {
            adapterDay = new NumericWheelAdapter(1, daysOfMonth);
            day.setAdapter(adapterDay);
            // curDay is the index from before the swap; when it is greater than the new item
            // count, the day moves to the middle index, e.g. 14 for a 28-day month.
            if (curDay > adapterDay.getItemsCount()) {
                day.setCurrentItem(adapterDay.getItemsCount() / 2);
            }

        }
    }

    public int getDaysOfMonth(int year, int month) {
        int daysOfMonth = 31;
        Boolean isLeapYear = false;
        // Leap-year rule: a century year is leap only when divisible by 400 (2000 yes, 1900 no);
        // any other year is leap when divisible by 4.
        if (year % 100 == 0 && year % 400 == 0) {
            isLeapYear = true;
        } else if (year % 100 != 0 && year % 4 == 0) {
            isLeapYear = true;
        }
        // month is 1-based; any value other than 2, 4, 6, 9 or 11 falls through to 31 days,
        // out-of-range numbers included.
        switch (month) {
            case 4:
            case 6:
            case 9:
            case 11:
                daysOfMonth = 30;
                break;
            case 2:
                daysOfMonth = isLeapYear ? 29 : 28;
                break;
            default:
                daysOfMonth = 31;
                break;
        }
        return daysOfMonth;
    }

}
