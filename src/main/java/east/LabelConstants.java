/*
 * Holds label text that is decrypted once through StringCipher when the class is first loaded, a
 * set of numbered option values, and a helper that puts a number in front of text chosen by the
 * current AppConfig mode and flags. Static fields are filled in declaration order during class
 * initialization, so readers see the decrypted strings on first access, while buildLabel reads
 * AppConfig again on every call.
 */
package east;

import data.AppConfig;
import patient.StringCipher;

/**
 * 标签常量类
 */
public class LabelConstants {
    // 标签文案常量
    public static final String LABEL_1 = StringCipher.decrypt("", "");
    public static final String LABEL_2 = StringCipher.decrypt("", "");
    public static final String LABEL_3 = StringCipher.decrypt("", "");
    public static final String LABEL_4 = StringCipher.decrypt("", "");
    public static final String LABEL_5 = StringCipher.decrypt("", "");
    public static final String LABEL_6 = StringCipher.decrypt("", "");
    public static final String LABEL_7 = StringCipher.decrypt("", "");
    public static final String LABEL_8 = StringCipher.decrypt("", "");
    public static final String LABEL_9 = StringCipher.decrypt("", "");
    public static final String LABEL_10 = StringCipher.decrypt("", "");
    public static final String LABEL_11 = StringCipher.decrypt("", "");
    public static final String LABEL_12 = StringCipher.decrypt("", "");

    // 选项索引常量
    public static int OPTION_1 = 1;
    /**
     * The option fields are plain static ints, not final constants, so their values are read at
     * run time and any class can reassign them.
     */
    public static int OPTION_2 = 2;
    public static int OPTION_3 = 3;
    public static int OPTION_4 = 4;
    public static int OPTION_5 = 5;
    public static int OPTION_6 = 6;
    public static int OPTION_7 = 7;
    public static int OPTION_8 = 8;
    public static int OPTION_9 = 9;
    public static int OPTION_10 = 10;

    public static int OPTION_12 = 12;
    public static int OPTION_13 = 13;
    public static int OPTION_14 = 14;
    public static int OPTION_15 = 15;

    public static int OPTION_17 = 17;

    // 其他常量
    public static String TITLE = StringCipher.decrypt("", "");

    /**
     * TITLE and SUBTITLE are also non-final and are decrypted once at class initialization, like
     * the labels above.
     */
    public static String SUBTITLE = StringCipher.decrypt("", "");

    /**
     * 根据序号拼接标签文案
     * @param index 序号
     * @return 标签文案
     */
    public static String buildLabel(int index) {
        // Branches are tested in order. Mode 0 gives the index followed by one decrypted piece,
        // with no app name. Mode 2, then primaryMode false, then secondaryMode false, then the
        // final case each place appName between two decrypted pieces. For example, mode 1 with
        // primaryMode true and secondaryMode false takes the fourth branch.
        return AppConfig.getInstance().getMode() == 0 ? index + StringCipher.decrypt("", "")
                : AppConfig.getInstance().getMode() == 2
                ? index + StringCipher.decrypt("", "") + AppConfig.getInstance().appName
                + StringCipher.decrypt("", "")
                : !AppConfig.getInstance().primaryMode
                ? index + StringCipher.decrypt("", "") + AppConfig.getInstance().appName
                + StringCipher.decrypt("", "")
                : !AppConfig.getInstance().secondaryMode
                ? index + StringCipher.decrypt("", "") + AppConfig.getInstance().appName
                + StringCipher.decrypt("", "")
                : index + StringCipher.decrypt("", "") + AppConfig.getInstance().appName
                + StringCipher.decrypt("", "");
    }
}
