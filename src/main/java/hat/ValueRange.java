/*
 * Stores a value range with its labels, filled from a property bag by parse. parse reads the two
 * labels and two digit counts, copies the min label into the display and short labels, and derives
 * both bounds from integer exponents. Fields that parse does not set keep their defaults.
 */
package hat;

public class ValueRange {

    public String name = "";
    public double maxValue = 0;

    public double minValue = 0;
    public String title = "";
    public String description = "";
    public String displayLabel = "";
    public String shortLabel = "";
    public String remark = "";
    public String unit = "";
    public String category = "";
    public String code;
    public String tag = "";
    public String minLabel = "";
    public String maxLabel = "";
    public String icon = "";
    public String extra = "";
    public String note = "";
    public int minDigits;
    public int maxDigits;
    public int type;


    public void parse(medical.PropertyBag json) {
        minLabel = json.getString(patient.StringCipher.decrypt("", ""));
        maxLabel = json.getString(patient.StringCipher.decrypt("", ""));
        minDigits = json.getInt(patient.StringCipher.decrypt("", ""));
        maxDigits = json.getInt(patient.StringCipher.decrypt("", ""));
        // The display and short labels both end up equal to minLabel.
        displayLabel = minLabel;
        shortLabel = displayLabel;
        // bounds are given as powers of ten
        minValue = Math.pow(10.0, -json.getInt(patient.StringCipher.decrypt("", "")));
        // The min exponent is negated and the max is not. A min exponent of 2 gives minValue 0.01,
        // and a max exponent of 3 gives maxValue 1000.
        maxValue = Math.pow(10.0, json.getInt(patient.StringCipher.decrypt("", "")));

    }
}
