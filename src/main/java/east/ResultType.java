/*
 * Constants for popup ad slot types; nameOf builds a storage key by appending the type number to a
 * prefix from patient.Decoder.
 */
package east;

/**
 * 弹窗广告位的类型：默认的（依次展示的广告）、提醒、提示；{@link #nameOf} 为其本地记录所用的键
 */
public final class ResultType {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ALERT = 1;
    public static final int TYPE_PROMPT = 2;

    private ResultType() {
    }

    public static String nameOf(int type) {
        return patient.Decoder.decode("", "") + type;
    }
}
