/*
 * Each instance gets a new Gson and advantage.App's context when it is constructed.
 */
package dead;

import android.content.Context;

import com.google.gson.Gson;

/**
 * 管理类基类：应用上下文与 json 转换
 */
public abstract class BaseManager {

    public Gson gson = new Gson();
    public Context context = advantage.App.getContext();
}
