// Stand-in for AChartEngine's DefaultRenderer: how a chart is drawn (background, labels, margins) and the
// per-series renderers. Legend, zoom, pan and click settings are only kept.
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The setters only store their values. Legend, zoom, pan and click settings have no getter here,
 * so nothing in this program's charts can act on them, whereas AChartEngine's own charts and chart
 * view do read them.
 */
public class DefaultRenderer {
    private boolean mApplyBackgroundColor = false;
    private int mBackgroundColor = Color.BLACK;
    private int mAxesColor = Color.LTGRAY;
    private boolean mShowAxes = true;
    private int mLabelsColor = Color.LTGRAY;
    private boolean mShowLabels = true;
    private float mLabelsTextSize = 10f;
    private boolean mShowLegend = true;
    private float mLegendTextSize = 12f;
    private int mLegendHeight = 0;
    private boolean mFitLegend = false;
    // 上、左、下、右
    private int[] mMargins = new int[] {20, 30, 10, 20};
    private boolean mZoomButtonsVisible = false;
    private boolean mZoomEnabled = true;
    private boolean mPanEnabled = true;
    private boolean mClickEnabled = false;
    private int mSelectableBuffer = 15;
    private final List<SimpleSeriesRenderer> mRenderers = new ArrayList<SimpleSeriesRenderer>();

    public void setApplyBackgroundColor(boolean apply) {
        mApplyBackgroundColor = apply;
    }

    public boolean isApplyBackgroundColor() {
        return mApplyBackgroundColor;
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setAxesColor(int color) {
        mAxesColor = color;
    }

    public int getAxesColor() {
        return mAxesColor;
    }

    public void setShowAxes(boolean showAxes) {
        mShowAxes = showAxes;
    }

    public boolean isShowAxes() {
        return mShowAxes;
    }

    public void setLabelsColor(int color) {
        mLabelsColor = color;
    }

    public int getLabelsColor() {
        return mLabelsColor;
    }

    public void setShowLabels(boolean showLabels) {
        mShowLabels = showLabels;
    }

    public boolean isShowLabels() {
        return mShowLabels;
    }

    public void setLabelsTextSize(float textSize) {
        mLabelsTextSize = textSize;
    }

    public float getLabelsTextSize() {
        return mLabelsTextSize;
    }

    public void setShowLegend(boolean showLegend) {
        mShowLegend = showLegend;
    }

    public void setLegendTextSize(float textSize) {
        mLegendTextSize = textSize;
    }

    public void setLegendHeight(int height) {
        mLegendHeight = height;
    }

    public void setFitLegend(boolean fit) {
        mFitLegend = fit;
    }

    public void setMargins(int[] margins) {
        mMargins = margins;
    }

    public int[] getMargins() {
        return mMargins;
    }

    public void setZoomButtonsVisible(boolean visible) {
        mZoomButtonsVisible = visible;
    }

    public void setZoomEnabled(boolean enabled) {
        mZoomEnabled = enabled;
    }

    public void setPanEnabled(boolean enabled) {
        mPanEnabled = enabled;
    }

    public void setClickEnabled(boolean enabled) {
        mClickEnabled = enabled;
    }

    // 点击命中的容差（像素）
    public void setSelectableBuffer(int buffer) {
        mSelectableBuffer = buffer;
    }

    public int getSelectableBuffer() {
        return mSelectableBuffer;
    }

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        mRenderers.add(renderer);
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return mRenderers.get(index);
    }
}
