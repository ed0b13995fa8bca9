/*
 * Text view that draws its text struck through by adding Paint.STRIKE_THRU_TEXT_FLAG; only the
 * two-argument constructor, which layout inflation from XML calls, sets that flag.
 */
package management.unusual.song.seriously;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import breath.breakfast.settle.program.CompatTextView;

public class StrikeThroughTextView extends CompatTextView {
    public StrikeThroughTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public StrikeThroughTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.getPaint().setFlags(this.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public StrikeThroughTextView(Context context) {
        super(context);
    }

}
