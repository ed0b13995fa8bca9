/*
 * Static helpers for JSON handling and UI. fillWell and parseInto flatten JSON into string maps in
 * SpinWell models, and parseInto adds one model per array element to a WishMoral. isRapidClick
 * debounces clicks through a shared static timestamp. The rest check strings for digits or JSON
 * brackets and hide the soft keyboard.
 */
package operating;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 系统工具类
 *
 */
public class NuclearGreatest {
    /**
     * Shared by every caller of isRapidClick and starts at 0, so the first call sees a huge gap
     * and returns false.
     */
    public static long lastClickTime;
    /**
     * Debounce window in milliseconds used by isRapidClick.
     */
    public static long debounceMillis = 500;

    /**
     * 将JSONObject中的值写入模型
     *
     * @param m
     * @param json
     */
    public static void fillWell(SpinWell m, JSONObject json) {
        // Nested objects recurse into the same model, so an inner key overwrites an outer key of
        // the same name. Arrays and other value types are skipped.
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            String key = it.next();
            Object obj = json.opt(key);
            if (obj instanceof String) {
                m.put(key, (String) obj);
            } else if (obj instanceof Integer) {
                m.put(key, String.valueOf((int) obj));
            } else if (obj instanceof Long) {
                m.put(key, String.valueOf((long) obj));
            } else if (obj instanceof Boolean) {
                // Booleans are stored as "1"/"0", matching what SpinWell.getBoolean and setBoolean
                // use.
                m.put(key, ((boolean) obj) ? "1" : "0");
            } else if (obj instanceof Double) {
                m.put(key, String.valueOf((double) obj));
            } else if (obj instanceof JSONObject) {
                fillWell(m, (JSONObject) obj);
            }
        }
    }

    /**
     * 防止重复点击
     *
     * @return 是否快速重复点击
     */
    public static boolean isRapidClick() {
        // The timestamp is updated on every call, even rapid ones. With calls at 1000 and 1300 ms
        // the gap is 300, which is under 500, so the result is true. A gap of 0, from two calls in
        // the same millisecond, returns false.
        long timeD = System.currentTimeMillis() - lastClickTime;
        lastClickTime = System.currentTimeMillis();
        return timeD > 0 && timeD < debounceMillis;
    }

    /**
     * 判断是否全部由数字组成
     *
     * @param str
     * @return
     */
    public static boolean isDigits(String str) {
        // The "*" lets the empty string match, so "" gives true. A null str throws from matcher.
        return Pattern.compile("[0-9]*")
                .matcher(str)
                .matches();
    }

    /**
     * 将JSON数据解析到列表模型中
     *
     * @param dst
     * @param src
     */
    public static void parseInto(WishMoral dst, Object src) {
        //JSONObject转换为JSONArray
        JSONArray oa = null;
        // Any exception is swallowed, and dst keeps whatever models were added before the failure.
        try {
            if (src != null) {
                // A JSONObject is wrapped as a one-element array. A scalar source becomes an empty
                // array and adds nothing. A null source leaves dst untouched.
                if (src instanceof JSONArray) {
                    oa = (JSONArray) src;
                } else if (src instanceof JSONObject) {
                    oa = new JSONArray();
                    oa.put(src);
                } else {
                    oa = new JSONArray();
                }
            }
            if (oa != null) {    //-- 格式转化:JSONArray 到 SpinWell
                for (int i = 0, l2 = oa.length(); i < l2; i++) {
                    Object obj = oa.opt(i);
                    // JSONObject.NULL is not Java null, so such elements pass this check and are
                    // added as empty models.
                    if (obj == null) {
                        continue;
                    } //-- 跳过空值
                    SpinWell m2 = new SpinWell();//--模型
                    // Scalar elements are stored under the key "text" through setText.
                    if (obj instanceof String) {//字符串
                        m2.setText((String) obj);
                    } else if (obj instanceof Integer) {//Int
                        m2.setText(String.valueOf((int) obj));
                    } else if (obj instanceof Long) {//Long
                        m2.setText(String.valueOf((long) obj));
                    } else if (obj instanceof Boolean) {//布尔
                        m2.setText(((boolean) obj) ? "1" : "0");
                    } else if (obj instanceof Double) {//小数
                        m2.setText(String.valueOf((double) obj));
                    } else if (obj instanceof JSONObject) {//Json对象
                        fillWell(m2, (JSONObject) obj);
                    }

                    // dst.add may skip this model when its uniqueKey value is already present.
                    dst.add(m2);
                }
            }
        } catch (Exception ex) {
        }

    }

    /**
     * 判断是否为JSON字符串
     *
     * @param json
     * @return
     */
    public static boolean isJsonLike(String json) {
        if (json == null || json.length() < 1) {
            return false;
        }
        // Only the first and last characters are checked, so "{x}" gives true and "{]" gives
        // false. The content is not parsed.
        if (json.startsWith("{") && json.endsWith("}")) {
            return true;
        }
        if (json.startsWith("[") && json.endsWith("]")) {
            return true;
        }
        return false;
    }

    /**
     * 隐藏软键盘
     *
     * @param a
     */
    public static void hideKeyboard(Activity a) {
        final InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's window token, so it works whichever view currently has focus.
            imm.hideSoftInputFromWindow(a.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    // The callers' names for isJsonLike, parseInto and isDigits.
    public static boolean munich(String json) {
        return isJsonLike(json);
    }

    public static void imprudent(WishMoral dst, Object src) {
        parseInto(dst, src);
    }

    public static boolean hulda(String str) {
        return isDigits(str);
    }
}
