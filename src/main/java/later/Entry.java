/*
 * Entry is a BaseEntry with a ratio that stays NaN until assigned, plus a label and an index.
 */
package later;

import legacy.BaseEntry;

public class Entry extends BaseEntry {

    public float ratio = Float.NaN;

    public String label;

    public int index;

    public Entry(){
        super();
    }

    public Entry(BaseEntry.Axis data) {
        super(data);
    }

    public float getRatio() {
        return ratio;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLabel() {
        return label;
    }
}
