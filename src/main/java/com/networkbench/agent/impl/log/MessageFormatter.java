/*
 * Builds a FormattedLogMessage by replacing each PLACEHOLDER in a pattern with the next argument's
 * text, left to right. format splits off a trailing Throwable through extractThrowable. It walks
 * the pattern, with isEscaped and isDoubleEscaped deciding whether a placeholder is literal. Each
 * argument is rendered through appendValue, which dispatches on array type and recurses into
 * object arrays. Text between and after placeholders is copied unchanged.
 */
package com.networkbench.agent.impl.log;

import java.util.HashMap;
import java.util.Map;

import patient.JetSelf;

public final class MessageFormatter {
    public static final char OPEN_BRACE = '{';
    public static final char CLOSE_BRACE = '}';
    private static final char ESCAPE_CHAR = '\\';
    public static final String PLACEHOLDER = JetSelf.ventrodorsal("","");

    /**
     * Convenience overloads that wrap one or two arguments into an array for the general format.
     */
    public final static FormattedLogMessage format(String message, Object p1) {
        return format(message, new Object[]{p1});
    }

    public final static FormattedLogMessage format(String message, Object p1, Object p2) {
        return format(message, new Object[]{p1, p2});
    }

    /**
     * Yields the last argument only when it is a Throwable; null or empty arrays give null.
     */
    public final static Throwable extractThrowable(Object[] array) {
        if (array == null || array.length == 0)
            return null;
        Object last = array[array.length - 1];
        if (last instanceof Throwable) {
            return (Throwable) last;
        } else {
            return null;
        }
    }

    public final static FormattedLogMessage format(String message, Object[] args) {
        Throwable throwable = extractThrowable(args);
        // With no pattern nothing is substituted; the FormattedLogMessage constructor still splits
        // off the throwable.
        if (message == null) {
            return new FormattedLogMessage(null, args, throwable);
        }

        // No arguments: the pattern is kept as is and no throwable is attached.
        if (args == null) {
            return new FormattedLogMessage(message);
        }

        // Reserves 50 extra characters for substituted values; StringBuffer grows past that if
        // needed.
        StringBuffer buffer = new StringBuffer(message.length() + 50);

        // j marks where copying resumes after the last handled placeholder, and i walks the
        // arguments. Example, writing the placeholder as P: pattern "x=P y=P" with args (1, 2)
        // gives "x=1 y=2".
        int j = 0;
        int i;
        for (i = 0; i < args.length; i++) {
            int k = message.indexOf(PLACEHOLDER, j);
            // 没有更多的变量部分需要替换了。若进入此if，stringBuffer中会包含输入字符串中的所有字符
            if (k == -1) {
                // j is still 0 only when the pattern has no placeholder at all, so it is returned
                // untouched; the throwable is attached and the constructor strips it from args.
                if (j == 0) {
                    return new FormattedLogMessage(message, args, throwable);
                } else {
                    buffer.append(message.substring(j, message.length()));
                    return new FormattedLogMessage(buffer.toString(), args, throwable);
                }
            }
            if (isEscaped(message, k)) {// 前面有一个反斜杠
                if (!isDoubleEscaped(message, k)) {
                    // 若占位符被转义，则不对此占位符进行变量参数到patternString的替换仅进行计数
                    i--;
                    // 将\之前的字符串写入到stringBuffer中
                    buffer.append(message.substring(j, k - 1));
                    // 去掉\，将{写入到stringBuffer中
                    buffer.append(OPEN_BRACE);
                    // Copying resumes after the placeholder's first character, so its remaining
                    // characters are later copied as plain text; with i-- the current argument
                    // waits for the next placeholder.
                    k += 1;
                } else {
                    // \\{} ==> \argu0
                    // {}前面有两个\，对第一个\进行转义，第二个\并不转义{}
                    // substring方法默认抽取字符串，包括起始下标的字符，但不包括结束下标的字符
                    buffer.append(message.substring(j, k - 1));
                    appendValue(buffer, args[i], new HashMap());
                    // Skips the placeholder, which this branch and the plain one below treat as
                    // two characters long.
                    k += 2;
                }

            } else {
                // 正常的字符串和placeholder没有被转义
                buffer.append(message.substring(j, k));
                appendValue(buffer, args[i], new HashMap());
                k += 2;
            }
            // The next search and copy start right after the handled placeholder.
            j = k;
        }

        // 将最后一个占位符之后的字符写入到stringBuffer中
        buffer.append(message.substring(j, message.length()));
        if (i < args.length - 1) {
            return new FormattedLogMessage(buffer.toString(), args, throwable);
        } else {
            // Reached after every argument has filled a placeholder, so a trailing Throwable was
            // already rendered as text; no throwable is attached and args stay whole.
            return new FormattedLogMessage(buffer.toString(), args, null);
        }
    }

    /**
     * True when the character right before the placeholder is a backslash; position 0 cannot be
     * escaped.
     */
    public static final boolean isEscaped(String messagePattern, int bracePos) {
        if (bracePos == 0)
            return false;
        else
            return (messagePattern.charAt(bracePos - 1) == ESCAPE_CHAR);
    }

    /**
     * Looks two characters back; format asks this only after isEscaped is true, so a backslash
     * pair before the placeholder counts as double escaped.
     */
    public static final boolean isDoubleEscaped(String messagePattern, int bracePos) {
        if (bracePos >= 2 && messagePattern.charAt(bracePos - 2) == ESCAPE_CHAR) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null becomes a fixed text, and non-arrays go through toString. Arrays are dispatched by
     * element type because primitive arrays cannot be cast to Object[]. seenMap carries the object
     * arrays currently being printed down the recursion.
     */
    private static void appendValue(StringBuffer sbuf, Object o, Map<Object[], ?> seenMap) {
        if (o == null) {
            sbuf.append(JetSelf.ventrodorsal("",""));
            return;
        }

            if (!o.getClass().isArray()) {
                appendObject(sbuf, o);
            } else {
                // 是一个数组 分别调用数组处理
                if (o instanceof boolean[]) {
                    appendBooleanArray(sbuf, (boolean[]) o);
                } else if (o instanceof byte[]) {
                    appendByteArray(sbuf, (byte[]) o);
                } else if (o instanceof char[]) {
                    appendCharArray(sbuf, (char[]) o);
                } else if (o instanceof short[]) {
                    appendShortArray(sbuf, (short[]) o);
                } else if (o instanceof int[]) {
                    appendIntArray(sbuf, (int[]) o);
                } else if (o instanceof long[]) {
                    appendLongArray(sbuf, (long[]) o);
                } else if (o instanceof float[]) {
                    appendFloatArray(sbuf, (float[]) o);
                } else if (o instanceof double[]) {
                    appendDoubleArray(sbuf, (double[]) o);
                } else {
                    appendArray(sbuf, (Object[]) o, seenMap);
                }
            }
    }

    /**
     * Any Throwable from an argument's toString is caught, so one bad argument cannot abort the
     * log call; its trace is printed and a fallback text is appended.
     */
    private static void appendObject(StringBuffer sbuf, Object o) {
        try {
            sbuf.append(o.toString());
        } catch (Throwable t) {
            t.printStackTrace();
            sbuf.append(JetSelf.ventrodorsal("",""));
        }
    }

    /**
     * Object[] keys in a HashMap compare by identity. An array already on the current recursion
     * path therefore prints a fixed marker instead of recursing forever. Removing it afterwards
     * lets the same array still print in full as a sibling, e.g. [x, x].
     */
    private static void appendArray(StringBuffer sbuf, Object[] a, Map<Object[], ?> seenMap) {
        sbuf.append('[');
        if (!seenMap.containsKey(a)) {
            seenMap.put(a, null);
            final int len = a.length;
            for (int i = 0; i < len; i++) {
                appendValue(sbuf, a[i], seenMap);
                if (i != len - 1) {
                    sbuf.append(JetSelf.ventrodorsal("",""));
                }
            }
            seenMap.remove(a);
        } else {
            sbuf.append(JetSelf.ventrodorsal("",""));
        }
        sbuf.append(']');
    }

    /**
     * Each primitive appender writes the elements inside square brackets, with a separator between
     * neighbours and none after the last; an empty array gives [].
     */
    private static void appendBooleanArray(StringBuffer sbuf, boolean[] a) {
        sbuf.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(a[i]);
            if (i != len - 1) {
                sbuf.append(JetSelf.ventrodorsal("",""));
            }
        }
        sbuf.append(']');
    }

    private static void appendByteArray(StringBuffer sbuf, byte[] a) {
        sbuf.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(a[i]);
            if (i != len - 1) {
                sbuf.append(JetSelf.ventrodorsal("",""));
            }
        }
        sbuf.append(']');
    }

    private static void appendCharArray(StringBuffer sbuf, char[] a) {
        sbuf.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(a[i]);
            if (i != len - 1) {
                sbuf.append(JetSelf.ventrodorsal("",""));
            }
        }
        sbuf.append(']');
    }

    private static void appendShortArray(StringBuffer sbuf, short[] a) {
        sbuf.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(a[i]);
            if (i != len - 1) {
                sbuf.append(JetSelf.ventrodorsal("",""));
            }
        }
        sbuf.append(']');
    }

    private static void appendIntArray(StringBuffer sbuf, int[] a) {
        sbuf.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(a[i]);
            if (i != len - 1) {
                sbuf.append(JetSelf.ventrodorsal("",""));
            }
        }
        sbuf.append(']');
    }

    private static void appendLongArray(StringBuffer sbuf, long[] a) {
        sbuf.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(a[i]);
            if (i != len - 1) {
                sbuf.append(JetSelf.ventrodorsal("",""));
            }
        }
        sbuf.append(']');
    }

    private static void appendFloatArray(StringBuffer sbuf, float[] a) {
        sbuf.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(a[i]);
            if (i != len - 1) {
                sbuf.append(JetSelf.ventrodorsal("",""));
            }
        }
        sbuf.append(']');
    }

    /**
     * Doubles use StringBuffer's own number text for each element.
     */
    private static void appendDoubleArray(StringBuffer sbuf, double[] a) {
        sbuf.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sbuf.append(a[i]);
            if (i != len - 1) {
                sbuf.append(JetSelf.ventrodorsal("",""));
            }
        }
        sbuf.append(']');
    }
}
