// Stand-in for AChartEngine's line chart: axes, y labels, the renderer's text labels under the x axis,
// each series as a polyline with a marker at every point, and the series' annotations.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.text.DecimalFormat;
import java.util.Map;

public class LineChart extends AbstractChart {
    private final XYMultipleSeriesDataset mDataset;
    private final XYMultipleSeriesRenderer mRenderer;

    public LineChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        mDataset = dataset;
        mRenderer = renderer;
    }

    /** 坐标范围 {xMin, xMax, yMin, yMax}：渲染器没设的取数据的范围 */
    private double[] getRange() {
        double[] r = {mRenderer.getXAxisMin(), mRenderer.getXAxisMax(),
                mRenderer.getYAxisMin(), mRenderer.getYAxisMax()};
        double[] data = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
        for (int s = 0; s < mDataset.getSeriesCount(); s++) {
            XYSeries series = mDataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                data[0] = Math.min(data[0], series.getX(i));
                data[1] = Math.max(data[1], series.getX(i));
                data[2] = Math.min(data[2], series.getY(i));
                data[3] = Math.max(data[3], series.getY(i));
            }
        }
        for (int k = 0; k < 4; k++) {
            if (Double.isNaN(r[k])) {
                r[k] = data[k] == Double.MAX_VALUE || data[k] == -Double.MAX_VALUE ? 0 : data[k];
            }
        }
        if (r[1] <= r[0]) {
            r[1] = r[0] + 1;
        }
        if (r[3] <= r[2]) {
            r[3] = r[2] + 1;
        }
        return r;
    }

    private static float toScreenX(double x, double[] range, RectF area) {
        return (float) (area.left + (x - range[0]) / (range[1] - range[0]) * area.width());
    }

    private static float toScreenY(double y, double[] range, RectF area) {
        return (float) (area.bottom - (y - range[2]) / (range[3] - range[2]) * area.height());
    }

    @Override
    public void draw(Canvas canvas, int width, int height, Paint paint) {
        RectF area = getPlotArea(mRenderer, width, height);
        double[] range = getRange();
        if (mRenderer.isApplyBackgroundColor()) {
            canvas.drawColor(mRenderer.getMarginsColor());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(mRenderer.getBackgroundColor());
            canvas.drawRect(area, paint);
        }
        if (mRenderer.isShowAxes()) {
            paint.setColor(mRenderer.getAxesColor());
            canvas.drawLine(area.left, area.top, area.left, area.bottom, paint);
            canvas.drawLine(area.left, area.bottom, area.right, area.bottom, paint);
        }
        drawLabels(canvas, area, range, paint);

        canvas.save();
        canvas.clipRect(area);
        for (int s = 0; s < mDataset.getSeriesCount(); s++) {
            drawSeries(canvas, mDataset.getSeriesAt(s),
                    (XYSeriesRenderer) mRenderer.getSeriesRendererAt(s), area, range, paint);
        }
        canvas.restore();
    }

    private void drawLabels(Canvas canvas, RectF area, double[] range, Paint paint) {
        if (!mRenderer.isShowLabels()) {
            return;
        }
        DecimalFormat format = new DecimalFormat("#.#");
        float textSize = mRenderer.getLabelsTextSize();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        // y 轴数值标签
        int yLabels = mRenderer.getYLabels();
        paint.setColor(mRenderer.getYLabelsColor(0));
        paint.setTextAlign(mRenderer.getYLabelsAlign());
        for (int k = 0; k < yLabels; k++) {
            // Labels sit at evenly spaced exact values: 5 labels over 0..100 give 0, 25, 50, 75,
            // 100. AChartEngine rounds its labels to tidy steps instead.
            double y = yLabels == 1 ? range[2] : range[2] + (range[3] - range[2]) * k / (yLabels - 1);
            canvas.drawText(format.format(y), area.left - 4, toScreenY(y, range, area) + textSize / 3,
                    paint);
        }
        // x 轴：数值标签和文字标签
        paint.setColor(mRenderer.getXLabelsColor());
        paint.setTextAlign(mRenderer.getXLabelsAlign());
        float labelY = area.bottom + textSize + 4;
        int xLabels = mRenderer.getXLabels();
        for (int k = 0; k < xLabels; k++) {
            double x = xLabels == 1 ? range[0] : range[0] + (range[1] - range[0]) * k / (xLabels - 1);
            canvas.drawText(format.format(x), toScreenX(x, range, area), labelY, paint);
        }
        for (Map.Entry<Double, String> label : mRenderer.getXTextLabels().entrySet()) {
            if (label.getKey() >= range[0] && label.getKey() <= range[1]) {
                canvas.drawText(label.getValue(), toScreenX(label.getKey(), range, area), labelY, paint);
            }
        }
        // y 轴标题，竖排在左边
        String yTitle = mRenderer.getYTitle();
        if (yTitle != null && yTitle.length() > 0) {
            float titleSize = mRenderer.getAxisTitleTextSize();
            paint.setColor(mRenderer.getLabelsColor());
            paint.setTextSize(titleSize);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.save();
            canvas.rotate(-90, titleSize, area.centerY());
            canvas.drawText(yTitle, titleSize, area.centerY(), paint);
            canvas.restore();
        }
    }

    private void drawSeries(Canvas canvas, XYSeries series, XYSeriesRenderer renderer, RectF area,
            double[] range, Paint paint) {
        paint.setColor(renderer.getColor());
        paint.setStyle(Paint.Style.STROKE);
        // The line width is fixed at 2 px, whereas AChartEngine uses the line width from the
        // series renderer.
        paint.setStrokeWidth(2f);
        for (int i = 1; i < series.getItemCount(); i++) {
            canvas.drawLine(toScreenX(series.getX(i - 1), range, area),
                    toScreenY(series.getY(i - 1), range, area),
                    toScreenX(series.getX(i), range, area),
                    toScreenY(series.getY(i), range, area), paint);
        }
        float size = mRenderer.getPointSize();
        paint.setStyle(renderer.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(renderer.getPointStrokeWidth());
        for (int i = 0; i < series.getItemCount(); i++) {
            float x = toScreenX(series.getX(i), range, area);
            float y = toScreenY(series.getY(i), range, area);
            if (renderer.getPointStyle() == PointStyle.DIAMOND) {
                Path path = new Path();
                path.moveTo(x, y - size);
                path.lineTo(x + size, y);
                path.lineTo(x, y + size);
                path.lineTo(x - size, y);
                path.close();
                canvas.drawPath(path, paint);
            } else {
                canvas.drawCircle(x, y, size, paint);
            }
        }
        paint.setStrokeWidth(0f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mRenderer.getLabelsColor());
        paint.setTextSize(mRenderer.getLabelsTextSize());
        paint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < series.getAnnotationCount(); i++) {
            canvas.drawText(series.getAnnotationAt(i),
                    toScreenX(series.getAnnotationX(i), range, area),
                    toScreenY(series.getAnnotationY(i), range, area), paint);
        }
    }

    @Override
    public SeriesSelection getSeriesAndPointForScreenCoordinate(float x, float y, int width,
            int height) {
        RectF area = getPlotArea(mRenderer, width, height);
        double[] range = getRange();
        // Picks the nearest point across all series within max(selectable buffer, point size) px,
        // with later points winning ties because of <=. Example: with buffer 15 and size 3, a
        // point 10 px away hits and one 16 px away does not. AChartEngine instead tests the
        // clickable areas it recorded during its last draw.
        double best = Math.max(mRenderer.getSelectableBuffer(), mRenderer.getPointSize());
        SeriesSelection hit = null;
        for (int s = 0; s < mDataset.getSeriesCount(); s++) {
            XYSeries series = mDataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                double d = Math.hypot(toScreenX(series.getX(i), range, area) - x,
                        toScreenY(series.getY(i), range, area) - y);
                if (d <= best) {
                    best = d;
                    hit = new SeriesSelection(s, i);
                }
            }
        }
        return hit;
    }
}
