/*
 * A radio button whose label is stored in encoded form and passed through TextDecoder.decode
 * before display. The encoded text comes either from the custom encode_text XML attribute, which
 * every constructor reads through init, or from setEncodeText at runtime.
 */
package angry.juice.sound.manufacturer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import chairman.TextDecoder;

import hyh.ph.bn.R;

public class DecodeRadioButton extends AppCompatRadioButton {

    public DecodeRadioButton(Context context) {
        super(context);
        // With null attrs, obtainStyledAttributes returns no attribute values, so init finds id 0
        // and leaves the label untouched.
        init(context,null);
    }

    public DecodeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public DecodeRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * A resource id of 0 means encode_text was absent, and any text set by the superclass stays.
     * recycle returns the TypedArray to the framework, so it must run even when no text is set.
     */
    public final void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DecodeRadioButton);
        int resourceId = array.getResourceId(R.styleable.DecodeRadioButton_encode_text, 0);
        if (resourceId != 0) {
            setEncodeText(resourceId);
        }
        array.recycle();
    }

    /**
     * Replaces whatever text the button had. The argument must be the encoded form, not display
     * text.
     */
    public void setEncodeText(String text) {
        setText(TextDecoder.decode(text));
    }

    /**
     * Resolves the string resource first; an unknown id makes getString throw
     * Resources.NotFoundException.
     */
    public void setEncodeText(int resText){
        setEncodeText(getContext().getString(resText));
    }
}
