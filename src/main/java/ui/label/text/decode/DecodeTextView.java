/*
 * A text view whose text comes from a string passed through TextDecoder.decode before display.
 * Each constructor calls init, which reads the encode_text attribute of the DecodeTextView
 * styleable. A resource id found there is resolved with getString and routed to the String
 * overload, so the XML and code paths both end in setText with the decoded value.
 */
package ui.label.text.decode;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import codec.TextDecoder;

import hyh.ph.bn.R;

public class DecodeTextView extends AppCompatTextView {

    public DecodeTextView(Context context) {
        super(context);
        init(context, null);
    }

    public DecodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DecodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DecodeTextView);
        int textId = typedArray.getResourceId(R.styleable.DecodeTextView_encode_text, 0);
        // A missing attribute, or a null attrs, makes getResourceId return the default 0, so no
        // text is set.
        if (textId != 0) {
            setEncodeText(textId);
        }
        typedArray.recycle();
    }

    public void setEncodeText(int stringId) {
        setEncodeText(getContext().getString(stringId));
    }

    public void setEncodeText(String string) {
        setText(TextDecoder.decode(string));
    }
}
