/*
 * Stores a list in CacheHelper under a key and reads it back as a list, turning each JSON element
 * into the caller's item type with Gson.
 */
package demonstration;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/** 列表的缓存（{@link CacheHelper}）：按键存下一个列表，读出时按条目的类型还原。 */
public class ListCache {

    public static final ListCache instance = new ListCache();

    public interface LoadCallback {
        void onLoaded(Object list);
    }

    public static ListCache getInstance() {
        return instance;
    }

    public void save(String key, List<?> list) {
        CacheHelper.getInstance().put(key, list);
    }

    public void load(String key, final Class<?> itemType, final LoadCallback callback) {
        CacheHelper.getInstance().fetch(key, JsonArray.class, new CacheHelper.Callback() {
            @Override
            public void onResult(Object obj) {
                // A cached value that is still a List is passed on as it is, without conversion to
                // itemType.
                if (obj instanceof List) {
                    callback.onLoaded(obj);
                    return;
                }
                // A value that is neither a List nor a JsonArray, such as a missing entry, ends up
                // as an empty list.
                List<Object> list = new ArrayList<>();
                if (obj instanceof JsonArray) {
                    Gson gson = new Gson();
                    for (JsonElement item : (JsonArray) obj) {
                        list.add(gson.fromJson(item, itemType));
                    }
                }
                callback.onLoaded(list);
            }
        });
    }
}
