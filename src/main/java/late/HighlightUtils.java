/*
 * Linear scans over highlight candidates that compare each candidate's screen y with a touch y,
 * filtered by the axis side of the candidate's data set.
 */
package late;

import java.util.List;

/** {@link DrawUtils} under the names the chart highlighter calls: nearest candidate on one side's axis. */
public abstract class HighlightUtils extends DrawUtils {

    /** 给定一侧纵轴上，候选值的屏幕 y 与 y 的最小距离 */
    public static float getMinDistance(List<strength.HighlightCandidate> candidates, float y, legacy.YAxis.Dependency axis) {
        // Stays Float.MAX_VALUE when the list is empty or no candidate uses this axis. A null axis
        // matches only data sets whose dependency is also null. Example: candidates at 100 (left)
        // and 140 (right) with y 120 and axis LEFT give 20.
        float distance = Float.MAX_VALUE;
        for (int i = 0; i < candidates.size(); i++) {
            strength.HighlightCandidate c = candidates.get(i);
            if (c.dataSet.getAxisDependency() == axis) {
                float d = Math.abs(c.y - y);
                if (d < distance) {
                    distance = d;
                }
            }
        }
        return distance;
    }

    /** 给定一侧纵轴上（axis 为空时不限），屏幕 y 离 y 最近的候选值 */
    public static strength.HighlightCandidate getClosestDetail(List<strength.HighlightCandidate> candidates, float y,
                                                               legacy.YAxis.Dependency axis) {
        // Returns null when nothing matches. The strict comparison keeps the first of equally
        // close candidates: with candidates at 100 and 140 and y 120, the one at 100 wins.
        strength.HighlightCandidate closest = null;
        float distance = Float.MAX_VALUE;
        for (int i = 0; i < candidates.size(); i++) {
            strength.HighlightCandidate c = candidates.get(i);
            if (axis == null || c.dataSet.getAxisDependency() == axis) {
                float d = Math.abs(c.y - y);
                if (d < distance) {
                    closest = c;
                    distance = d;
                }
            }
        }
        return closest;
    }
}
