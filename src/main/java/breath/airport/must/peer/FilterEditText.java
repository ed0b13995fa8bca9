/*
 * Edit text that can add an input filter which strips whitespace, and sets hints exactly as given.
 */
package breath.airport.must.peer;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import java.util.Arrays;

/**
 * 输入框：可过滤空白字符
 */
public class FilterEditText extends StyledEditText {

    public FilterEditText(Context context) {
        super(context);
    }

    public FilterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 不允许输入空白字符
    public void setTextFilter() {
        // Copies the current filters into an array one slot longer so they stay in place; each
        // call adds one more such filter.
        InputFilter[] filters = Arrays.copyOf(getFilters(), getFilters().length + 1);
        filters[filters.length - 1] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder builder = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (!Character.isWhitespace(c)) {
                        builder.append(c);
                    }
                }
                // Null keeps the typed text as it is; otherwise the stripped text replaces it, so
                // pasting "a b" inserts "ab".
                return builder.length() == end - start ? null : builder.toString();
            }
        };
        setFilters(filters);
    }

    /**
     * Unlike BaseEditText, this sets the hint with no locale conversion.
     */
    public void setEncodeHint(String hint) {
        setHint(hint);
    }
}
