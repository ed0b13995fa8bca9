/*
 * Keeps a set of linked charts zoomed and scrolled in step with one main chart. Every gesture
 * callback copies the main chart's touch matrix into each visible linked chart and refreshes that
 * chart's viewport with it. When a gesture ends, highlights are also cleared on the main chart and
 * on all linked charts.
 */
package loose;

import android.graphics.Matrix;
import android.view.MotionEvent;

import illness.technical.loose.cluster.ChartView;

import but.ChartGestureListener;
import seriously.TouchHandler;

public class ChartTouchListener implements ChartGestureListener {
    public ChartView chart;
    public ChartView[] linkedCharts;

    public ChartTouchListener(ChartView chart, ChartView[] linkedCharts) {
        this.chart = chart;
        this.linkedCharts = linkedCharts;
    }

    // Copies the main chart's touch matrix onto every visible linked chart
    public void syncLinkedCharts() {
        // Nine floats hold the values of an android.graphics.Matrix, which is a 3x3 matrix.
        float[] chartValues = new float[9];
        float[] matrixValues = new float[9];
        this.chart.getViewPortHandler().getMatrixTouch().getValues(chartValues);
        int length = this.linkedCharts.length;
        for (int i = 0; i < length; i++) {
            ChartView chartView = this.linkedCharts[i];
            // 0 is View.VISIBLE; hidden charts keep their old matrix until a later sync finds them
            // visible.
            if (chartView.getVisibility() == 0) {
                Matrix matrixTouch = chartView.getViewPortHandler().getMatrixTouch();
                matrixTouch.getValues(matrixValues);
                // All nine entries are copied, so the linked chart gets the main chart's scale,
                // skew and translation exactly.
                matrixValues[0] = chartValues[0];
                matrixValues[1] = chartValues[1];
                matrixValues[2] = chartValues[2];
                matrixValues[3] = chartValues[3];
                matrixValues[4] = chartValues[4];
                matrixValues[5] = chartValues[5];
                matrixValues[6] = chartValues[6];
                matrixValues[7] = chartValues[7];
                matrixValues[8] = chartValues[8];
                matrixTouch.setValues(matrixValues);
                // The updated matrix is passed back through the chart's own viewport handler
                // together with that chart.
                chartView.getViewPortHandler().refresh(matrixTouch, chartView, true);
            }
        }
    }

    @Override
    public void onChartGestureStart(MotionEvent motionEvent, TouchHandler.ChartGesture chartGesture) {
        syncLinkedCharts();
    }

    @Override
    public void onChartGestureEnd(MotionEvent motionEvent, TouchHandler.ChartGesture chartGesture) {
        syncLinkedCharts();
        // Highlights are cleared on every linked chart, hidden ones included, and not only on the
        // visible ones that were synced.
        for (ChartView linkedChart : this.linkedCharts) {
            linkedChart.highlightValues(null);
        }
        this.chart.highlightValues(null);
    }

    @Override
    public void onChartLongPressed(MotionEvent motionEvent) {
        syncLinkedCharts();
    }

    @Override
    public void onChartSingleTapped(MotionEvent motionEvent) {
        syncLinkedCharts();
    }

    @Override
    public void onChartFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        // The fling velocities are not used; the sync copies whatever matrix the main chart holds
        // at this moment.
        syncLinkedCharts();
    }

    @Override
    public void onChartScale(MotionEvent motionEvent, float f, float f2) {
        syncLinkedCharts();
    }

    @Override
    public void onChartTranslate(MotionEvent motionEvent, float f, float f2) {
        syncLinkedCharts();
    }
}
