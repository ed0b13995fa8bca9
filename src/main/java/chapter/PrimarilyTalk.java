/*
 * Static wrappers around the internal systemProp helpers of kotlinx coroutines. They read a system
 * property by key with a default and optional bounds, and one of them returns the available
 * processor count.
 */
package chapter;

public final class PrimarilyTalk {

    public static final String transform(String key) {
        return kotlinx.coroutines.internal.SystemPropsKt.systemProp(key);
    }

    public static final boolean isEnabled(String key, boolean defaultValue) {
        return kotlinx.coroutines.internal.SystemPropsKt.systemProp(key, defaultValue);
    }

    /**
     * Bit 4 of mask replaces minValue with 1, and bit 8 replaces maxValue with Integer.MAX_VALUE.
     * For example, mask 12 with a range of 5..10 is passed on as the range 1..Integer.MAX_VALUE.
     */
    public static int findInt(String key, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        return kotlinx.coroutines.internal.SystemPropsKt.systemProp(key, defaultValue,
                (mask & 4) != 0 ? 1 : minValue, (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

    /**
     * Uses the same mask rule as findInt, with 1L and Long.MAX_VALUE as the replacement bounds.
     */
    public static long findLong(String key, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        return kotlinx.coroutines.internal.SystemPropsKt.systemProp(key, defaultValue,
                (mask & 4) != 0 ? 1L : minValue, (mask & 8) != 0 ? Long.MAX_VALUE : maxValue);
    }

    public static final int lookupInt(String key, int defaultValue, int minValue, int maxValue) {
        return kotlinx.coroutines.internal.SystemPropsKt.systemProp(key, defaultValue, minValue, maxValue);
    }

    public static final long lookupLong(String key, long defaultValue, long minValue, long maxValue) {
        return kotlinx.coroutines.internal.SystemPropsKt.systemProp(key, defaultValue, minValue, maxValue);
    }

    public static final int defaultInt() {
        return kotlinx.coroutines.internal.SystemPropsKt.getAVAILABLE_PROCESSORS();
    }
}
