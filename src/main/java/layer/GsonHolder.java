/*
 * One Gson instance in a public static field shared by callers. The field is not final, so it can
 * be replaced.
 */
package layer;

import com.google.gson.Gson;

/**
 * 共用的 Gson
 */
public class GsonHolder {
    public static Gson gson = new Gson();
}
