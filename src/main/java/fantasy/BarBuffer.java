/*
 * Turns a bar data set into a flat float array holding four coordinates per bar (left, top, right,
 * bottom) in chart value space. The counts are scaled by the inherited animation phases.
 * computeBars walks the visible entries and works out each bar's x span from the entry's x, the
 * series count, the group width and the group offset. Stacked entries become one rectangle per
 * stack segment.
 */
package fantasy;

public class BarBuffer extends typically.AbstractBuffer<bother.BarDataSet> {

    public int seriesCount;
    /**
     * tells us if values are stacked or not
     */
    public boolean stacked;
    public float groupWidth;
    public float inset = 0f;
    public int groupOffset = 0;
    public boolean reverse = false;

    public BarBuffer(int size, float groupWidth, int seriesCount, boolean stacked) {
        super(size);
        this.groupWidth = groupWidth;
        this.seriesCount = seriesCount;
        this.stacked = stacked;
    }

    /**
     * Each call moves the write index forward by 4, so the buffer needs four slots for every bar
     * or segment written.
     */
    public void addLine(float left, float top, float right, float bottom) {
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    public void computeBars(bother.BarDataSet dataset) {
        // A fractional size still works as a loop bound. With 9 entries and phaseX 0.5, size is
        // 4.5 and entries 0 to 4 are drawn.
        float size = dataset.getEntryCount() * phaseX;
        int barDataSetIndex = seriesCount - 1;

        float half = inset / 2f;
        float groupHalf = groupWidth / 2f;
        for (int i = 0; i < size; i++) {

            maintain.BarEntry e = dataset.getEntryForIndex(i);
            // Example: x=2, seriesCount=3 (index 2), groupOffset=0, groupWidth=1 gives 2+4+0+2+0.5
            // = 8.5. The bar then spans 8.0 to 9.0, less half the inset on each side.
            float left = e.getX() + e.getX() * barDataSetIndex + groupOffset + (groupWidth * e.getX()) + groupHalf;
            float right = left + 0.5f;
            float left0 = left - 0.5f;
            float value = e.getY();
            float[] vals = e.getYVals();
            // Positive values stack up from 0 and negative values stack up from minus the negative
            // sum. For vals {3,-2,4} with a negative sum of 2, the segments are 0..3, -2..0 and
            // 3..7.
            if (stacked && vals != null) {
                float posY = 0f;
                float negY = -e.getNegativeSum();
                for (int k = 0; k < vals.length; k++) {
                    float value2 = vals[k];
                    float y;
                    float yStart;
                    if (value2 >= 0.0f) {
                        y = posY;
                        yStart = value2 + posY;
                        posY = yStart;
                    } else {
                        y = negY;
                        yStart = negY + Math.abs(value2);
                        negY = Math.abs(value2) + negY;
                    }
                    // Orders each segment so top is the larger y and bottom the smaller, before
                    // any reversal.
                    float top = y >= yStart ? y : yStart;
                    float bottom = y <= yStart ? y : yStart;
                    if (reverse) {
                        float tmp = top;
                        top = bottom;
                        bottom = tmp;
                    }
                    top *= phaseY;
                    bottom *= phaseY;
                    addLine(left0 + half, top, right - half, bottom);
                }
            } else {
                float top = value >= 0.0f ? value : 0.0f;
                float bottom = value <= 0.0f ? value : 0.0f;
                if (reverse) {
                    float tmp = top;
                    top = bottom;
                    bottom = tmp;
                }
                // Only the non-zero side is scaled by phaseY. For example, a value of 5 at phaseY
                // 0.5 draws from 0 up to 2.5.
                if (top > 0) {
                    top *= phaseY;
                } else {
                    bottom *= phaseY;
                }
                addLine(left0 + half, top, right - half, bottom);
            }
        }
        reset();
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public void setInset(float inset) {
        this.inset = inset;
    }

    public void setGroupOffset(int groupOffset) {
        this.groupOffset = groupOffset;
    }
}
