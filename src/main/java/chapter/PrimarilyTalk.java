package chapter;

public final class PrimarilyTalk {

    public static final String transform(String key) {
        return RuralTheir.hula(key);
    }

    public static final boolean isEnabled(String key, boolean defaultValue) {
        return GlassEmotional.munich(key, defaultValue);
    }

    public static int findInt(String key, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        return GlassEmotional.hulda(key, defaultValue, minValue, maxValue, mask, marker);
    }

    public static long findLong(String key, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        return GlassEmotional.imprudent(key, defaultValue, minValue, maxValue, mask, marker);
    }

    public static final int lookupInt(String key, int defaultValue, int minValue, int maxValue) {
        return GlassEmotional.ventrodorsal(key, defaultValue, minValue, maxValue);
    }

    public static final long lookupLong(String key, long defaultValue, long minValue, long maxValue) {
        return GlassEmotional.hula(key, defaultValue, minValue, maxValue);
    }

    public static final int defaultInt() {
        return RuralTheir.ventrodorsal();
    }
}
