/*
 * Holds a named indicator as a list of lines plus range fields, and updates it two ways:
 * updateLines refreshes existing lines from a newer series with the same name, while mergeHistory
 * adopts another series' header fields and places its older points in front of each line. Lines
 * added to the list get a color from a fixed six-color cycle.
 */
package fundamental.opposition.impact.weight;

import army.skill.belong.collective.IndicatorLine;

import infection.JetSelf;

import java.util.ArrayList;

public class IndicatorSeries {
    public String mName;
    public int mNumOfLines;
    public ArrayList<IndicatorLine> mLineList;
    public double mMax;
    public double mMin;
    public int mMinMaxValid;

    public static int DEFAULT_LINE_COLORS[] =
            new int[]{0xFFFE8C1E, 0xFF13B0E6, 0xFFE970DC, 0xFF0080FF, 0xFFFF6060, 0xFF2A00FF};
    public int length = DEFAULT_LINE_COLORS.length;

    public IndicatorSeries() {
        mLineList = new ArrayList<>();
    }

    public void updateLines(boolean bfq, IndicatorSeries newIndicString) {
        // Nothing changes unless both series share a non-null name, both hold at least one line,
        // and this one has a positive line count.
        if (mName == null || !mName.equals(newIndicString.mName) || mNumOfLines < 1 || mLineList.size() < 1 || newIndicString.mLineList.size() < 1) {
            return;
        }
        // Clamps the line count to the lines actually held, e.g. 5 declared and 3 held gives 3, so
        // the loop never reads past mLineList.
        if (mNumOfLines >= mLineList.size())
            mNumOfLines = mLineList.size();

        for (int i = 0; i < mNumOfLines; i++) {
            IndicatorLine newLineStringObj = newIndicString.mLineList.get(i);
            if (newLineStringObj != null) {
                if (mLineList.size() > i) {
                    IndicatorLine lineObj = mLineList.get(i);
                    int len = lineObj.mLineData.mLines.size();
                    // An empty new line leaves the existing one untouched.
                    if (newLineStringObj.mLineData.mLines.size() > 0) {//updata only tail line
                        // With bfq true the whole point list is replaced; otherwise only the last
                        // point is overwritten by the new line's last point, and an empty existing
                        // line stays empty.
                        if (bfq)//replace all
                        {
                            lineObj.mLineData.mLines.clear();
                            lineObj.mLineData.mLines.addAll(newLineStringObj.mLineData.mLines);
                        } else {
                            if (len > 0)
                                lineObj.mLineData.mLines.set(len - 1, newLineStringObj.mLineData.mLines.get(newLineStringObj.mLineData.mLines.size() - 1));
                        }
                    }
                } else {
                    int idx = i % length;
                    newLineStringObj.mColor = DEFAULT_LINE_COLORS[idx];
                    mLineList.add(newLineStringObj);
                }
            }
        }
    }

    public void mergeHistory(IndicatorSeries indicString) {
        mName = indicString.mName;
        mNumOfLines = indicString.mNumOfLines;
        mMax = indicString.mMax;
        mMin = indicString.mMin;
        mMinMaxValid = indicString.mMinMaxValid;

        // Runs to the adopted line count, so indicString must hold that many lines; existing lines
        // get the new points inserted at position 0, ahead of their own.
        for (int i = 0; i < mNumOfLines; i++) {
            IndicatorLine newLineStringObj = indicString.mLineList.get(i);
            if (newLineStringObj != null) {
                if (mLineList.size() > i) {
                    IndicatorLine lineObj = mLineList.get(i);
                    if (lineObj != null)
                        lineObj.mLineData.mLines.addAll(0, newLineStringObj.mLineData.mLines);
                } else {
                    int idx = i % length;
                    newLineStringObj.mColor = DEFAULT_LINE_COLORS[idx];
                    mLineList.add(newLineStringObj);
                }
            }

            IndicatorLine lineObj = mLineList.get(i);
            if (lineObj != null) {
                // mDiffNum is the count from JetSelf.shamoy().lanital minus the line's point
                // count, e.g. 300 and 250 give 50; the log then records the line name, both counts
                // and the difference.
                lineObj.mLineData.mDiffNum = JetSelf.shamoy().lanital - lineObj.mLineData.mLines.size();
                production.AppLog.log(patient.StringDecoder.decode("", "") +
                        lineObj.mName + patient.StringDecoder.decode("", "") +
                        JetSelf.shamoy().lanital + patient.StringDecoder.decode("", "") +
                        lineObj.mLineData.mLines.size() + patient.StringDecoder.decode("", "") +
                        lineObj.mLineData.mDiffNum);
            }
        }
    }
}
