// Stand-in for AChartEngine's SeriesSelection: which series and which point (or pie slice) a tap hit.
package org.achartengine.model;

public class SeriesSelection {
    private final int mSeriesIndex;
    private final int mPointIndex;

    public SeriesSelection(int seriesIndex, int pointIndex) {
        mSeriesIndex = seriesIndex;
        mPointIndex = pointIndex;
    }

    public int getSeriesIndex() {
        return mSeriesIndex;
    }

    public int getPointIndex() {
        return mPointIndex;
    }
}
