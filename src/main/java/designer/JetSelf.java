/*
 * Declares a one-method callback that receives a tag, extra text, a byte array, an offset and a
 * length.
 */
package designer;

public interface JetSelf {
    void onEvent(String tag, String extra, byte[] data, int offset, int length);
}
