/*
 * Declares a callback that receives a single integer result code.
 */
package struggle;

public interface ResultCallback {
    void onResult(int resultCode);
}
