/*
 * Static helpers for lenient number parsing, fixed-decimal formatting, rounded comparisons and
 * cached text lookup. parseFloat falls back to parseInt when its own pattern check fails. getText
 * decodes each key through TextDecoder once and then serves repeat lookups from the shared cache
 * map.
 */
package element;

import codec.TextDecoder;

import java.text.DecimalFormat;
import java.util.HashMap;

public class StringUtils {

    public static final String TEXT_PRIMARY = patient.StringDecryptor.decrypt("", "");
    public static final String TEXT_SECONDARY = patient.StringDecryptor.decrypt("", "");
    public static final String TEXT_TERTIARY = patient.StringDecryptor.decrypt("", "");

    // Decoded texts, cached by key
    public static HashMap<String,String> cache = new HashMap<>();

    /**
     * Returns 0 instead of throwing for null, empty, pattern-mismatched or out-of-range input. The
     * regex applied depends on whether the text contains a marker string, and any exception from
     * Integer.valueOf is swallowed.
     */
    public static int parseInt(String tempNumber) {
        try {
            if (tempNumber!=null&&tempNumber.length()>0){
                if (tempNumber.matches(tempNumber.contains(patient.StringDecryptor.decrypt("", "")) ? patient.StringDecryptor.decrypt("", "") : patient.StringDecryptor.decrypt("", "")))
                    return Integer.valueOf(tempNumber);
            }
        }catch (Exception e){}
        return 0;
    }

    /**
     * Negative counts throw and zero uses a separate pattern. For a positive count, the pattern
     * starts from a base piece and gains one appended piece per decimal place, so a count of 3
     * appends three times.
     */
    public static String formatDecimal(Float number, int decimal){
        if(decimal<0)
            throw new IllegalArgumentException(patient.StringDecryptor.decrypt("", ""));
        else if(decimal==0)
            return new DecimalFormat(patient.StringDecryptor.decrypt("", "")).format(number);
        String formatString = patient.StringDecryptor.decrypt("", "");
        for(int i=0;i<decimal;i++)
            formatString+=patient.StringDecryptor.decrypt("", "");
        return new DecimalFormat(formatString).format(number);
    }

    /**
     * Treats values strictly within 1e-10 of zero as zero, absorbing floating-point noise; exactly
     * 1e-10 is not zero.
     */
    public static boolean isZero(double number){
        return number<0.0000000001&&number>-0.0000000001;
    }

    public static float parseFloat(String tempNumber) {
        try {
            if (tempNumber!=null&&tempNumber.length()>0){
                // When the marker is present, only the first character is dropped, whatever it is.
                if (tempNumber.contains(patient.StringDecryptor.decrypt("", "")))
                    tempNumber = tempNumber.substring(1);

                // A matching single-character string yields 0f without parsing; a non-matching
                // string goes to parseInt, so it also ends as 0 when that check fails.
                if (tempNumber.matches(tempNumber.contains(patient.StringDecryptor.decrypt("", "")) ? patient.StringDecryptor.decrypt("", "") : patient.StringDecryptor.decrypt("", "")))
                    return tempNumber.length()>1?Float.valueOf(tempNumber):0f;
                else
                    return parseInt(tempNumber);
            }
        }catch (Exception e){}
        return 0f;
    }

    /**
     * Compares after scaling by 10^decimal and rounding, so with decimal 2, 1.004 and 1.001 both
     * become 100 and the result is false.
     */
    public static boolean lessThan(double number1,double number2,int decimal){
        double multipursed = Math.pow(10d,decimal);
        return Math.round(number1*multipursed)<Math.round(number2*multipursed);
    }

    public static boolean greaterThan(double number1,double number2,int decimal){
        double multipursed = Math.pow(10d,decimal);
        return Math.round(number1*multipursed)>Math.round(number2*multipursed);
    }

    /**
     * On the first call for a key, the text is decoded and matches of a pattern are replaced with
     * newlines. One character is stripped from each end when both end checks pass, and the result
     * is cached; later calls return the cached value. The cache is a plain HashMap with no
     * locking.
     */
    public static String getText(String key){
        String fakeText;
        if(cache.containsKey(key))
            fakeText = cache.get(key);
        else {
            fakeText = unscramble(key).replaceAll(patient.StringDecryptor.decrypt("", ""), "\n");
            if(fakeText.startsWith(patient.StringDecryptor.decrypt("", ""))&&fakeText.endsWith(patient.StringDecryptor.decrypt("", "")))
                fakeText = fakeText.substring(1,fakeText.length()-1);
            cache.put(key,fakeText);
        }
        return fakeText;
    }

    public static String unscramble(String str){
        return TextDecoder.decode(str);
    }

}
