/*
 * Holds axis labels, one per x index in the order addLabel is called, and a list of horizontal
 * price lines. setPushLines keeps the caller's list itself, turning null into an empty list, so
 * refresh also removes entries from that list.
 */
package pushline;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时线图的推线数据：每个横轴序号一个时间标签，另有几条水平的推线（价格）
 */
public class PushLineData {

    public List<label.AxisLabel> labels = new ArrayList<>();
    public ArrayList<Double> pushLines = new ArrayList<>();

    public List<label.AxisLabel> getLabels() {
        return labels;
    }

    public void addLabel(String text) {
        labels.add(new label.AxisLabel(text));
    }

    public ArrayList<Double> getPushLines() {
        return pushLines;
    }

    public void setPushLines(ArrayList<Double> lines) {
        pushLines = lines == null ? new ArrayList<Double>() : lines;
    }

    /** 去掉空的推线 */
    public void refresh() {
        // Walking from the end keeps the indexes still to be visited valid as entries are removed;
        // for example, [1.0, null, 2.0] becomes [1.0, 2.0].
        for (int i = pushLines.size() - 1; i >= 0; i--) {
            if (pushLines.get(i) == null) {
                pushLines.remove(i);
            }
        }
    }
}
