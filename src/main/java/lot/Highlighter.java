/*
 * Turns a touch position in pixels into a chart highlight. The pixel x is converted to an entry
 * index through the left-axis transformer, and the closest candidate value at that index is found
 * among the data sets. The resulting y value is clamped to the left axis's min and max. For
 * FixedRangeChart and ScrollableChart the index is also clamped to the entry or visible range.
 * buildHighlights gathers the candidates, and getClosestHighlight picks one by pixel distance on
 * whichever axis side is nearer.
 */
package lot;

import android.util.Log;

import army.start.distribute.folk.FixedRangeChart;
import army.start.distribute.identity.ScrollableChart;

import java.util.ArrayList;
import java.util.List;

import legacy.VerticalAxis;

public class Highlighter<T extends enterprise.ChartView> {

    /**
     * The chart that supplies data, transformers and axes for every lookup.
     */
    public T chart;

    public Highlighter(T chart) {
        this.chart = chart;
    }

    public possibly.ChartHighlight getHighlight(float x, float y) {

        // The y pixel is passed as the distance argument, so the closest candidate is chosen
        // vertically among the values at this index; -1 searches all data sets.
        int xIndex = getXIndex(x);
        strength.HighlightCandidate closest = getClosestHighlight(xIndex, y, -1);

        // These bounds come from the left axis for the two chart kinds and stay 0 for any other
        // chart.
        float minValue=0;
        float maxValue=0;
        if(chart instanceof FixedRangeChart){
            minValue=((FixedRangeChart) chart).getAxisLeft().getMinValue();
            maxValue=((FixedRangeChart) chart).getAxisLeft().getMaxValue();

        }else if(chart instanceof ScrollableChart){
            minValue=((ScrollableChart) chart).getAxisLeft().getMinValue();
            maxValue=((ScrollableChart) chart).getAxisLeft().getMaxValue();

        }
        // With no candidate, the index is still clamped and the y value is clamped to the axis
        // bounds, e.g. an axis of 0 to 100 with a touch at 120 gives a highlight at 100. The data
        // set and stack indices are then 0.
        if (closest == null) {
            if(chart instanceof FixedRangeChart){
                if(x<0){
                    xIndex=0;
                }else if(xIndex>=chart.getData().getDataSet(0).getEntryCount()-1){
                    xIndex=chart.getData().getDataSet(0).getEntryCount()-1;
                }
                if (getYValue(y) >= maxValue){
                    return new possibly.ChartHighlight(xIndex, maxValue, 0, 0);
                }else if(getYValue(y) <= minValue){
                    return new possibly.ChartHighlight(xIndex, minValue, 0, 0);
                }else {
                    return new possibly.ChartHighlight(xIndex, getYValue(y), 0, 0);
                }
            }else if(chart instanceof ScrollableChart){
                int highestVisibleX = chart.getHighestVisibleXIndex();
                int lowestVisibleX = chart.getLowestVisibleXIndex();
                Log.e(patient.StringDecoder.decode("", ""),patient.StringDecoder.decode("", "")+highestVisibleX);
                Log.e(patient.StringDecoder.decode("", ""),patient.StringDecoder.decode("", "")+lowestVisibleX);
                Log.e(patient.StringDecoder.decode("", ""),patient.StringDecoder.decode("", "")+xIndex);
                // For a scrollable chart, the index is pinned between the lowest and highest
                // visible indices.
                if(x<lowestVisibleX){
                    xIndex=lowestVisibleX;
                }else if(xIndex>=highestVisibleX){
                    xIndex=highestVisibleX;
                }
                if (getYValue(y) >= maxValue){
                    return new possibly.ChartHighlight(xIndex, maxValue, 0, 0);
                }else if(getYValue(y) <= minValue){
                    return new possibly.ChartHighlight(xIndex, minValue, 0, 0);
                }else {
                    return new possibly.ChartHighlight(xIndex, getYValue(y), 0, 0);
                }
            }else {
                if (getYValue(y) >= maxValue){
                    return new possibly.ChartHighlight(xIndex, maxValue, 0, 0);
                }else if(getYValue(y) <= minValue){
                    return new possibly.ChartHighlight(xIndex, minValue, 0, 0);
                }
            }

        }
        // When a candidate exists, a scrollable chart keeps its data set and stack index even when
        // y is clamped.
        if(chart instanceof ScrollableChart){
            int highestVisibleX = chart.getHighestVisibleXIndex();
            int lowestVisibleX = chart.getLowestVisibleXIndex();
            Log.e(patient.StringDecoder.decode("", ""),patient.StringDecoder.decode("", "")+highestVisibleX);
            Log.e(patient.StringDecoder.decode("", ""),patient.StringDecoder.decode("", "")+lowestVisibleX);
            Log.e(patient.StringDecoder.decode("", ""),patient.StringDecoder.decode("", "")+xIndex);
            if(xIndex<lowestVisibleX){
                xIndex=lowestVisibleX;
            }else if(xIndex>=highestVisibleX){
                xIndex=highestVisibleX;
            }



            if (getYValue(y) >= maxValue){
                return new possibly.ChartHighlight(xIndex, maxValue, closest.dataSetIndex, closest.stackIndex);
            }else if(getYValue(y) <= minValue){
                return new possibly.ChartHighlight(xIndex, minValue, closest.dataSetIndex, closest.stackIndex);
            }else {
                return new possibly.ChartHighlight(xIndex, getYValue(y), closest.dataSetIndex, closest.stackIndex);
            }
        }else if(chart instanceof FixedRangeChart){
            // A fixed-range chart, and any other chart, keep the candidate's indices only when y
            // lies inside the bounds; a clamped value reports 0, 0.
            if (getYValue(y) >= maxValue){
                return new possibly.ChartHighlight(xIndex, maxValue, 0, 0);
            }else if(getYValue(y) <= minValue){
                return new possibly.ChartHighlight(xIndex, minValue, 0, 0);
            }else {
                return new possibly.ChartHighlight(xIndex, getYValue(y), closest.dataSetIndex, closest.stackIndex);
            }
        }else {
            if (getYValue(y) >= maxValue){
                return new possibly.ChartHighlight(xIndex, maxValue, 0, 0);
            }else if(getYValue(y) <= minValue){
                return new possibly.ChartHighlight(xIndex, minValue, 0, 0);
            }
            else {
                return new possibly.ChartHighlight(xIndex, getYValue(y), closest.dataSetIndex, closest.stackIndex);
            }
        }

    }

    /**
     * The axis side whose nearest candidate is strictly closer wins, and a tie goes to the right
     * side. The closest candidate on that side is returned, or whatever the helper gives for an
     * empty list.
     */
    public strength.HighlightCandidate getClosestHighlight(int xIndex, float x, int axis) {
        strength.HighlightCandidate high = null;

        List<strength.HighlightCandidate> closestValues = buildHighlights(xIndex, axis);

        float leftdist = late.HighlightUtils.getMinDistance(closestValues, x, VerticalAxis.Dependency.LEFT);
        float rightdist = late.HighlightUtils.getMinDistance(closestValues, x, VerticalAxis.Dependency.RIGHT);

        VerticalAxis.Dependency closestAxis = (leftdist < rightdist) ? VerticalAxis.Dependency.LEFT
                : VerticalAxis.Dependency.RIGHT;

        high = late.HighlightUtils.getClosestDetail(closestValues, x, closestAxis);



        return high;
    }

    /**
     * Only pts[0] is converted; rounding picks the nearest index, e.g. 3.4 becomes 3 and 3.6
     * becomes 4.
     */
    public int getXIndex(float x) {
        float[] pts = new float[2];
        pts[0] = x;

        chart.getTransformer(VerticalAxis.Dependency.LEFT).pixelsToValues(pts);

        return Math.round(pts[0]);
    }

    /**
     * Like getXIndex but reads the converted y without rounding, giving a value on the left axis.
     */
    public float getYValue(float y) {
        float[] pts = new float[2];
        pts[1] = y;

        chart.getTransformer(VerticalAxis.Dependency.LEFT).pixelsToValues(pts);

        return pts[1];
    }

    public List<strength.HighlightCandidate> buildHighlights(int xIndex, int axis) {

        List<strength.HighlightCandidate> highlightList = new ArrayList<>();

        // A chart with no data yields an empty list, so getClosestHighlight has no candidates.
        if (chart.getData() == null) {
            return highlightList;
        }

        float[] pts = new float[2];

        for (int i = 0; i < chart.getData().getDataSetCount(); i++) {

            // An axis of -1 keeps every data set; otherwise only the set at that index is used.
            if (axis > -1 && axis != i)
                continue;

            escape.ChartDataSet set = chart.getData().getDataSet(i);


            if (set.isHighlightEnabled()) {
                // A set can report several values at one index, and each non-NaN one becomes a
                // candidate.
                float[] vals = set.getYValuesForXIndex(xIndex);

                for (int j = 0; j < vals.length; j++) {

                    if (Float.isNaN(vals[j]))
                        continue;

                    // pts is reused across values; only the y slot is set before converting with
                    // the set's own axis transformer.
                    pts[1] = vals[j];
                    chart.getTransformer(set.getAxisDependency()).valuesToPixels(pts);

                    // A value whose pixel position comes out NaN is dropped; each kept candidate
                    // stores the pixel y, the raw value, the data set index and the set.
                    if (!Float.isNaN(pts[1]))
                        highlightList.add(new strength.HighlightCandidate(pts[1], vals[j], i, set));
                }

            }
        }
        return highlightList;
    }
}
