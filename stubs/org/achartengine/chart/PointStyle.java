// Stand-in for AChartEngine's PointStyle: the marker drawn at each point of a line (only the style the app uses).
package org.achartengine.chart;

public enum PointStyle {
    DIAMOND
}
