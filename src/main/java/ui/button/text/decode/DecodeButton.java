/*
 * A button whose label comes from a string passed through TextDecoder.decode before it is shown.
 * Every constructor calls init, which reads the encode_text attribute of the DecodeButton
 * styleable. A resource id found there is loaded with getString and sent through the String
 * overload of setEncodeText, so XML and code calls both end in setText with the decoded value.
 */
package ui.button.text.decode;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import codec.TextDecoder;

import hyh.ph.bn.R;

public class DecodeButton extends AppCompatButton {

    public DecodeButton(Context context) {
        super(context);
        init(context, null);
    }

    public void setEncodeText(String string) {
        setText(TextDecoder.decode(string));
    }

    public final void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DecodeButton);
        int textId = typedArray.getResourceId(R.styleable.DecodeButton_encode_text, 0);
        // getResourceId falls back to 0 when the attribute is absent, including when attrs is null
        // from the one-argument constructor, so the label is then left untouched.
        if (textId != 0) {
            setEncodeText(textId);
        }
        typedArray.recycle();
    }

    public DecodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void setEncodeText(int stringId) {
        setEncodeText(getContext().getString(stringId));
    }

    public DecodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

}
