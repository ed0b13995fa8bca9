/*
 * Builds one DecimalFormat at construction and uses it for every value, whatever entry, set or
 * viewport is passed.
 */
package vacation;

import java.text.DecimalFormat;

/**
 * 默认的数值格式：保留给定的小数位数，千位分组
 */
public class PrimaryComponent implements both.ValueFormatter {

    public DecimalFormat format;

    public PrimaryComponent(int digits) {
        // For digits 2 this builds ".00", giving the pattern ###,###,###,##0.00, so 1234.5 prints
        // as 1,234.50 in a US-style locale; for digits 0 or less no decimal point is added.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            if (i == 0) {
                b.append('.');
            }
            b.append('0');
        }
        format = new DecimalFormat("###,###,###,##0" + b);
    }

    @Override
    public String getFormattedValue(float value, law.ChartEntry entry, int dataSetIndex, against.ViewPortHandler viewPortHandler) {
        return format.format(value);
    }
}
