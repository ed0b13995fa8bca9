/*
 * Android input filter that accepts an edit only if the resulting text keeps at most digits
 * decimals and stays in range; returning "" rejects the edit, null accepts it.
 */
package neither;

import android.text.InputFilter;
import android.text.Spanned;

/** 数字输入：小数不超过 digits 位，值不超出 [min, max]（输入中途可暂低于正的 min）；不合要求的输入不接受 */
public class DecimalInputFilter implements InputFilter {

    public final int digits;
    public final double min;
    public final double max;

    public DecimalInputFilter(int digits, double min, double max) {
        this.digits = digits;
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rebuilds the text as it would be after the edit: the kept prefix, the inserted slice and
        // the kept suffix.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        int dot = result.indexOf('.');
        // With digits 2, "12.345" has its dot at 2, so 6 - 2 - 1 = 3 fraction digits and it is
        // rejected; digits 0 rejects any dot.
        if (dot >= 0 && (digits <= 0 || result.length() - dot - 1 > digits)) {
            return "";
        }
        if (result.equals(".")) {
            return null;
        }
        try {
            double value = Double.parseDouble(result);
            // Values below min are rejected only when negative, so with min 10, typing "1" on the
            // way to "15" is accepted.
            return value > max || (value < min && value < 0) ? "" : null;
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
