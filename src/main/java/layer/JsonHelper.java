/*
 * A single static Gson, created when the class loads, for shared use.
 */
package layer;

import com.google.gson.Gson;

/**
 * 共用的 Gson
 */
public class JsonHelper {
    public static Gson gson = new Gson();
}
