/*
 * Loads one kind of analysis data on a pool thread and shows it in two ways: as a pie or line
 * chart, or as a name/value list. Data path: loadData runs the request off the main thread and
 * posts the outcome to mHandler. mHandler refills lstData, reattaches listAdapter, rebuilds the
 * chart and calls progressToContent, which picks chart, list or fail view from isChart and whether
 * lstData is empty. In custom mode (dateType "-1") nothing loads until both dates are set. The
 * year/month/day wheel picker writes those dates, reports them to the hosting AnalysisActivity and
 * reloads through checkDate. lstData is shared by the adapter and both chart builders.
 */
package com.cynonex.zhanggui.fragment.analysis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cynonex.EvFramework.util.lang.DateUtil;
import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.EvFramework.util.thread.ThreadPoolUtil;
import com.cynonex.EvFramework.util.ui.ScreenUtils;
import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.activity.analysis.AnalysisActivity;
import com.cynonex.zhanggui.adapter.EvBaseAdapter;
import com.cynonex.zhanggui.bean.Analyse;
import com.cynonex.zhanggui.bean.Results;
import com.cynonex.zhanggui.common.AppConstants;
import com.cynonex.zhanggui.common.AppException;
import com.cynonex.zhanggui.fragment.BaseFragment;
import com.cynonex.zhanggui.widget.dateWheel.WheelView;
import com.cynonex.zhanggui.widget.dateWheel.adapter.NumericWheelAdapter;
import com.cynonex.zhanggui.widget.dateWheel.adapter.WheelAdapter;
import com.cynonex.zhanggui.widget.dateWheel.listener.OnWheelScrollListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

@SuppressLint("ValidFragment")
public class AnalysisFragment extends BaseFragment {
    /**
     * Value of dateType that selects custom-range mode; since dateType is the constructor's index
     * as text, an index of -1 means custom.
     */
    protected static final String TAG_CUSTOMER = "-1";
    private LinearLayout mllytChart;
    private ListView mllytList;
    private View vLoadingFail;
    /**
     * Filled in place (clear plus addAll), never reassigned, so listAdapter, which holds this same
     * list instance, always sees the newest rows.
     */
    protected List<Analyse> lstData = new ArrayList<Analyse>();
    /**
     * Pie-chart model and renderer are kept as fields because the pie's click listener reads them
     * after createChartView returns.
     */
    CategorySeries mSeries = null;
    DefaultRenderer mRenderer = null;
    GraphicalView mChartView = null;

    private static final int MSG_LOAD_SUCCESS = 1;
    private static final int MSG_LOAD_FAIL = 2;
    private static final int MSG_LOAD_EXCEPTION = 3;

    /**
     * true shows the chart and hides the list; false does the reverse. The value is kept even
     * while no data is loaded, so the next successful load applies it.
     */
    private boolean isChart = false;
    private String dateType;
    private int tagAnalysis;
    private String userId;

    /**
     * isChart is unboxed from Boolean, so a null argument throws NullPointerException here.
     */
    public AnalysisFragment(int index, int tagAnalysis, String userId,
            Boolean isChart, String beginDate, String endDate) {
        super();
        this.dateType = index + "";
        this.tagAnalysis = tagAnalysis;
        this.userId = userId;
        this.isChart = isChart;

        // These assignments survive because the field initializers that set m_begintime and
        // m_endTime to null run right after super(), before this body, despite being declared
        // further down.
        this.m_begintime = beginDate;
        this.m_endTime = endDate;
    }

    /** For the system, which rebuilds the fragment with it and hands back the fields saved below. */
    public AnalysisFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Non-null only when the system recreates the fragment; each key must match the one
        // written in onSaveInstanceState, or the field comes back null, 0 or false.
        if (savedInstanceState != null) {
            dateType = savedInstanceState.getString("dateType");
            tagAnalysis = savedInstanceState.getInt("tagAnalysis");
            userId = savedInstanceState.getString("userId");
            isChart = savedInstanceState.getBoolean("isChart");
            m_begintime = savedInstanceState.getString("beginDate");
            m_endTime = savedInstanceState.getString("endDate");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("dateType", dateType);
        outState.putInt("tagAnalysis", tagAnalysis);
        outState.putString("userId", userId);
        outState.putBoolean("isChart", isChart);
        outState.putString("beginDate", m_begintime);
        outState.putString("endDate", m_endTime);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Returns layoutView as it stands after the base call; findViews is where it is inflated,
        // so it is null if that has not run.
        return layoutView;
    }

    @Override
    protected void findViews(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the container does not get the view twice once it is returned
        // from onCreateView.
        layoutView = inflater.inflate(R.layout.analysis_fragment_viewpage,
                container, false);
        mllytChart = ((LinearLayout) layoutView
                .findViewById(R.id.analysis_chart));
        mllytList = ((ListView) layoutView.findViewById(R.id.analysis_list));
        vLoadingFail = layoutView.findViewById(R.id.analyse_llyt_loadfail);
        vSelectTimeRoot = layoutView.findViewById(R.id.analyse_llyt_timeroot);
        // Hidden by default; initViewData makes the date bar visible only in custom mode.
        vSelectTimeRoot.setVisibility(View.GONE);
        tvBegin = (TextView) layoutView.findViewById(R.id.analyse_btn_begintime);
        tvEnd = (TextView) layoutView.findViewById(R.id.analyse_btn_endtime);
        // Must come after layoutView is inflated, because the picker's views are looked up inside
        // it.
        dataSelectFindView();
    }

    @Override
    protected void initViewData() {
        // Built over lstData itself, so later in-place changes to lstData reach the list.
        listAdapter = new ListAdapter(mAppContext, lstData);

        // 自定义的，需要根据用户选择的日期来加载数据
        if (dateType.equals(TAG_CUSTOMER)) {
            vSelectTimeRoot.setVisibility(View.VISIBLE);
            // Unset dates show placeholder labels instead of an empty text view.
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

            // With both dates present, checkDate skips its missing-date toast and goes straight to
            // the date comparison. Otherwise the fail view stands in until the user picks dates.
            if (!StringUtil.isEmpty(m_begintime) && !StringUtil.isEmpty(m_endTime)) {
                checkDate(true);
            } else {
                showFailView();
            }
        } else {
            // Preset ranges load at once, using whatever dates the constructor or saved state
            // supplied, even null ones.
            loadData(tagAnalysis, userId, dateType, m_begintime, m_endTime);
            vSelectTimeRoot.setVisibility(View.GONE);
        }

        // Resets the wheels to today each time the views are initialised.
        dataSelectInit();
    }

    @Override
    protected void setListener() {
        tvBegin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Records which label opened the picker, so the confirm button writes the chosen
                // date into the matching field.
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

    XYMultipleSeriesDataset mDataset;
    XYMultipleSeriesRenderer mXYRenderer;

    private class ListItemViewHolder {
        TextView nameTextView;
        TextView valueTextView;
    }

    private class ListAdapter extends EvBaseAdapter<Analyse> {
        List<Analyse> list = null;

        public ListAdapter(Context context, List<Analyse> list) {
            super(context, list);
            this.list = list;
        }

        /**
         * Reuses convertView and its cached holder when one is given, and inflates a new row only
         * otherwise. The value column reads "valueInfo/captionInfo", for example "120/元".
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListItemViewHolder listItemViewHolder = null;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.analysis_list_item, null);
                listItemViewHolder = new ListItemViewHolder();
                listItemViewHolder.nameTextView = (TextView)convertView.findViewById(R.id.name);
                listItemViewHolder.valueTextView = (TextView)convertView.findViewById(R.id.value);
                convertView.setTag(listItemViewHolder);
            } else {
                convertView.forceLayout();
                listItemViewHolder = (ListItemViewHolder)convertView.getTag();
            }

            Analyse analyse = list.get(position);
            listItemViewHolder.nameTextView.setText(analyse.getValueName());
            listItemViewHolder.valueTextView.setText(analyse.getValueInfo() + "/" + analyse.getCaptionInfo());
            return convertView;
        }

    }
    private ListAdapter listAdapter;

    /**
     * Builds the line chart's axes from lstData. Point i sits at x = i + 1, with half a unit of
     * padding on each side. The y range is the data's min and max, each widened by (max - min) /
     * count. Example for 10, 30, 20: x is 0.5..3.5, widening is 20/3 ≈ 6.67, so y is ≈3.33..36.67
     * with 7 labels.
     */
    private XYMultipleSeriesRenderer getLineRenderer() {
        XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();
        mRenderer.setApplyBackgroundColor(true);
        mRenderer.setBackgroundColor(Color.argb(0, 220, 228, 234));
        mRenderer.setAxesColor(Color.DKGRAY);
        mRenderer.setLabelsColor(Color.BLACK);
        mRenderer.setMarginsColor(Color.argb(0, 220, 228, 234));
        mRenderer.setXLabelsColor(Color.BLACK);
        mRenderer.setYLabelsColor(0, Color.BLACK);
        float screenDensity = ScreenUtils.getScreenDensity(mAppContext);
        mRenderer.setAxisTitleTextSize(14.0f * screenDensity);
        mRenderer.setChartTitleTextSize(14.0f * screenDensity);
        mRenderer.setLabelsTextSize(12.0f * screenDensity);
        mRenderer.setLegendTextSize(12.0f * screenDensity);
        mRenderer.setMargins(new int[] {
                30, 82, 30, 20
        });
        mRenderer.setPointSize(5f);// 定义数据点的大小
        // Turns off numeric x labels, so only the per-point text labels added in the loop appear
        // under the axis.
        mRenderer.setXLabels(0);

        int dataSize = lstData.size();
        float xMin = 0;
        float yMin = 0;
        float xMax = 0;
        float yMax = 0;
        String yUnit = "";
        for (int i = 0; i < dataSize; i++) {
            Analyse analyseData = lstData.get(i);
            analyseData.getCaptionName();
            // The unit shown in the y title comes from the last row's caption; it stays empty when
            // there are no rows.
            yUnit = analyseData.getCaptionInfo();
            int valueID = i + 1;
            float yValue = StringUtil.toFloat(analyseData.getValueInfo());
            if (i == 0) {
                xMin = valueID - 0.5f;
                yMin = yValue;
                yMax = yValue;
            }
            if (i == (dataSize - 1)) {
                xMax = valueID + 0.5f;
            }
            if (yValue < yMin) {
                yMin = yValue;
            }
            if (yValue > yMax) {
                yMax = yValue;
            }
            mRenderer.addTextLabel(valueID, analyseData.getValueName());
        }
        mRenderer.setYTitle("单位:" + yUnit);

        mRenderer.setXAxisMin(xMin);
        mRenderer.setXAxisMax(xMax);
        // With no rows, xMin and xMax stay 0 and count becomes 1. This keeps the next division
        // from being 0f/0, which would give NaN instead of 0.
        if (dataSize == 0) {
            dataSize = 1;
        }
        float averge = (yMax - yMin) / dataSize;
        yMin = yMin - averge;
        yMax = yMax + averge;
        mRenderer.setYAxisMin(yMin);
        mRenderer.setYAxisMax(yMax);
        mRenderer.setYLabels(dataSize + 4);

        // All values zero, or no rows at all, leave min == max == 0, and a fixed -1..8 range is
        // used instead.
        if (yMin == yMax && yMax == 0) {
            yMin = -1;
            yMax = 8f;
            mRenderer.setYAxisMin(yMin);
            mRenderer.setYAxisMax(yMax);
        } else if (yMin == yMax) {
            yMin = yMin * (-1);
            yMax = yMax * 8;
            mRenderer.setYAxisMin(yMin);
            mRenderer.setYAxisMax(yMax);
        }

        mRenderer.setShowGridX(false);
        mRenderer.setXLabelsAlign(Paint.Align.CENTER);
        mRenderer.setYLabelsAlign(Paint.Align.RIGHT);

        // Pan limits equal the final axis range, so vertical panning cannot move past the data's
        // padded bounds.
        mRenderer.setPanLimits(new double[] {
                xMin, xMax, yMin, yMax
        });
        mRenderer.setZoomLimits(new double[] {
                0, 7.5, 0, 12
        });
        mRenderer.setZoomButtonsVisible(false);
        // 设置是否允许放大与缩小
        mRenderer.setZoomEnabled(false, false);
        mRenderer.setPanEnabled(false, true);// 仅纵向可拖动
        mRenderer.setClickEnabled(false);// 图表点击事件
        mRenderer.setSelectableBuffer(10);// 点击点的有效区域

        return mRenderer;
    }

    /**
     * One series whose x values 1..n match the text labels set in getLineRenderer. Each point gets
     * an annotation with its value, drawn 0.1 units to the right of the point.
     */
    private XYMultipleSeriesDataset getDataset() {
        XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();

        XYSeries series = new XYSeries("营业额", 0);
        for (int i = 0; i < lstData.size(); i++) {
            Analyse data = lstData.get(i);
            float xValue = i + 1f;
            float yValue = StringUtil.toFloat(data.getValueInfo());
            series.add(xValue, yValue);
            series.addAnnotation(yValue + "", xValue + 0.1, yValue);
        }

        mDataset.addSeries(series);

        return mDataset;
    }

    /**
     * Payment and wine analyses get a pie chart; every other tagAnalysis gets a line chart. Both
     * builders read the current lstData, so they must run after it is refilled.
     */
    private View createChartView() {
        View chartView = null;
        // 饼图
        if (tagAnalysis == AppConstants.SN_ANA_PAY
                || tagAnalysis == AppConstants.SN_ANA_WINE) {
            mSeries = new CategorySeries("");
            mRenderer = new DefaultRenderer();
            mRenderer.setApplyBackgroundColor(true);
            mRenderer.setBackgroundColor(Color.argb(0, 220, 228, 234));
            mRenderer.setAxesColor(Color.BLACK);
            mRenderer.setShowAxes(false);
            mRenderer.setLabelsColor(Color.BLACK);
            mRenderer.setShowLabels(true);
            mRenderer.setLabelsTextSize(22f);
            mRenderer.setShowLegend(true);
            mRenderer.setLegendTextSize(18f);
            mRenderer.setLegendHeight(18);
            mRenderer.setFitLegend(true);
            mRenderer.setMargins(new int[] {
                    10, 30, 10, 30
            });
            mRenderer.setZoomButtonsVisible(false);
            mRenderer.setZoomEnabled(true);
            mRenderer.setPanEnabled(true);
            mRenderer.setClickEnabled(true);
            mRenderer.setSelectableBuffer(10);

            // One SimpleSeriesRenderer is added per slice, so renderer index i matches slice i,
            // which the click listener below relies on.
            SimpleSeriesRenderer r;
            Random random = new Random();
            float sum = 0;
            int i = 0;
            for (i = 0; i < lstData.size(); i++) {
                Analyse data = lstData.get(i);
                float value = StringUtil.toFloat(data.getValueInfo());
                sum += value;
            }
            // A zero total would make every percentage NaN. The total is set to 1 and slice labels
            // are hidden instead.
            if (Float.compare(sum, 0) == 0) {
                sum = 1;
                mRenderer.setShowLabels(false);
            }
            // Labels show each share to two decimals: values 30 and 10 give a total of 40, so
            // "A:75.00%" and "B:25.00%".
            DecimalFormat fnum = new DecimalFormat("##0.00");
            for (i = 0; i < lstData.size(); i++) {
                Analyse data = lstData.get(i);
                float value = StringUtil.toFloat(data.getValueInfo());
                float percent = value / sum * 100;
                mSeries.add(data.getValueName() + ":" + fnum.format(percent) + "%", value);
                r = new SimpleSeriesRenderer();
                // Each channel is drawn from 0..127, so slices get dark colours, and the colours
                // change every time the chart is rebuilt.
                r.setColor(Color.rgb(random.nextInt(128), random.nextInt(128), random.nextInt(128)));
                mRenderer.addSeriesRenderer(r);
            }

            mChartView = ChartFactory.getPieChartView(mAppContext, mSeries, mRenderer);
            mChartView.setBackgroundResource(R.drawable.bg_activity_content);
            // Highlights only the slice under the last touch and clears every other highlight,
            // then redraws. Taps that hit no slice leave the chart unchanged.
            mChartView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SeriesSelection seriesSelection = mChartView.getCurrentSeriesAndPoint();
                    if (seriesSelection != null) {
                        for (int i = 0; i < mSeries.getItemCount(); i++) {
                            mRenderer.getSeriesRendererAt(i).setHighlighted(
                                    i == seriesSelection.getPointIndex());
                        }
                        mChartView.repaint();
                    }
                }
            });
            chartView = mChartView;
        } else {
            // 折线图
            mDataset = getDataset();
            mXYRenderer = getLineRenderer();

            // The single renderer pairs with the single series from getDataset; a second series
            // would need its own renderer.
            XYSeriesRenderer r = new XYSeriesRenderer();
            r.setColor(Color.BLUE);
            r.setPointStyle(PointStyle.DIAMOND);
            r.setPointStrokeWidth(5f);
            r.setFillPoints(true);
            r.setShowLegendItem(false);
            mXYRenderer.addSeriesRenderer(r);

            mChartView = ChartFactory.getLineChartView(mAppContext, mDataset, mXYRenderer);
            mChartView.setBackgroundResource(R.drawable.bg_activity_content);
            chartView = mChartView;
        }
        return chartView;
    }

    protected void loadData(final int analysisType, final String aUserID, final String dateType,
            final String beginTime,
            final String endTime) {

        // Shows a modal progress indicator, which mHandler dismisses whatever the result.
        startModalProgressbar(getResources().getString(R.string.progress_loading_text));
        ThreadPoolUtil.execute(new Runnable() {
            public void run() {
                // obtainMessage ties the message to mHandler, so sendMessage below delivers it to
                // handleMessage on the handler's thread.
                Message msg = mHandler.obtainMessage();// 获取消息
                try {
                    Results<Analyse> results = mAppContext.analyseRevenue(aUserID, analysisType,
                            dateType, beginTime, endTime);
                    // An error code of 0 carries the row list in obj; any other code carries the
                    // server's error text instead.
                    int errCode = results.getErrCode();
                    if (errCode == 0) {
                        msg.what = MSG_LOAD_SUCCESS;
                        msg.obj = results.getData();
                    } else {
                        msg.what = MSG_LOAD_FAIL;
                        msg.obj = results.getErrMsg();
                    }
                } catch (AppException e) {
                    // The AppException's message is sent through the same path as a server
                    // failure.
                    msg.what = MSG_LOAD_EXCEPTION;
                    msg.obj = e.getErrMsg();
                }
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Bound to the looper of the thread that builds the fragment, so handleMessage, and with it
     * all view updates below, run on that thread and not on the pool thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            stopModalProgressbar();
            switch (msg.what) {
                case MSG_LOAD_SUCCESS:
                    @SuppressWarnings("unchecked")
                    ArrayList<Analyse> arrTempList = (ArrayList<Analyse>) msg.obj;
                    // A null data list keeps the previous rows instead of clearing them.
                    if (arrTempList != null) {
                        lstData.clear();
                        lstData.addAll(arrTempList);
                    }

                    // Setting the adapter again makes the list re-read lstData.
                    mllytList.setAdapter(listAdapter);

                    // The old chart view is dropped and replaced by one built from the new rows.
                    View chartView = createChartView();
                    mllytChart.removeAllViews();
                    mllytChart.addView(chartView,
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));

                    progressToContent();
                    break;
                case MSG_LOAD_FAIL:
                case MSG_LOAD_EXCEPTION:
                    // Both failure kinds carry a String in obj, so one toast and the empty view
                    // serve both.
                    String errMsg = (String) msg.obj;
                    ToastUtils.showShort(mAppContext, errMsg);
                    progressToEmpty();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void showFailView() {
        if (vLoadingFail != null) {
            vLoadingFail.setVisibility(View.VISIBLE);
        }
    }

    private void hideFailView() {
        if (vLoadingFail != null) {
            vLoadingFail.setVisibility(View.GONE);
        }
    }

    /**
     * 切换图表与列表显示
     * 
     * @param isChart
     */
    public void changeContentView(Boolean isChart) {

        // With no data or no views yet only the mode is kept, for the next load to show.
        this.isChart = isChart;
        if (mllytList != null) {
            if (!lstData.isEmpty()) {
                // Only toggles the chart container and the list; the fail view is handled by the
                // callers.
                if (isChart) {
                    showContentView();
                    mllytList.setVisibility(View.GONE);
                } else {
                    hideContentView();
                    mllytList.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 显示主内容
     */
    private void showContentView() {
        if (mllytChart != null) {
            mllytChart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏主内容
     */
    private void hideContentView() {
        if (mllytChart != null) {
            mllytChart.setVisibility(View.GONE);
        }
    }

    public void enterProgress() {
        hideContentView();
        hideFailView();
    }

    public void progressToContent() {
        // An empty result shows the fail view instead of an empty chart or list.
        if (lstData.isEmpty()) {
            hideContentView();
            showFailView();
        } else {
            hideFailView();
            changeContentView(this.isChart);
        }
    }

    public void progressToEmpty() {
        hideContentView();
        showFailView();
    }

    /**********************************************************
     * ***************** 以下内容为自定义起始日期查询相关：
     **********************************************************/
    private static final int CKECK_BEGIN = 0;
    private static final int CKECK_END = 1;

    private View vSelectTimeRoot;
    private TextView tvBegin;
    private TextView tvEnd;

    // data-select**********
    private View dateSelect;
    private TextView todayBtnTextView;
    private TextView yesterdayBtnTextView;
    private TextView cancelBtnTextView;
    private TextView confirmBtnTextView;

    private WheelView year;
    private WheelView month;
    private WheelView day;
    private WheelAdapter adapterYear;
    private WheelAdapter adapterMonth;
    private WheelAdapter adapterDay;
    /**
     * currentMonth is Calendar's zero-based month, matching the month wheel's index; currentDay is
     * one-based.
     */
    int currentYear;
    int currentMonth;
    int currentDay;
    int daysOfMonth;

    /**
     * Maps a year wheel index to its year.
     */
    private ArrayList<Integer> yearList = new ArrayList<Integer>();

    /**
     * Dates are held as text in the "%d-%02d-%02d" form built on confirm; null until set by the
     * constructor, saved state or the picker.
     */
    private String m_begintime = null;
    private String m_endTime = null;
    private int whoClick;

    private void dataSelectFindView() {
        dateSelect = layoutView.findViewById(R.id.dateSelect);
        todayBtnTextView = (TextView) layoutView.findViewById(R.id.today);
        yesterdayBtnTextView = (TextView) layoutView.findViewById(R.id.yesterday);
        cancelBtnTextView = (TextView) layoutView.findViewById(R.id.cancel);
        confirmBtnTextView = (TextView) layoutView.findViewById(R.id.confirm);
        year = (WheelView) layoutView.findViewById(R.id.year);
        month = (WheelView) layoutView.findViewById(R.id.month);
        day = (WheelView) layoutView.findViewById(R.id.day);

        // All three wheels wrap around, so scrolling past December lands on January.
        year.setCyclic(true);
        year.setLabel("年");
        month.setCyclic(true);
        month.setLabel("月");
        day.setCyclic(true);
        day.setLabel("日");
    }

    private void dataSelectInit() {
        final Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        currentMonth = c.get(Calendar.MONTH);
        currentDay = c.get(Calendar.DAY_OF_MONTH);

        // Holds the year wheel's 41 years from currentYear - 20, so index 20 (size / 2) is the
        // current year, in this list and in the year adapter alike.
        for (int i = (currentYear - 20); i <= (currentYear + 20); i++) {
            yearList.add(i);
        }

        adapterYear = new NumericWheelAdapter(currentYear - 20, currentYear + 20);
        // Month wheel index is month - 1. The day wheel is sized for the current month;
        // getDaysOfMonth takes a one-based month, hence currentMonth + 1.
        adapterMonth = new NumericWheelAdapter(1, 12);
        daysOfMonth = getDaysOfMonth(currentYear, currentMonth + 1);
        adapterDay = new NumericWheelAdapter(1, daysOfMonth);

        year.setAdapter(adapterYear);
        month.setAdapter(adapterMonth);
        day.setAdapter(adapterDay);

        initShowToday();
    }

    private void initShowToday() {
        // The month is set before refreshDayView, so the day wheel is resized for today's month
        // before the day index is set; otherwise a day such as the 31st could be out of range.
        year.setCurrentItem(yearList.size() / 2);
        month.setCurrentItem(currentMonth);
        refreshDayView();
        day.setCurrentItem(currentDay - 1);
    }

    private void dataSelectListener() {
        // The day wheel has no scroll listener, because only year and month changes can change the
        // month's length.
        year.addScrollingListener(onWheelScrollListener);
        month.addScrollingListener(onWheelScrollListener);

        todayBtnTextView.setOnClickListener(btnClickListener);
        yesterdayBtnTextView.setOnClickListener(btnClickListener);
        cancelBtnTextView.setOnClickListener(btnClickListener);
        confirmBtnTextView.setOnClickListener(btnClickListener);
    }

    /**
     * isRefresh decides whether missing dates raise a toast. A confirm after picking only one date
     * stays silent.
     */
    private void checkDate(boolean isRefresh) {
        if (StringUtil.isEmpty(m_begintime) || StringUtil.isEmpty(m_endTime)) {
            if (isRefresh) {
                ToastUtils.showShort(mAppContext, "请选择查询日期");
            }
        } else {
            if (DateUtil.compareDate(m_begintime, m_endTime)) {
                // Re-applies the display mode to the current rows before the new request replaces
                // them.
                changeContentView(isChart);
                loadData(tagAnalysis, userId, dateType, m_begintime, m_endTime);
            } else {
                // When DateUtil.compareDate returns false, the old rows, list and chart are
                // cleared, so stale data for a rejected range is not left on screen.
                lstData.clear();
                listAdapter.notifyDataSetChanged();
                mllytChart.removeAllViews();
                showFailView();

                ToastUtils.showShort(mAppContext, "起始日期应该小于结束日期");
            }
        }
    }

    /**
     * Resets the wheels to today and closes the picker, so the next opening always starts at
     * today.
     */
    private void backAction() {
        initShowToday();
        dateSelect.setVisibility(View.GONE);
    }

    // Wheel scrolled listener
    OnWheelScrollListener onWheelScrollListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {

        }

        public void onScrollingFinished(WheelView wheel) {
            // Resizes the day wheel after the year or month settles, for example from 31 to 28 or
            // 29 days.
            refreshDayView();
        }
    };

    View.OnClickListener btnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Today and Yesterday only move the wheels; the date is written only when confirm is
            // pressed.
            if (v == todayBtnTextView) {
                initShowToday();
            } else if (v == yesterdayBtnTextView) {
                initShowToday();
                // On the 1st, yesterday is the last day of the previous month. Month index 2 moves
                // to (2+11)%12 = 1, with the same year index. Month index 0 moves to index 11 and
                // year index 19, the previous year. The day wheel is resized first, so its last
                // item is that month's final day.
                if (currentDay == 1) {
                    // 1号的昨天是上个月的最后一天, 1月1日是去年12月31日
                    year.setCurrentItem(yearList.size() / 2 - (currentMonth == 0 ? 1 : 0));
                    month.setCurrentItem((currentMonth + 11) % 12);
                    refreshDayView();
                    day.setCurrentItem(adapterDay.getItemsCount() - 1);
                } else {
                    // Any other day moves one day back: day 15 has index 14, so index 13 selects
                    // the 14th.
                    month.setCurrentItem(currentMonth);
                    day.setCurrentItem(currentDay - 2);
                }
            } else if (v == confirmBtnTextView) {
                // Builds the date from the wheel indices. Year index 20 gives currentYear, month
                // index 2 gives "03", day index 4 gives "05".
                String dateString = String.format("%d-%02d-%02d", yearList.get(year.getCurrentItem()),
                        month.getCurrentItem() + 1,
                        day.getCurrentItem() + 1);

                if (whoClick == CKECK_BEGIN) {
                    m_begintime = dateString;
                    tvBegin.setText(dateString);
                } else {
                    m_endTime = dateString;
                    tvEnd.setText(dateString);
                }

                // The hosting activity must be an AnalysisActivity, or this cast throws
                // ClassCastException. It receives both dates, including one that is still null.
                AnalysisActivity activity = ((AnalysisActivity)getActivity());
                activity.setDate(m_begintime, m_endTime);
                // Passes false, so picking the first of the two dates does not warn about the
                // other one still missing.
                checkDate(false);
                backAction();
            } else {
                backAction();
            }
        }
    };

    public void refreshDayView() {
        int currentDays = adapterDay.getItemsCount();
        // Converts the wheel index to a year, using the same currentYear - 20 start as the year
        // adapter.
        int curYear = currentYear + year.getCurrentItem() - 20;
        int curMonth = month.getCurrentItem() + 1;
        int curDay = day.getCurrentItem();
        daysOfMonth = getDaysOfMonth(curYear, curMonth);

        // The adapter is rebuilt only when the day count changes. The selection moves to the
        // middle day only when its old index exceeds the new count: index 30 with 28 days moves to
        // index 14, the 15th.
        if (daysOfMonth != currentDays) {
            adapterDay = new NumericWheelAdapter(1, daysOfMonth);
            day.setAdapter(adapterDay);
            if (curDay > adapterDay.getItemsCount()) {
                day.setCurrentItem(adapterDay.getItemsCount() / 2);
            }
        }
    }

    /**
     * month is one-based. A year is a leap year when divisible by 400, or by 4 but not by 100, so
     * 1900 gives February 28 days and 2000 gives 29. Any month other than 2, 4, 6, 9 or 11,
     * including out-of-range values, gives 31.
     */
    public int getDaysOfMonth(int year, int month) {
        int days = 31;
        Boolean isLeapYear = false;
        if ((year % 100 == 0 && year % 400 == 0) || (year % 100 != 0 && year % 4 == 0)) {
            isLeapYear = true;
        }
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
        }

        return days;
    }

    /**
     * 刷新页面
     */
    public void refreshData(boolean isRefresh) {
        // Works from the stored dates whatever dateType is. It reloads only when both dates are
        // set, and with isRefresh true a missing date shows the toast.
        checkDate(isRefresh);
    }
}
