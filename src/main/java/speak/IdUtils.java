/*
 * Static helpers for identity-number strings: copying one to the system clipboard, matching it
 * against a regular expression, checking its length, and judging from the eight characters after
 * position 6 of an 18-character value whether that birth date is at least 18 years ago. The
 * methods share no state and can be called in any order.
 */
package speak;

import android.content.ClipData;
import android.content.ClipboardManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IdUtils {

    /**
     * Any failure in the service lookup, cast or clip setting returns false instead of throwing.
     */
    public static boolean copyToClipboard(String idCard) {
        try {
            ClipboardManager clipboard = (ClipboardManager) advantage.SdkApplication.getInstance().getSystemService(patient.JetSelf.ventrodorsal("", ""));
            ClipData clip = ClipData.newPlainText(patient.JetSelf.ventrodorsal("", ""), idCard);
            clipboard.setPrimaryClip(clip);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isValidFormat(String str) {
        if (str == null) {
            return false;
        }
        // The pattern is compiled on every call, and matches() requires the whole string to fit,
        // not just part of it.
        Pattern pattern = Pattern.compile(patient.JetSelf.ventrodorsal("", ""));
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }


    public static boolean isAdult(String idCard) {
        // Starts true, so input that is not 18 characters long, or any exception swallowed below,
        // yields true.
        boolean flag = true;
        try {
            if (idCard.length() == 18) {
                // Characters 6 to 13 hold the birth date; for example, "20050315" is split into
                // "2005", "03" and "15", joined by the separator string so that sdf2 can parse it.
                String birthday = idCard.substring(6, idCard.length() - 4);
                birthday = birthday.substring(0, 4) + patient.JetSelf.ventrodorsal("", "") + birthday.substring(4, 6) + patient.JetSelf.ventrodorsal("", "") + birthday.substring(6, 8);
                SimpleDateFormat sdf2 = new SimpleDateFormat(patient.JetSelf.ventrodorsal("", ""));

                Date date = null;
                try {
                    date = sdf2.parse(birthday);
                } catch (ParseException e) {
                }
                Calendar curr = Calendar.getInstance();
                Calendar born = Calendar.getInstance();
                born.setTime(date);

                Integer yearBirth = born.get(Calendar.YEAR);
                Integer yearCurr = curr.get(Calendar.YEAR);

                Integer year = yearCurr - yearBirth;

                // The year difference decides unless it is exactly 18; then the month, and finally
                // the day, break the tie, so a birthday falling today (day 0) counts as adult.
                if (year > 18) {
                    flag = true;
                } else if (year < 18) {
                    flag = false;
                } else {

                    Integer monthBirth = born.get(Calendar.MONTH);
                    Integer monthCurr = curr.get(Calendar.MONTH);
                    Integer month = monthCurr - monthBirth;

                    if (month > 0) {
                        flag = true;
                    } else if (month < 0) {
                        flag = false;
                    } else {

                        Integer dayOfMonthBirth = born.get(Calendar.DAY_OF_MONTH);
                        Integer dayOfMonthCurr = curr.get(Calendar.DAY_OF_MONTH);
                        Integer day = dayOfMonthCurr - dayOfMonthBirth;

                        if (day < 0) {
                            flag = false;
                        } else {
                            flag = true;
                        }
                    }

                }

            }
        } catch (Exception ignored) {

        }
        return flag;
    }


    /**
     * Accepts only lengths 7, 8, 10, 15 and 18; a null argument throws NullPointerException.
     */
    public static boolean isValidLength(String str) {
        return str.length() == 7 || str.length() == 8 || str.length() == 10 || str.length() == 15 || str.length() == 18;
    }
}
