/*
 * Finds highlight candidates on a combined chart at one x index. It walks every data container in
 * the combined data and every highlight-enabled data set inside each. Each y value at that x is
 * turned into a pixel y and recorded with its container index i and set index j.
 */
package beginning;

import java.util.ArrayList;
import java.util.List;

public class HighlightCreator extends lot.ChartHighlighter<enterprise.AxisChart> {
    public HighlightCreator(enterprise.AxisChart chart) {
        super(chart);
    }

    /**
     * Collects one selection detail per value at the given x of every highlightable data set.
     */
    @Override
    public List<strength.SelectionDetail> getSelectionDetailsAt(int x, int y) {

        List<strength.SelectionDetail> vals = new ArrayList<strength.SelectionDetail>();

        float[] pts = new float[2];

        List<church.DataContainer> sets = ((greatest.CombinedData) chart.getData()).getAllData();

        for (int i = 0; i < sets.size(); i++) {
            church.DataContainer set = sets.get(i);

            for (int j = 0; j < set.getDataSetCount(); j++) {
                escape.DataSet e = set.getDataSetByIndex(j);

                if (!e.isHighlightEnabled())
                    continue;

                for (float val : e.getValuesForX(x)) {

                    pts[1] = val;

                    // Only pts[1] is set; pts[0] keeps whatever the previous transform left, and
                    // the transformed x is not read, so the y argument plays no part.
                    chart.getTransformer(e.getAxisDependency()).transformPoints(pts);

                    // Values whose pixel y comes out NaN are skipped.
                    if (!Float.isNaN(pts[1])) {
                        vals.add(new strength.SelectionDetail(pts[1], val, i, j, e));
                    }
                }
            }
        }
        return vals;
    }
}
