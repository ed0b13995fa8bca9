package file;

import android.content.Context;

/** 按名字取图标（{@link IconResolver}）：名为 name 的 drawable，没有时为 0 */
public class ThemeResolver {

    public static int resolve(Context context, String name) {
        return IconResolver.getIconRes(context, name);
    }
}
