/*
 * A plain holder for a price label's value, text, colour, size and offsets. startValue begins as
 * NaN.
 */
package ready;

import android.graphics.Color;

public class PriceStyle {

    public float startValue = Float.NaN;
    public String label;
    public int color = Color.BLACK;
    public float textSize;
    public float offsetX;
    public float offsetY;

}
