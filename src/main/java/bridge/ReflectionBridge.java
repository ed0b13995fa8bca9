/*
 * Loads a class whose name is resolved through StringCipher when this class initializes, creates
 * one instance with its no-argument constructor, and looks up four public methods that each take a
 * Context. Callers run them through invokeString, which returns the result as a String or null. A
 * failure in the static block is logged, and every field assigned after the failure stays null.
 * isAvailable and the null checks in invokeString guard the calls made later.
 */
package bridge;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * 通过反射调用接口的工具类
 */
public class ReflectionBridge {
    public static Class<?> targetClass;
    // 反射对象
    public static Object instance;
    // 反射方法
    public static Method primaryMethod = null;
    public static Method secondaryMethod = null;
    public static Method tertiaryMethod = null;
    public static Method quaternaryMethod = null;

    public static final String TAG = cipher.StringCipher.decode("","");

    // 初始化：获取反射对象和方法
    static {
        try {
            // 获取类的 Class 对象
            targetClass = Class.forName(cipher.StringCipher.decode(
                    "",
                    ""
            ));
            // 创建实例（假设有无参构造函数）
            instance = targetClass.newInstance();

            // Lookups run in order after the instance exists, so one missing method stops all the
            // lookups after it.
            primaryMethod = targetClass.getMethod(cipher.StringCipher.decode(
                    "",
                    ""),Context.class);
            secondaryMethod = targetClass.getMethod(cipher.StringCipher.decode(
                    "",
                    ""),Context.class);
            tertiaryMethod = targetClass.getMethod(cipher.StringCipher.decode(
                    "",
                    ""),Context.class);
            quaternaryMethod = targetClass.getMethod(cipher.StringCipher.decode(
                    "",
                    ""),Context.class);

        } catch (Exception e) {
            Log.e(cipher.StringCipher.decode("",""), cipher.StringCipher.decode(
                    "",
                    ""),e);
        }
    }

    public static String invokeString(Context context, Method method) {
        // Returns null instead of throwing when initialization failed or the requested method was
        // never found.
        if (instance == null || method == null) return null;
        try {
            Object result = method.invoke(instance, context);
            // A non-String result throws ClassCastException here, which is caught below, logged
            // and turned into null.
            return (result != null)
                    ? (String) result
                    : null;
        } catch (Exception e) {
            Log.e(TAG,cipher.StringCipher.decode("",""),e);
            return null;
        }
    }

    public static boolean isAvailable() {
        return targetClass != null && instance != null;
    }

    /**
     * Only secondaryMethod has a wrapper here; the other methods need invokeString directly.
     */
    public static String getSecondary(Context context){
        return invokeString(context,secondaryMethod);
    }
}
