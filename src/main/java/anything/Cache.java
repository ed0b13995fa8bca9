/*
 * Keeps one mutable static string shared across the app; it stays null until something assigns it.
 */
package anything;

/**
 * 最近一次在行情菜单里选中的菜单键
 */
public class Cache {

    public static String lastKey;
}
