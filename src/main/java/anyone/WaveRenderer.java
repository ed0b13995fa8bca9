/*
 * Turns a set of entries into rectangles for horizontal bars and adds them to the inherited
 * RectBuffer, then calls reset. Values run along the horizontal axis as left and right, scaled by
 * valueScale. Entry positions run vertically as top and bottom. Stacked entries produce one
 * rectangle per segment, and every other entry produces one bar from zero to its value.
 */
package anyone;

public class WaveRenderer extends fantasy.RectBuffer {
    @Override
    public void fill(bother.EntrySet entries) {
        // The loop compares an int against a float, so a fractional product rounds up. For
        // example, 10 entries with entryScale 0.55 give 5.5, so i runs from 0 through 5 and six
        // entries are drawn.
        float size = entries.size() * entryScale;
        int offset = dataSetCount - 1;
        float barSpaceHalf = barSpace / 2.0F;
        float groupSpaceHalf = groupSpace / 2.0F;

        for (int i = 0; i < size; i++) {
            maintain.Entry item = entries.getEntry(i);
            // Each entry gets a slot group of dataSetCount bars plus groupSpace, and this set's
            // bar sits at slot dataSetIndex. Example: index 2, dataSetCount 3 (offset 2),
            // dataSetIndex 1 and groupSpace 0.2 give 2 + 4 + 1 + 0.4 + 0.1 = 7.5.
            float x = item.getIndex() + item.getIndex() * offset + dataSetIndex + groupSpace * item.getIndex() + groupSpaceHalf;
            float y = item.getValue();
            float[] values = item.getValues();
            // A stacked renderer whose entry has no values array falls through to the single-bar
            // branch.
            if (stacked && values != null) {
                // stacked values grow outwards from zero, positives and negatives separately
                float negY = -item.getNegativeTotal();
                float posY = 0.0F;
                for (int j = 0; j < values.length; j++) {
                    float value = values[j];
                    float start;
                    float end;
                    if (value >= 0.0F) {
                        start = posY;
                        end = value + posY;
                        posY = end;
                    } else {
                        start = negY;
                        end = negY + Math.abs(value);
                        negY = Math.abs(value) + negY;
                    }
                    // The bar is 1 unit thick minus barSpace and centered on x, with bottom
                    // numerically below top. With x = 7.5 and barSpace 0.2 it spans 7.1 to 7.9.
                    float bottom = x - 0.5F + barSpaceHalf;
                    float top = x + 0.5F - barSpaceHalf;
                    float left;
                    float right;
                    // Inverted puts the larger edge in left, which mirrors the bar horizontally.
                    if (inverted) {
                        left = start >= end ? start : end;
                        right = start <= end ? start : end;
                    } else {
                        left = start <= end ? start : end;
                        right = start >= end ? start : end;
                    }
                    // Both edges of a stacked segment are scaled, since neither needs to sit at
                    // zero.
                    float scale = this.valueScale;
                    addRect(left * scale, top, right * scale, bottom);
                }
            } else {
                float bottom = x - 0.5F + barSpaceHalf;
                float top = x + 0.5F - barSpaceHalf;
                float left;
                float right;
                if (inverted) {
                    // The bar spans from zero to y. The inverted case swaps which side holds zero.
                    left = y >= 0.0F ? y : 0.0F;
                    right = y <= 0.0F ? y : 0.0F;
                } else {
                    left = y <= 0.0F ? y : 0.0F;
                    right = y >= 0.0F ? y : 0.0F;
                }
                // only the side away from zero is scaled
                if (right > 0.0F) {
                    right *= this.valueScale;
                } else {
                    left *= this.valueScale;
                }
                addRect(left, top, right, bottom);
            }
        }

        // Runs once, after every rectangle for this call has been added.
        reset();
    }

    /**
     * All four arguments pass straight to the RectBuffer constructor.
     */
    public WaveRenderer(int density, float padding, int dataSetCount, boolean stacked) {
        super(density, padding, dataSetCount, stacked);
    }
}
