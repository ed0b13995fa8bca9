/*
 * Converts text to Traditional Chinese with ICU's Hans-Hant transliteration, but only when the
 * first app locale is Chinese and Traditional.
 */
package chairman;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * 界面文字按当前语言转换：繁体中文环境下把简体字转为繁体，其他语言原样返回
 */
public class TextConverter {

    public static String convert(String text) {
        if (text == null) {
            // Null input is returned as null.
            return null;
        }
        Locale locale = advantage.ResUtils.getResources().getConfiguration().getLocales().get(0);
        String country = locale.getCountry();
        // Traditional means the Hant script or the region TW, HK or MO, so zh-TW is converted,
        // while zh-CN and en-HK come back unchanged.
        boolean traditional = "Hant".equals(locale.getScript())
                || "TW".equals(country) || "HK".equals(country) || "MO".equals(country);
        if (!"zh".equals(locale.getLanguage()) || !traditional) {
            return text;
        }
        return Transliterator.getInstance("Hans-Hant").transliterate(text);
    }
}
