/*
 * An edit field, built on BaseEditText, that changes its text size, and optionally fake bold,
 * depending on whether it holds non-blank text. init reads select_bold, hintSize and inputSize
 * from XML and stores the sizes in sp. A TextWatcher then applies inputSize while the trimmed text
 * is non-empty, and hintSize otherwise. Helper methods can give the hint a fixed size and append a
 * filter that drops lone spaces.
 */
package ui.input.text.bold;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import breath.airport.must.peer.BaseEditText;

import hyh.ph.bn.R;

import java.util.Arrays;

public class BoldEditText extends BaseEditText {
    public boolean hasSelectBold = false;
    public float hintSize = 14;
    public float inputSize = 14;

    public BoldEditText(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BoldEditText);
            hasSelectBold = typedArray.getBoolean(R.styleable.BoldEditText_select_bold, false);
            float scale = context.getResources().getDisplayMetrics().scaledDensity;
            // getDimension returns pixels, so dividing by scaledDensity gives sp, the unit
            // setTextSize(float) expects. For example, with scaledDensity 2.0, a value of 16sp
            // reads as 32px and is stored as 16. The default 14 * scale likewise comes back as 14.
            hintSize = typedArray.getDimension(R.styleable.BoldEditText_hintSize, 14 * scale) / scale;
            inputSize = typedArray.getDimension(R.styleable.BoldEditText_inputSize, 14 * scale) / scale;
            typedArray.recycle();
        }

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check runs after every edit. Because of trim, input made only of spaces
                // counts as empty, so the hint size and non-bold paint stay in place.
                if (getText().toString().trim().length() > 0) {
                    setTextSize(inputSize);
                    if (hasSelectBold)
                        getPaint().setFakeBoldText(true);
                } else {
                    setTextSize(hintSize);
                    if (hasSelectBold)
                        getPaint().setFakeBoldText(false);
                }
            }
        });

    }

    public void setHintSize() {
        // hintSize is cast to int, so 14.5 becomes 14. The true flag makes the span size
        // device-independent pixels rather than raw pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) hintSize, true);
        SpannableString hintText = new SpannableString(getHint());
        hintText.setSpan(sizeSpan, 0, hintText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setHint(new SpannedString(hintText));
    }

    public BoldEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BoldEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setHasSelectBold(boolean hasSelectBold) {
        this.hasSelectBold = hasSelectBold;
    }

    /**
     * The int is widened to float. The new size is applied only on the next text change, since the
     * watcher reads the field at that time.
     */
    public void setInputSize(int inputSize) {
        this.inputSize = inputSize;
    }

    public void setTextFilter() {
        // The existing filters are copied into an array one slot longer, so they are kept. Each
        // call appends another NoSpaceFilter.
        InputFilter[] filters = Arrays.copyOf(getFilters(), getFilters().length + 1);
        filters[filters.length - 1] = new NoSpaceFilter();
        this.setFilters(filters);
    }

    /**
     * Drops input that is a single space.
     */
    public class NoSpaceFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // Only an insertion that is exactly one space is replaced by "". Input such as "a b"
            // or two spaces passes through, because returning null accepts the source unchanged.
            if (source.toString().equals(" ")) {
                return "";
            }
            return null;
        }
    }

}
