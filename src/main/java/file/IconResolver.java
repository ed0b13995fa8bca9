package file;

import android.content.Context;

/** 按名字找 drawable 资源 */
public class IconResolver {

    /** 名为 name 的 drawable 的资源号；没有时为 0 */
    public static int getIconRes(Context context, String name) {
        if (context == null || name == null || name.isEmpty()) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
