// Stand-in for AChartEngine's SimpleSeriesRenderer: the colour of one series or pie slice, and whether it is highlighted.
package org.achartengine.renderer;

import android.graphics.Color;

public class SimpleSeriesRenderer {
    private int mColor = Color.BLUE;
    private boolean mHighlighted = false;

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void setHighlighted(boolean highlighted) {
        mHighlighted = highlighted;
    }

    public boolean isHighlighted() {
        return mHighlighted;
    }
}
