package layer;

import com.google.gson.Gson;

/**
 * 共用的 Gson 在改名后的调用方所用的名字下（即 {@link GsonHolder#gson}）
 */
public class JetSelf {
    public static Gson hula = GsonHolder.gson;
}
