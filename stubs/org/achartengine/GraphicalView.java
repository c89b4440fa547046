// Stand-in for AChartEngine's GraphicalView: the View that draws a chart and remembers where it was
// last touched, so a click listener can ask which slice or point was hit.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.chart.AbstractChart;
import org.achartengine.model.SeriesSelection;

public class GraphicalView extends View {
    private final AbstractChart mChart;
    private final Paint mPaint = new Paint();
    private boolean mTouched = false;
    private float mTouchX;
    private float mTouchY;

    public GraphicalView(Context context, AbstractChart chart) {
        super(context);
        mChart = chart;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mChart.draw(canvas, getWidth(), getHeight(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Saves the up position as well as the down one, so a hit test after a drag uses where the
        // finger lifted. AChartEngine saves only the down position and pans or zooms on drags.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            mTouched = true;
            mTouchX = event.getX();
            mTouchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /** 最后一次触点下的序列和点（饼图为扇区），没有则 null */
    public SeriesSelection getCurrentSeriesAndPoint() {
        if (!mTouched) {
            return null;
        }
        return mChart.getSeriesAndPointForScreenCoordinate(mTouchX, mTouchY, getWidth(), getHeight());
    }

    /** 可在任意线程调用 */
    public void repaint() {
        postInvalidate();
    }
}
