/*
 * Static string helpers for display: shortening or masking text by its length, checking a URL
 * against a decoded pattern, reducing a URL to its host, and filtering blank values. The marker
 * strings, patterns and replacements are produced by patient.StringDecoder.decode at each call, so
 * their literal values are not visible in these methods. formatDigits picks a pattern by length
 * band and hands it to replaceAllIn, and formatTail only shortens a URL that matchesPattern
 * accepts.
 */
package send;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHelper {
    /**
     * Decoded once, when the class is initialized, and shared by all callers.
     */
    public static final String PLACEHOLDER = patient.StringDecoder.decode("","");

    /**
     * Inserts a marker after the first three characters; text longer than seven
     * keeps only its last four characters after the marker.
     */
    public static String formatGroups(String s) {
        // Null is treated as empty text, which takes the short branch and only gets the marker
        // appended.
        if (s == null) {
            s = "";
        }

        int size = s.length();
        String format_text = "";

        // For a 10-character string the last branch keeps characters 0 to 2, adds the marker, then
        // keeps characters 6 to 9, since size - 4 is 6.
        if (size <= 3) {
            format_text = s + patient.StringDecoder.decode("","");
        } else if (size <= 7) {
            format_text = s.substring(0, 3) + patient.StringDecoder.decode("","") + s.substring(3);
        } else {
            format_text = s.substring(0, 3) + patient.StringDecoder.decode("","") + s.substring(size - 4);
        }

        return format_text;
    }

    /**
     * Applies a replacement chosen by the length of the text.
     */
    public static String formatDigits(String s) {
        String format_text = "";

        if (s == null) {
            s = "";
        }

        int size = s.length();
        String newPhone = "";
        // Lengths 0 and 1 ignore the input and return the decoded value alone; each longer length
        // band gets its own pattern, applied to the input through replaceAllIn.
        if (size <= 1) {
            newPhone = patient.StringDecoder.decode("","");
        } else if (size == 2) {
            newPhone = replaceAllIn(s, patient.StringDecoder.decode("",""));
        } else if (size >= 3 && size <= 6) {
            newPhone = replaceAllIn(s, patient.StringDecoder.decode("",""));
        } else if (size == 7) {
            newPhone = replaceAllIn(s, patient.StringDecoder.decode("",""));
        } else if (size == 8) {
            newPhone = replaceAllIn(s, patient.StringDecoder.decode("",""));
        } else if (size == 9) {
            newPhone = replaceAllIn(s, patient.StringDecoder.decode("",""));
        } else if (size == 10) {
            newPhone = replaceAllIn(s, patient.StringDecoder.decode("",""));
        } else if (size >= 11) {
            newPhone = replaceAllIn(s, patient.StringDecoder.decode("",""));
        }


        format_text = newPhone;

        return format_text;
    }

    public static String formatTail(String url) {

        int index = url.lastIndexOf(patient.StringDecoder.decode("",""));
        // Shortens only when the whole URL matches the pattern, the marker occurs, and there are
        // more than 8 characters; it then keeps the first three characters, a marker, and
        // everything from the last marker on, and otherwise returns the URL unchanged.
        if(matchesPattern(url) && index > -1 && url.length() > 8){
            return url.substring(0,3) + patient.StringDecoder.decode("","") + url.substring(index);
        }else{
            return url;
        }

    }

    public static boolean matchesPattern(String url) {
        // The regex is compiled anew on every call, and matches() requires the entire string to
        // fit it, not just a part.
        String regex = patient.StringDecoder.decode("","");
        Pattern pattern = Pattern.compile(regex);
        Matcher match = pattern.matcher(url);

        return match.matches();
    }

    public static boolean isBlank(Object target) {
        // equals("") can only be true for a String; any other object is judged by its trimmed
        // toString, so a value whose text is only spaces also counts as blank.
        boolean isBlank = (target == null || target.equals("") || target.toString().trim().equals(""));
        return isBlank;
    }

    public static ArrayList<String> nonEmptyList(String[] array) {
        ArrayList<String> strings = new ArrayList<String>();

        // A null or empty array yields an empty list, never null; null and empty elements are
        // skipped and the rest keep their order.
        if (array != null && array.length > 0) {
            for (String tmp : array) {
                if (tmp != null && !"".equals(tmp)) {
                    strings.add(tmp);
                }
            }
        }
        return strings;
    }

    /**
     * Returns the host (with port, if any) of the URL, shortened before the last
     * occurrence of a marker; empty when the URL is invalid or has no host.
     */
    public static String extractHost(String resourceUrl) {
        try {
            URL url = new URL(resourceUrl);
            String host = url.getHost();
            // getPort returns -1 when the URL names no port, so only an explicit port is appended
            // to the host.
            int port = url.getPort();
            if (port != -1) {
                host = host + patient.StringDecoder.decode("","") + port;
            }
            production.Logger.log(patient.StringDecoder.decode("","") + host);

            if(TextUtils.isEmpty(host)){
                return "";
            }

            // When the marker occurs in the host, the three characters just before its last
            // occurrence are replaced by another decoded string, and the text from the marker
            // onward is kept.
            if (host.contains(patient.StringDecoder.decode("",""))) {
                int loc = host.lastIndexOf(patient.StringDecoder.decode("",""));
                host = host.substring(0, loc-3) + patient.StringDecoder.decode("","") + host.substring(loc,host.length());
            }

            production.Logger.log(patient.StringDecoder.decode("","") + host);
            return host;

        } catch (MalformedURLException e) {
            return "";
        }

    }


    /**
     * Masks all but the first four and the last two characters of text longer than twelve.
     */
    public static String maskMiddle(String data) {
        StringBuilder result = new StringBuilder();
        int length = data.length();

        // A 14-character string keeps indices 0 to 3 and 12 to 13 and masks the eight in between;
        // strings of 12 or fewer characters are returned as given.
        if (length > 12) {
            for (int i = 0; i < length; i++) {
                char c = data.charAt(i);
                if (i >= 4 && i < length - 2) {
                    result.append('*');
                } else {
                    result.append(c);
                }
            }
            data = result.toString();
        }

        return data;
    }

    public static String replaceAllIn(String str, String pattern) {
        // String.replaceAll reads this decoded value as a replacement template, so any dollar sign
        // or backslash in it is interpreted, not copied.
        String replace = patient.StringDecoder.decode("","");
        return str.replaceAll(pattern,replace);
    }

    public static String prefixIfOne(String text, int number) {
        // Only the value 1 adds the decoded prefix; every other number returns the text untouched.
        if (number == 1) {
            return patient.StringDecoder.decode("","") + text;
        }
        return text;
    }

}
