/*
 * An edit text whose hint is stored in encoded form and decoded with TextDecoder.decode before it
 * is shown. The hint comes either from the encode_hint XML attribute, which each constructor reads
 * through init, or from setEncodeHint. The field's typed text is never decoded.
 */
package angry.silent.strike.hell;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import chairman.TextDecoder;

import hyh.ph.bn.R;

public class DecodeEditText extends AppCompatEditText{

    public DecodeEditText(Context context) {
        super(context);
        // Passing null attrs yields no attribute values, so no hint is applied.
        init(context,null);
    }

    public DecodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public DecodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * A resource id of 0 means encode_hint was not set. recycle must follow the read whether or
     * not a hint was applied.
     */
    public final void init(Context context, AttributeSet attrs){
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DecodeEditText);
        int resourceId = array.getResourceId(R.styleable.DecodeEditText_encode_hint, 0);
        if (resourceId!=0) {
            setEncodeHint(resourceId);
        }
        array.recycle();
    }

    /**
     * Only the hint is decoded. The user's typed text is left as entered.
     */
    public void setEncodeHint(String hint){
        setHint(TextDecoder.decode(hint));
    }

    /**
     * An invalid resource id makes getString throw Resources.NotFoundException before any decoding
     * happens.
     */
    public void setEncodeHint(int resHint){
        setEncodeHint(getContext().getString(resHint));
    }
}
