/*
 * lastSendTime is the only state and is shared by every imprudent caller, so one send holds back
 * all other sends for a second.
 */
package define;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import data.ChairHand;

/**
 * 通用工具：防重复点击、登录判断、日期格式
 */
public class JetSelf {

    public static long lastSendTime = 0;

    /**
     * 两次点击间隔太短时返回 true
     */
    public static boolean hulda() {
        return campus.UiHelper.isFastClick();
    }

    /**
     * 两次发送间隔太短时返回 true
     */
    public static synchronized boolean imprudent() {
        long now = System.currentTimeMillis();
        // If lastSendTime is 5000, a call at 5600 returns true without moving the window, and a
        // call at 6000 returns false and sets lastSendTime to 6000. The first call passes because
        // the field starts at 0.
        if (now - lastSendTime < 1000) {
            return true;
        }
        lastSendTime = now;
        return false;
    }

    /**
     * 是否已登录（有登录凭证）
     */
    public static boolean helix() {
        return !TextUtils.isEmpty(ChairHand.laparotome().nous);
    }

    /**
     * 日期格式 yyyy-MM-dd
     */
    public static String munich(Date date) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
