/*
 * Reads the language type again on each isAlternate call instead of keeping it.
 */
package data;

/** 界面语言：是否为另一种语言（{@link AppConfig#getLanguageType} 为 1）。 */
public class LocaleSettings {

    public static final LocaleSettings instance = new LocaleSettings();

    public static LocaleSettings getInstance() {
        return instance;
    }

    public boolean isAlternate() {
        // Only type 1 counts; 0, 2 or any other value gives false.
        return AppConfig.getInstance().getLanguageType() == 1;
    }
}
