// Stand-in for AChartEngine's chart base: a chart draws itself into a view-sized area and says which
// series point (or slice) lies under a view coordinate.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;

public abstract class AbstractChart {

    public abstract void draw(Canvas canvas, int width, int height, Paint paint);

    /** 没有命中返回 null */
    public abstract SeriesSelection getSeriesAndPointForScreenCoordinate(float x, float y,
            int width, int height);

    /** 去掉边距后的绘图区 */
    protected static RectF getPlotArea(DefaultRenderer renderer, int width, int height) {
        int[] m = renderer.getMargins();
        return new RectF(m[1], m[0], width - m[3], height - m[2]);
    }
}
