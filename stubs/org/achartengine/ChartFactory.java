// Stand-in for AChartEngine's ChartFactory: wraps the app's pie and line data in a GraphicalView.
package org.achartengine;

import android.content.Context;

import org.achartengine.chart.LineChart;
import org.achartengine.chart.PieChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {

    /**
     * Unlike AChartEngine, this does not throw IllegalArgumentException for null arguments or
     * mismatched series and renderer counts.
     */
    public static GraphicalView getPieChartView(Context context, CategorySeries dataset,
            DefaultRenderer renderer) {
        return new GraphicalView(context, new PieChart(dataset, renderer));
    }

    public static GraphicalView getLineChartView(Context context, XYMultipleSeriesDataset dataset,
            XYMultipleSeriesRenderer renderer) {
        return new GraphicalView(context, new LineChart(dataset, renderer));
    }
}
