// Stand-in for AChartEngine's XYSeriesRenderer: how one line's points are marked.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer extends SimpleSeriesRenderer {
    /**
     * Starts as null in this stub, unlike AChartEngine, which defaults it to PointStyle.POINT.
     */
    private PointStyle mPointStyle;
    private float mPointStrokeWidth = 1f;
    private boolean mFillPoints = false;
    private boolean mShowLegendItem = true;

    public void setPointStyle(PointStyle style) {
        mPointStyle = style;
    }

    public PointStyle getPointStyle() {
        return mPointStyle;
    }

    public void setPointStrokeWidth(float width) {
        mPointStrokeWidth = width;
    }

    public float getPointStrokeWidth() {
        return mPointStrokeWidth;
    }

    public void setFillPoints(boolean fill) {
        mFillPoints = fill;
    }

    public boolean isFillPoints() {
        return mFillPoints;
    }

    // 不画图例，只保存
    public void setShowLegendItem(boolean showLegendItem) {
        mShowLegendItem = showLegendItem;
    }
}
