/*
 * Joins the OS release, manufacturer and model with spaces after "Android".
 */
package env;

import android.os.Build;

/** 运行环境的描述：系统版本与机型。 */
public class Environment {
    public String describe() {
        return "Android " + Build.VERSION.RELEASE + " " + Build.MANUFACTURER + " " + Build.MODEL;
    }
}
