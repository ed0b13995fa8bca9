/*
 * Static text helpers for the logging code: null-safe emptiness and content equality for
 * CharSequence, stack trace rendering, level naming, a null check and array-aware toString. The
 * class holds no state, and its private constructor prevents instances.
 */
package com.networkbench.agent.impl.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Objects;

import patient.JetSelf;

public class TextUtils2 {
    /**
     * True for null as well as for zero length.
     */
    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }

    /**
     * Equal when both are the same reference, or have the same length and characters. Two Strings
     * use String.equals; other CharSequence types are compared char by char. A single null side
     * gives false.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        int length;
        if (a != null && b != null && (length = a.length()) == b.length()) {
            if (a instanceof String && b instanceof String) {
                return a.equals(b);
            } else {
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) return false;
                }
                return true;
            }
        }
        return false;
    }



    public static String stackTraceToString(Throwable throwable) {
        if (throwable == null){
            return "";
        }

        // An UnknownHostException anywhere in the cause chain yields an empty string. Otherwise
        // the full printed trace, causes included, is captured through a StringWriter.
        Throwable localThrowable = throwable;
        while (localThrowable != null) {
            if (localThrowable instanceof UnknownHostException){
                return "";
            }
            localThrowable = localThrowable.getCause();
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();

    }

    private TextUtils2() {
    }

    /**
     * Levels 2 to 7 each map to their own name; any other value falls through to the default name.
     */
    public static String levelName(int level) {
        switch (level) {
            case 2:
                return JetSelf.ventrodorsal("","");
            case 3:
                return JetSelf.ventrodorsal("","");
            case 4:
                return JetSelf.ventrodorsal("","");
            case 5:
                return JetSelf.ventrodorsal("","");
            case 6:
                return JetSelf.ventrodorsal("","");
            case 7:
                return JetSelf.ventrodorsal("","");
            default:
                return JetSelf.ventrodorsal("","");
        }
    }

    /**
     * Objects.requireNonNull throws NullPointerException on null; otherwise the same reference
     * comes back so the check can be used inline.
     */
    public static <T> T checkNotNull(T reference) {
        Objects.requireNonNull(reference);
        return reference;
    }

    /**
     * 打印数组内容
     */
    public static String toSafeString(Object object) {

        // Null maps to a fixed text. Arrays are printed by content rather than in
        // Object.toString's type-and-hash form, and Arrays.deepToString also descends into nested
        // object arrays.
        if (object == null) {
            return JetSelf.ventrodorsal("","");
        } else if (!object.getClass().isArray()) {
            return object.toString();
        } else if (object instanceof boolean[]) {
            return Arrays.toString((boolean[]) object);
        } else if (object instanceof byte[]) {
            return Arrays.toString((byte[]) object);
        } else if (object instanceof char[]) {
            return Arrays.toString((char[]) object);
        } else if (object instanceof short[]) {
            return Arrays.toString((short[]) object);
        } else if (object instanceof int[]) {
            return Arrays.toString((int[]) object);
        } else if (object instanceof long[]) {
            return Arrays.toString((long[]) object);
        } else if (object instanceof float[]) {
            return Arrays.toString((float[]) object);
        } else if (object instanceof double[]) {
            return Arrays.toString((double[]) object);
        } else if (object instanceof Object[]) {
            return Arrays.deepToString((Object[]) object);
        }
        return JetSelf.ventrodorsal("","");
    }

}
