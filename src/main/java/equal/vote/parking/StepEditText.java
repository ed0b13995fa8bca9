/*
 * A numeric EditText that the user can type into or step up and down, holding a numeric value with
 * an optional trailing unit suffix. Typed edits pass through a length filter and a digit-pattern
 * filter built by setDigits. The step methods read the current value via getValueString and
 * getValue, add or subtract minStep (or minStep times multipleSteps), clamp the result to
 * [minValue, maxValue], format it to decimalDigits places and write it back with suffix appended.
 * The configuration fields are plain mutable state read on each step, so setters take effect on
 * the next call.
 */
package equal.vote.parking;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import breath.airport.must.peer.BaseEditText;

import hyh.ph.bn.R;

import java.util.regex.Pattern;

import patient.StringDecoder;

import roll.NumberUtil;

import struggle.NumberFormatter;

public class StepEditText extends ui.input.text.bold.BoldEditText {

    public final String emptyText = StringDecoder.decode("", "");
    public double minStep;
    public double maxValue;
    public double minValue;
    public int integerDigits = 7;
    public int decimalDigits = 2;
    /**
     * Factor applied to minStep by increaseByMultiple and decreaseByMultiple, e.g. 0.01 × 5 = 0.05
     * per press.
     */
    public float multipleSteps = 5.0f;
    public String suffix = "";
    /**
     * Text written by increase and decrease when the field is empty and minValue was never set.
     */
    public String defaultValue = "";
    /**
     * Switches isEmptyValue from "value equals zero" to "text is empty".
     */
    public boolean warnEnabled = false;
    public AfterTextChangedListener listener = null;

    public StepEditText(Context context) {
        super(context);
        // Default step is the float 0.01 widened to double.
        minStep = 0.009999999776482582;
        maxValue = Double.MAX_VALUE;
        // Double.MIN_VALUE is the smallest positive double, not a negative bound; increase and
        // decrease treat it as "no minimum set", and clamp still floors values at it.
        minValue = Double.MIN_VALUE;
        init();
    }

    public StepEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        minStep = 0.009999999776482582;
        maxValue = Double.MAX_VALUE;
        minValue = Double.MIN_VALUE;
        init();
    }

    public StepEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        minStep = 0.009999999776482582;
        maxValue = Double.MAX_VALUE;
        minValue = Double.MIN_VALUE;
        init();
    }

    /**
     * True when the text is empty or its value is equal to zero under NumberUtil.isEqual with
     * limit as the third argument.
     */
    public boolean isWithinLimit(int limit) {
        String number = getText().toString();
        if (number.length() <= 0 || number.equals(StringDecoder.decode("", ""))) {
            return true;
        }
        if (NumberUtil.isEqual(NumberUtil.toDouble(getTextValue()), 0.0, limit)) {
            return true;
        }
        return false;
    }

    public Float getFloatValue() {
        return Float.valueOf(getValueString());
    }

    public int getIntValue() {
        return NumberUtil.toInt(getValueString());
    }

    public String getTextValue() {
        String str = getText().toString();
        // Whenever the resource suffix string appears anywhere in the text, exactly one last
        // character is dropped, whatever the suffix length.
        if (str.contains(chairman.TextHelper.clean(getContext().getResources().getString(R.string.order_title_suff)))) {
            return str.substring(0, str.length() - 1);
        }
        return str;
    }

    public double getValue() {
        return NumberUtil.parseValue(getValueString());
    }

    // Text without the trailing unit suffix.
    public String getValueString() {
        String value;
        String str = getText().toString();
        if (str.length() <= 0 || str.equals(StringDecoder.decode("", ""))) {
            value = StringDecoder.decode("", "");
        } else if (str.contains(chairman.TextHelper.clean(getContext().getResources().getString(R.string.order_title_suff)))) {
            value = str.substring(0, str.length() - 1);
        } else {
            value = str;
        }
        return value;
    }

    @TargetApi(11)
    public void init() {
        setInputType(8194);
        // Field initializers have already run, so this applies max length 7, 7 integer digits and
        // 2 decimal digits.
        setDigits(7, this.integerDigits, this.decimalDigits);
        setCursorVisible(true);
        setImeOptions(33554433);
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is read on every change, so one set later through
                // setAfterTextChangedListener still receives events.
                if (listener != null) {
                    listener.afterTextChanged(StepEditText.this, s);
                }
            }
        });
    }

    public void increase() {
        // On an empty value, an unset minimum shows defaultValue and a nonzero minimum shows
        // minValue itself; a minimum equal to zero to 2 places falls through and steps from the
        // parsed value.
        if (isEmptyValue()) {
            if (minValue == Double.MIN_VALUE) {
                setTextValue(defaultValue);
                return;
            } else if (!NumberUtil.isEqual(minValue, 0.0, 2)) {
                setTextValue(formatValue(minValue));
                return;
            }
        }
        // Example: text "1.50", minStep 0.01, maxValue 100 gives 1.51, formatted to 2 decimals and
        // written as "1.51" plus suffix.
        setTextValue(formatValue(clamp(Double.valueOf(getValue()).doubleValue() + minStep)));
    }

    // Keeps the value within [minValue, maxValue].
    public final double clamp(double value) {
        // Example: maxValue 100, value 100.5 becomes 100; value below minValue returns minValue
        // directly.
        if (value > maxValue) {
            value = maxValue;
        } else if (value < minValue) {
            return minValue;
        }
        return value;
    }

    public void decrease() {
        if (isEmptyValue()) {
            // Unlike increase, a set minimum is shown even when it is zero.
            if (minValue == Double.MIN_VALUE) {
                setTextValue(defaultValue);
                return;
            } else {
                setTextValue(formatValue(minValue));
                return;
            }
        }
        setTextValue(formatValue(clamp(Double.valueOf(getValue()).doubleValue() - minStep)));
    }

    public void decreaseByMultiple() {
        // No sentinel check here: an empty value always shows minValue formatted, even if minValue
        // is still Double.MIN_VALUE.
        if (isEmptyValue()) {
            setTextValue(formatValue(minValue));
        } else {
            setTextValue(formatValue(clamp(Double.valueOf(getValue()).doubleValue() - minStep * multipleSteps)));
        }
    }

    public String formatValue(double value) {
        // A new formatter is built per call, so a changed decimalDigits applies immediately.
        return new NumberFormatter(decimalDigits).format(value);
    }

    public void increaseByMultiple() {
        // No empty-value branch: an empty or zero value steps from the parsed value, e.g. 0 + 0.01
        // × 5 = 0.05.
        setTextValue(formatValue(clamp(Double.valueOf(getValue()).doubleValue() + minStep * multipleSteps)));
    }

    // A warning field counts as empty only when it has no text; otherwise a zero value counts as empty.
    public final boolean isEmptyValue() {
        if (warnEnabled) {
            return isTextEmpty();
        }
        // Exact comparison, so a value like 0.001 is not treated as empty.
        return Double.valueOf(getValue()).doubleValue() == 0.0;
    }

    public void setDigits(int maxlength, int integer, int decimal) {
        integerDigits = integer;
        decimalDigits = decimal;
        // setFilters replaces every earlier filter, so both filters must be passed together on
        // each call.
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxlength), new DigitsInputFilter(integer, decimal)});
    }

    @Override
    public void setEnabled(boolean enable) {
        // Every plain setEnabled call passes true for needChangeBg.
        setEnabled(enable, true);
    }

    public void setEnabled(boolean enable, boolean needChangeBg) {
        if (enable) {
            // Re-enabling reapplies the filters with the current integerDigits and decimalDigits.
            setDigits(7, integerDigits, decimalDigits);
        } else if (needChangeBg) {
            setBackgroundColor(0);
            setGravity(17);
        }
        super.setEnabled(enable);
    }

    public void setTextValue(String text) {
        // suffix is appended on every write, so getValueString must strip it before parsing.
        setText(text + suffix);
    }

    public boolean isTextEmpty() {
        return getText().toString().equals("");
    }

    // Rejects edits whose resulting text does not match the digit pattern.
    public final class DigitsInputFilter implements InputFilter {
        public Pattern pattern;

        public DigitsInputFilter(int integer, int decimal) {
            // Two pattern forms are built, one for integer-only input when decimal is 0 and one
            // with a fractional part bounded by decimal.
            if (decimal == 0) {
                pattern = Pattern.compile(StringDecoder.decode("", "") + integer + StringDecoder.decode("", ""));
            } else {
                pattern = Pattern.compile(StringDecoder.decode("", "") + integer + StringDecoder.decode("", "") + decimal + StringDecoder.decode("", ""));
            }
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text as it would read after the edit, e.g. dest "12.3" with dstart = dend
            // = 4 and source "4" gives "12.34".
            String value = dest.subSequence(0, dstart).toString() + source.toString() + dest.subSequence(dend, dest.length());
            if (pattern.matcher(value).matches()) {
                // Returning null keeps the edit as typed; returning the empty string discards the
                // inserted text.
                return null;
            }
            return "";
        }
    }

    public String getStrValue(){
        return getText().toString();
    }

    public void setAfterTextChangedListener(AfterTextChangedListener listener) {
        this.listener = listener;
    }

    public void setDecimalDigits(int decimalDigits) {
        // Integer digits are reset to 7 here along with the new decimal count.
        setDigits(7, 7, decimalDigits);
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setIsWarnEdittext(boolean warnEnabled) {
        this.warnEnabled = warnEnabled;
    }

    public void setMax(double maxValue) {
        this.maxValue = maxValue;
    }

    public void setMin(double minExchangeValue) {
        minValue = minExchangeValue;
    }

    public void setMinSteps(double minSteps) {
        minStep = minSteps;
    }

    public void setMultipleSteps(int multipleSteps) {
        // The int is stored as float and multiplied with the double minStep in the multiple-step
        // methods.
        this.multipleSteps = (float) multipleSteps;
    }

    public void setSuffixStr(String suffixStr) {
        suffix = suffixStr;
    }

    public interface AfterTextChangedListener {

        void afterTextChanged(EditText editText, Editable editable);
    }
}
