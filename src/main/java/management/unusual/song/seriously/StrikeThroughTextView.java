package management.unusual.song.seriously;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import breath.breakfast.settle.program.BaseTextView;

public class StrikeThroughTextView extends BaseTextView {
    public StrikeThroughTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public StrikeThroughTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // replaces all paint flags with the strike-through flag
        this.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public StrikeThroughTextView(Context context) {
        super(context);
    }

}
