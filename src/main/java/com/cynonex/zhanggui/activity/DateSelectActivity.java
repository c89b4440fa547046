/*
 * Shows three wheels for year, month and day and returns the chosen date to the caller as extras.
 * findViews builds the wheels and must run before init, which fills them from the current date and
 * selects today. After a scroll on the year or month wheel, refreshDayView rebuilds the day wheel
 * whenever the month's length changes. The Today and Yesterday buttons move the wheels to a fixed
 * date. Confirm reads the three wheel indexes back into a date, and both Cancel and Confirm close
 * the screen through backAction.
 */
package com.cynonex.zhanggui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cynonex.EvFramework.util.EvLog;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.widget.Effect;
import com.cynonex.zhanggui.widget.dateWheel.WheelView;
import com.cynonex.zhanggui.widget.dateWheel.adapter.NumericWheelAdapter;
import com.cynonex.zhanggui.widget.dateWheel.adapter.WheelAdapter;
import com.cynonex.zhanggui.widget.dateWheel.listener.OnWheelScrollListener;

import java.util.Calendar;

/**
 * Lets the user pick a year, month and day on three wheels. Confirm returns the picked date under
 * the extras "year", "month" (1-12) and "day" with RESULT_OK. Cancel finishes without setting a
 * result, so the caller gets RESULT_CANCELED.
 */
public class DateSelectActivity extends BaseActivity {

    WheelView year;
    WheelView month;
    WheelView day;
    TextView todayBtnTextView;
    TextView yesterdayBtnTextView;
    TextView cancelBtnTextView;
    TextView confirmBtnTextView;
    WheelAdapter adapterYear;
    WheelAdapter adapterMonth;
    WheelAdapter adapterDay;
    /**
     * Today's date, read once in init; the wheel index math depends on it, and currentMonth is
     * 0-based as Calendar gives it.
     */
    int currentYear;
    int currentMonth;
    int currentDay;
    /**
     * Transition pair passed by the caller under "ANIM"; backAction uses it on every close, so the
     * caller must supply it.
     */
    Effect.AnimRes animRes;
    
    protected void findViews() {
        setContentView(R.layout.activity_time_select);
        todayBtnTextView = (TextView) findViewById(R.id.today);
        yesterdayBtnTextView = (TextView) findViewById(R.id.yesterday);
        cancelBtnTextView = (TextView) findViewById(R.id.cancel);
        confirmBtnTextView = (TextView) findViewById(R.id.confirm);
        year = (WheelView) findViewById(R.id.year);
        month = (WheelView) findViewById(R.id.month);
        day = (WheelView) findViewById(R.id.day);
        
        year.setCyclic(true);
        year.setLabel("年");
        month.setCyclic(true);
        month.setLabel("月");
        day.setCyclic(true);
        day.setLabel("日");
    }
    
    protected void init() {
        animRes = (Effect.AnimRes) getIntent().getSerializableExtra("ANIM");
        
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        
        // Covers the current year and the 20 years before it, 21 items in all, so index i stands
        // for currentYear - 20 + i and index 20 is this year.
        adapterYear = new NumericWheelAdapter(currentYear - 20, currentYear);
        adapterMonth = new NumericWheelAdapter(1, 12);
        // Calendar months are 0-based and getDaysOfMonth expects 1-12, hence the +1.
        daysOfMonth = getDaysOfMonth(currentYear, currentMonth + 1);
        adapterDay = new NumericWheelAdapter(1, daysOfMonth);
        
        year.setAdapter(adapterYear);
        month.setAdapter(adapterMonth);
        daysOfMonth = getDaysOfMonth(currentYear, currentMonth + 1);
        day.setAdapter(adapterDay);        
        // 打开时停在今天 (今年是年轮的最后一项)
        year.setCurrentItem(adapterYear.getItemsCount() - 1);
        // Month items run 1-12, so the 0-based Calendar month is already the right index.
        month.setCurrentItem(currentMonth);
        day.setCurrentItem(currentDay - 1);
    }

    protected void setListeners() {
        year.addScrollingListener(onWheelScrollListener);
        month.addScrollingListener(onWheelScrollListener);
        todayBtnTextView.setOnClickListener(btnClickListener);
        yesterdayBtnTextView.setOnClickListener(btnClickListener);
        cancelBtnTextView.setOnClickListener(btnClickListener);
        confirmBtnTextView.setOnClickListener(btnClickListener);
    }
    
    /**
     * Runs finish first and then sets the transition animation for the close.
     */
    private void backAction() {
        finish();
        overridePendingTransition(animRes.getEnterAnim(), animRes.getExitAnim());
    }
    
    /**
     * Day count of the month the wheels last computed; refreshDayView overwrites it on each call.
     */
    int daysOfMonth;
    /**
     * 监听年月变化，刷新日
     */
    OnWheelScrollListener onWheelScrollListener = new OnWheelScrollListener() {
        
        @Override
        public void onScrollingStarted(WheelView wheel) {
            
        }
        
        // Only year and month have this listener, because only they change the month's length; day
        // scrolls need no refresh.
        @Override
        public void onScrollingFinished(WheelView wheel) {
            refreshDayView();
        }
    };
    
    /**
     * 按钮点击回调
     */
    View.OnClickListener btnClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            if (v == todayBtnTextView) {
                EvLog.d("today");
                year.setCurrentItem(adapterYear.getItemsCount() - 1);
                month.setCurrentItem(currentMonth);
                // The day adapter has to match today's month before the day index is set, or the
                // index could fall outside it.
                refreshDayView();
                day.setCurrentItem(currentDay - 1);
            }
            
            if (v == yesterdayBtnTextView) {
                EvLog.d("yeaterday");
                year.setCurrentItem(adapterYear.getItemsCount() - 1);
                if (currentDay == 1) {
                    // 1月1日的昨天在去年; 月轮循环, -1 即12月
                    if (currentMonth == 0) {
                        year.setCurrentItem(adapterYear.getItemsCount() - 2);
                    }
                    month.setCurrentItem(currentMonth - 1);
                    daysOfMonth = getDaysOfMonth(currentYear, currentMonth);
                    refreshDayView();
                    day.setCurrentItem(adapterDay.getItemsCount() - 1);
                } else {
                    month.setCurrentItem(currentMonth);
                    refreshDayView();
                    // Indexes are day - 1, so currentDay - 2 selects the day before today.
                    day.setCurrentItem(currentDay - 2);
                }
            }
            
            if (v == cancelBtnTextView) {
                EvLog.d("cancel");
                backAction();
            }
            
            if (v == confirmBtnTextView) {
                EvLog.d("confirm");
                Intent ret = new Intent();
                // Turns the wheel index back into a year, e.g. index 19 gives currentYear - 1.
                ret.putExtra("year", currentYear - 20 + year.getCurrentItem());
                ret.putExtra("month", month.getCurrentItem() + 1);
                ret.putExtra("day", day.getCurrentItem() + 1);
                setResult(RESULT_OK, ret);
                backAction();
            }
        }
    };
    
    /**
     * 刷新日期
     */
    public void refreshDayView() {
        // The day adapter is rebuilt only when the new month's length differs from the one shown.
        // The old index is kept while it still fits; otherwise the middle item is picked. E.g.
        // index 30 (day 31) moving to a 28-day month is out of range, so index 14, day 15, is
        // selected.
        int currentDays = adapterDay.getItemsCount();
        final int curYear = currentYear - 20 + year.getCurrentItem();
        final int curMonth = month.getCurrentItem() + 1;
        final int curDay = day.getCurrentItem();
        daysOfMonth = getDaysOfMonth(curYear, curMonth); 
        if (daysOfMonth != currentDays) {
            adapterDay = new NumericWheelAdapter(1, daysOfMonth);
            day.setAdapter(adapterDay);
            if (curDay < adapterDay.getItemsCount()) {
                day.setCurrentItem(curDay);
            } else {
                day.setCurrentItem(adapterDay.getItemsCount() / 2);
            }
        }
    }

    /**
     * 获取当月实际天数
     */
    public int getDaysOfMonth(int year, int month) {
        int days = 31;
        Boolean isLeapYear = false;
        // Gregorian rule: century years are leap only when divisible by 400; other years are leap
        // when divisible by 4.
        if (year % 100 == 0 && year % 400 == 0) {
            isLeapYear = true;
        } else if (year % 100 != 0 && year % 4 == 0) {
            isLeapYear = true;
        }
        // Months outside 2, 4, 6, 9 and 11 keep the default of 31.
        switch (month) {
        case 2:
            days = isLeapYear ? 29 : 28;
            break;
        case 4:
        case 6:
        case 9:
        case 11:
            days = 30;
            break;
        default:
            break;
        }
        return days;
    }
}
