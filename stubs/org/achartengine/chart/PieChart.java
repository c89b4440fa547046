// Stand-in for AChartEngine's pie chart: slices clockwise from 12 o'clock in their renderers' colours,
// each labelled with its category outside the circle; a highlighted slice is pulled out.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;

public class PieChart extends AbstractChart {
    /**
     * Slices start at 12 o'clock, whereas AChartEngine's default start angle of 0 puts the first
     * slice at 3 o'clock.
     */
    private static final float START_ANGLE = -90f;
    private final CategorySeries mDataset;
    private final DefaultRenderer mRenderer;

    public PieChart(CategorySeries dataset, DefaultRenderer renderer) {
        mDataset = dataset;
        mRenderer = renderer;
    }

    private double getTotal() {
        double total = 0;
        for (int i = 0; i < mDataset.getItemCount(); i++) {
            total += mDataset.getValue(i);
        }
        return total;
    }

    // 留出外侧标签的位置
    private float getRadius(RectF area) {
        return Math.min(area.width(), area.height()) * 0.35f;
    }

    @Override
    public void draw(Canvas canvas, int width, int height, Paint paint) {
        if (mRenderer.isApplyBackgroundColor()) {
            canvas.drawColor(mRenderer.getBackgroundColor());
        }
        double total = getTotal();
        if (total <= 0) {
            return;
        }
        RectF area = getPlotArea(mRenderer, width, height);
        float radius = getRadius(area);
        float angle = START_ANGLE;
        paint.setTextSize(mRenderer.getLabelsTextSize());
        for (int i = 0; i < mDataset.getItemCount(); i++) {
            float sweep = (float) (mDataset.getValue(i) / total * 360);
            double mid = Math.toRadians(angle + sweep / 2);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            float cx = area.centerX();
            float cy = area.centerY();
            if (mRenderer.getSeriesRendererAt(i).isHighlighted()) {
                cx += cos * radius * 0.1f;
                cy += sin * radius * 0.1f;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(mRenderer.getSeriesRendererAt(i).getColor());
            canvas.drawArc(new RectF(cx - radius, cy - radius, cx + radius, cy + radius),
                    angle, sweep, true, paint);
            // Only category names are drawn beside the slices. There is no legend or chart title,
            // which AChartEngine's pie chart draws by default.
            if (mRenderer.isShowLabels()) {
                paint.setColor(mRenderer.getLabelsColor());
                paint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(mDataset.getCategory(i), cx + cos * radius * 1.15f,
                        cy + sin * radius * 1.15f, paint);
            }
            angle += sweep;
        }
    }

    @Override
    public SeriesSelection getSeriesAndPointForScreenCoordinate(float x, float y, int width,
            int height) {
        double total = getTotal();
        if (total <= 0) {
            return null;
        }
        RectF area = getPlotArea(mRenderer, width, height);
        float dx = x - area.centerX();
        float dy = y - area.centerY();
        if (Math.sqrt(dx * dx + dy * dy) > getRadius(area) + mRenderer.getSelectableBuffer()) {
            return null;
        }
        // 从起始角顺时针量到触点的角度
        double touch = (Math.toDegrees(Math.atan2(dy, dx)) - START_ANGLE + 720) % 360;
        double angle = 0;
        for (int i = 0; i < mDataset.getItemCount(); i++) {
            angle += mDataset.getValue(i) / total * 360;
            if (touch < angle) {
                return new SeriesSelection(0, i);
            }
        }
        return null;
    }
}
