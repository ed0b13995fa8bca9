/*
 * Callback with start and finish notifications that take no arguments.
 */
package communication;

public interface ProgressCallback {
    void onStart();

    void onFinish();
}
