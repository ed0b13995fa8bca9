/*
 * Keeps saved news items in a private SharedPreferences file named after this class, one JSON
 * string per key. The file is fetched through the app context on every call.
 */
package recover;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 收藏的资讯，存在本地：按资讯的键存其 JSON（标题、收藏时间等）
 */
public class CollectionManager {

    public static final CollectionManager instance = new CollectionManager();

    public static CollectionManager getInstance() {
        return instance;
    }

    public SharedPreferences prefs() {
        return advantage.App.getContext().getSharedPreferences(CollectionManager.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    public boolean isCollected(String key) {
        return prefs().contains(key);
    }

    public void addCollection(String key, String json) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // isCollected called right after sees the new key.
        prefs().edit().putString(key, json).apply();
    }

    public void removeCollection(String key) {
        prefs().edit().remove(key).apply();
    }

    public String getCollection(String key) {
        return prefs().getString(key, "");
    }
}
