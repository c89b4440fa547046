/*
 * Shows a report screen with four period tabs (previous week, this week, this month, custom). A
 * click on a tab slides a cursor image under it and swaps an AnalysisFragment into R.id.content.
 * The report type and title come from intent extras, and the user ID comes from the current server
 * config. These, the chart/list flag and the dates stored by setDate are handed to each new
 * fragment. init selects the week tab with performClick, which creates the first fragment; the
 * right-hand button later switches that fragment between chart and list view.
 */
package com.cynonex.zhanggui.activity.analysis;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.activity.BaseNavigationActivity;
import com.cynonex.zhanggui.bean.Analyse;
import com.cynonex.zhanggui.fragment.analysis.AnalysisFragment;

import java.util.List;

public class AnalysisActivity extends BaseNavigationActivity
{
    /**
     * Tab indexes given to TextViewOnClickListener; after animLine subtracts one, TAG_TOWEEK
     * becomes cursor slot 0, where the cursor is first drawn.
     */
    protected static final int TAG_PREWEEK = 0;
    protected static final int TAG_TOWEEK = 1;
    protected static final int TAG_TOMONTH = 2;
    protected static final int TAG_CUSTOMER = 3;
    /**
     * Left margin that centres the cursor inside a quarter of the screen width; set in
     * InitImageView.
     */
    private int offset = 0;
    /**
     * Cursor slot in animLine's shifted units (tab index minus one); the starting 0 matches the
     * week tab.
     */
    private int currIndex = 0;
    private int bmpW;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private AnalysisFragment currentFragment;
    /**
     * TAG of the last clicked tab, compared by the custom tab to detect a repeated click.
     */
    private int currentIndex;
    private String userID;

    TextView preWeekTextView;
    TextView WeekTextView;
    TextView monthTextView;
    TextView defineTextView;
    private ImageView imageView;

    private String beginDate;
    private String endDate;

    protected int tagAnalysis;
    protected List<Analyse> lstData = null;
    // 是否任然图标模式
    protected boolean isChart = true;

    @Override
    protected void findViews()
    {
        super.findViews();
        // 设置主体内容布局
        setContentLayout(R.layout.main_search_analysis);

        preWeekTextView = (TextView) findViewById(R.id.preWeek);
        WeekTextView = (TextView) findViewById(R.id.week);
        monthTextView = (TextView) findViewById(R.id.month);
        defineTextView = (TextView) findViewById(R.id.custom);

        // Runs after setContentLayout so that the cursor view can be found.
        InitImageView();
    }

    @Override
    protected void init()
    {
        super.init();

        // 设置左右标题按钮图标
        setbtn_leftIcon(getResources().getDrawable(R.drawable.common_btn_back));
        setbtn_rightIcon(getResources().getDrawable(R.drawable.analysis_ic_list));

        // getExtras() is null when the intent carries no extras, which would throw here; a missing
        // reportType reads as 0.
        tagAnalysis = getIntent().getExtras().getInt("reportType");
        String caption = getIntent().getExtras().getString("CAPTION");
        setNavgationTitle(caption);
        userID = mAppConfig.getCurrentServer().getUserID();

        // Assigned before the performClick below, because the click listener begins a transaction
        // on it and builds the fragment from tagAnalysis and userID.
        fragmentManager = getSupportFragmentManager();

        preWeekTextView.setOnClickListener(new TextViewOnClickListener(TAG_PREWEEK));
        WeekTextView.setOnClickListener(new TextViewOnClickListener(TAG_TOWEEK));
        monthTextView.setOnClickListener(new TextViewOnClickListener(TAG_TOMONTH));
        defineTextView.setOnClickListener(new TextViewOnClickListener(TAG_CUSTOMER));
        // 默认选择第二个周选项
        WeekTextView.performClick();
        currentIndex = TAG_TOWEEK;
    }

    @Override
    protected void setListeners()
    {
        super.setListeners();
        // 返回事件
        getbtn_left().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AnalysisActivity.this.finish();
            }
        });
        // 切换页面事件
        getbtn_right().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                isChart = !isChart;
                if (isChart)
                {
                    setbtn_rightIcon(getResources().getDrawable(R.drawable.analysis_ic_list));
                }
                else
                {
                    setbtn_rightIcon(getResources().getDrawable(R.drawable.analysis_ic_chart));
                }
                // Acts on the fragment created by the last tab click; fragments built on later
                // clicks receive the new mode through isChart.
                currentFragment.changeContentView(isChart);
            }
        });
    }

    /**
     * One instance per tab, holding its TAG; a click moves the cursor, then replaces the content
     * fragment or, for a repeated custom click, refreshes it.
     */
    private class TextViewOnClickListener implements View.OnClickListener
    {
        private int index = 0;

        public TextViewOnClickListener(int i)
        {
            index = i;
        }

        @SuppressLint("NewApi")
        public void onClick(View v)
        {
            animLine(index);

            transaction = fragmentManager.beginTransaction();
            switch (index)
            {
                case TAG_PREWEEK:
                    // Each new fragment gets beginDate and endDate as last stored by setDate,
                    // which are null until it is called.
                    currentFragment = new AnalysisFragment(TAG_PREWEEK, tagAnalysis, userID, isChart, beginDate, endDate);
                    transaction.replace(R.id.content, currentFragment);
                    break;

                case TAG_TOWEEK:
                    currentFragment = new AnalysisFragment(TAG_TOWEEK, tagAnalysis, userID, isChart, beginDate, endDate);
                    transaction.replace(R.id.content, currentFragment);
                    break;

                case TAG_TOMONTH:
                    currentFragment = new AnalysisFragment(TAG_TOMONTH, tagAnalysis, userID, isChart, beginDate, endDate);
                    transaction.replace(R.id.content, currentFragment);
                    break;

                case TAG_CUSTOMER:
                    // 重复点击定义，直接刷新数据
                    if (currentIndex == index)
                    {
                        // No replace is queued in this branch, so the commit below commits an
                        // empty transaction.
                        currentFragment.refreshData(true);
                    }
                    else
                    {
                        // The custom tab passes -1 rather than TAG_CUSTOMER as the fragment's
                        // period.
                        currentFragment = new AnalysisFragment(-1, tagAnalysis, userID, isChart, beginDate, endDate);
                        transaction.replace(R.id.content, currentFragment);
                    }
                    break;

                default:
                    break;
            }
            currentIndex = index;
            transaction.commit();
        }
    }

    /**
     * 描述：创建移动动画. 参数：当前动画编号 返回值：无.
     */
    private void animLine(int index)
    {
        // Shifts the tab index down by one because InitImageView already draws the cursor under
        // the second tab; for example, month (2) becomes slot 1.
        index--;
        // Width of one tab slot: with screenW 1080 and bmpW 60, offset is (270 - 60) / 2 = 105 and
        // one is 2 * 105 + 60 = 270, a quarter of the screen.
        int one = offset * 2 + bmpW;
        // Animates from the previous slot to the new one; week (slot 0) to month (slot 1) moves
        // from 0 to 270 pixels, and setFillAfter keeps the cursor there.
        Animation animation = new TranslateAnimation(one * currIndex, one * index, 0, 0);
        currIndex = index;
        animation.setFillAfter(true);
        animation.setDuration(300);
        imageView.startAnimation(animation);
    }

    /**
     * 初始化动画.
     */
    private void InitImageView()
    {
        imageView = (ImageView) findViewById(R.id.analysis_cursor);
        bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.common_ic_cursor).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenW = dm.widthPixels;
        // 光标在四分之一屏宽内居中的偏移
        offset = (screenW / 4 - bmpW) / 2;
        Matrix matrix = new Matrix();
        // Starts the cursor in the second quarter, under the week tab: 105 + 270 = 375 pixels with
        // the numbers above; a bitmap wider than a quarter makes offset negative.
        matrix.postTranslate(offset + (screenW / 4), 0);
        imageView.setImageMatrix(matrix);
    }

    /**
     * 设置起始标准日期
     * @param beginDate
     * @param endDate
     */
    public void setDate(String beginDate, String endDate)
    {
        // Only fragments created by later tab clicks see these values; the current fragment is not
        // updated here.
        this.beginDate = beginDate;
        this.endDate = endDate;
    }
}
