// Stand-in for AChartEngine's XYSeries: the (x, y) points of one line, plus text annotations placed at (x, y).
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYSeries {
    private final String mTitle;
    private final int mScaleNumber;
    private final List<double[]> mPoints = new ArrayList<double[]>();
    private final List<String> mAnnotations = new ArrayList<String>();
    private final List<double[]> mAnnotationPoints = new ArrayList<double[]>();

    public XYSeries(String title, int scaleNumber) {
        mTitle = title;
        mScaleNumber = scaleNumber;
    }

    public void add(double x, double y) {
        // Points stay in insertion order, so lines join them in the order they were added.
        // AChartEngine's XYSeries keeps its points ordered by x.
        mPoints.add(new double[] {x, y});
    }

    public void addAnnotation(String text, double x, double y) {
        mAnnotations.add(text);
        mAnnotationPoints.add(new double[] {x, y});
    }

    public int getItemCount() {
        return mPoints.size();
    }

    public double getX(int index) {
        return mPoints.get(index)[0];
    }

    public double getY(int index) {
        return mPoints.get(index)[1];
    }

    public int getAnnotationCount() {
        return mAnnotations.size();
    }

    public String getAnnotationAt(int index) {
        return mAnnotations.get(index);
    }

    public double getAnnotationX(int index) {
        return mAnnotationPoints.get(index)[0];
    }

    public double getAnnotationY(int index) {
        return mAnnotationPoints.get(index)[1];
    }
}
