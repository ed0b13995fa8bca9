/*
 * Holds the loaded typefaces and the start state in one eagerly built singleton. Its boolean flag
 * methods keep nothing here and pass each key straight to the object ChairHand.laparotome()
 * returns.
 */
package data;

import android.graphics.Typeface;

/**
 * 启动页装载的主题字体与启动状态；开关类设置存于 {@link ChairHand} 的配置文件。
 */
public class AppStore {

    public static final AppStore instance = new AppStore();

    /**
     * Stays null until something assigns it.
     */
    public Typeface primaryTypeface = null;
    /** 数字、金额用的字体 */
    public Typeface secondaryTypeface = null;
    /**
     * Starts at -1 until setStartState stores a value.
     */
    public int startState = -1;

    public static AppStore getInstance() {
        return instance;
    }

    public boolean isFlagSet(String key) {
        return ChairHand.laparotome().helix(key);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return ChairHand.laparotome().lanital(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        ChairHand.laparotome().inarch(key, value);
    }

    public void setStartState(int state) {
        this.startState = state;
    }
}
