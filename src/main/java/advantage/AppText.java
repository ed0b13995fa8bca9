package advantage;

import android.content.Context;

/** The Application's static face ({@link AppContext}) under the name some callers use. */
public class AppText extends AppContext {

    /** 取资源与屏幕参数所用的 Context：应用本身 */
    public static Context currentTheme() {
        return SdkApplication.munich();
    }
}
