/*
 * Mutable holder of parallel lists of line values, widths and colors, plus index range and type
 * fields, with no logic.
 */
package army.skill.face.running;

import java.util.ArrayList;

public class ChartLineData {
    public ArrayList<Double> mLines = new ArrayList<>();
    public ArrayList<Float> mLineWidths = new ArrayList<>();
    public ArrayList<Integer> mLineColors = new ArrayList<>();

    public int mBeginIdx;
    public int mEndIdx;
    public int mType;
    public int mDiffNum;
    public int mComLineWidth;
}
