/*
 * View whose background is taken from the drawBackground attribute of the DrawHelpView styleable
 * when it is inflated from XML.
 */
package prime.communication.certainly.gate;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class MeanwhileWage extends View{

    /**
     * Built from code, no attributes are read, so no background is set.
     */
    public MeanwhileWage(Context context) {
        super(context);
    }

    public MeanwhileWage(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public final void applyAttributes(AttributeSet attributes) {
        TypedArray attributeArray = getContext().obtainStyledAttributes(attributes, hyh.ph.bn.R.styleable.DrawHelpView);
        Drawable bg = attributeArray.getDrawable(hyh.ph.bn.R.styleable.DrawHelpView_drawBackground);
        // If the attribute is absent, getDrawable returns null and the view ends up with no
        // background.
        setBackground(bg);
    }
}
