/*
 * Static string helpers: three checks that test text against patterns from patient.StringDecoder,
 * a blank test, a filter that drops null and empty array entries, and a character-by-character
 * comparison. The methods share no state, and compareStrings hands each position to compareChars.
 */
package comfortable;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Decoded once when the class is initialised; the matching methods below decode their own
     * pattern on each call and never read this field.
     */
    public static final String PATTERN = patient.StringDecoder.decode("", "");

    public static boolean matchesPattern(String str) {
        if (str == null || str.length() < 1) {
            return false;
        }
        // The pattern is decoded and compiled again on every call, and matches() requires the
        // whole string to match, not just part of it.
        return Pattern.compile(patient.StringDecoder.decode("", "")).matcher(str).matches();
    }
    public static ArrayList<String> nonEmptyList(String[] paramArrayOfString) {
        ArrayList<String> nonEmptyList = new ArrayList<>();
        if (paramArrayOfString == null || paramArrayOfString.length <= 0) {
            return nonEmptyList;
        }
        for (String paramString : paramArrayOfString) {
            // Whitespace-only entries are kept, so {"a", null, "", " "} yields ["a", " "].
            if (paramString != null && !"".equals(paramString)) {
                nonEmptyList.add(paramString);
            }
        }
        return nonEmptyList;
    }

    public static boolean isBlank(Object paramObject) {
        if (paramObject == null || paramObject.equals("")) {
            return true;
        }
        // Other objects are judged by their toString() text, so one whose text trims to nothing
        // also counts as blank.
        String str = paramObject.toString().trim();
        return str.equals("");
    }
    public static boolean matchesRegex(String paramString) {
        if (paramString != null && !paramString.isEmpty()) {
            return paramString.matches(patient.StringDecoder.decode("", ""));
        }
        return false;
    }
    //逐字符比较到较短字符串的长度，没有差异时返回-1
    public static int compareStrings(String a, String b) {
        // Both arguments must be non-null, because toCharArray is called on them directly.
        char[] aChars = a.toCharArray();
        char[] bChars = b.toCharArray();
        // Only the shorter length is scanned, so "ab" and "abc" show no difference and fall
        // through to -1.
        int len = aChars.length < bChars.length?aChars.length:bChars.length;
        for (int i = 0; i < len; i++) {
            if (compareChars(aChars[i] , bChars[i]) !=0){
                return compareChars(aChars[i] , bChars[i]);
            }
        }
        return -1;
    }

    public static int compareChars(char a, char b) {
        // The second char is the one tested as larger: compareChars('a', 'b') gives 1 and
        // compareChars('b', 'a') gives -1.
        if (b > a) {
            return 1;
        } else if (b == a) {
            return 0;
        } else {
            return -1;
        }
    }
}
