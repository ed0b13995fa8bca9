/*
 * Callback for a typed result, or for a single field name and value.
 */
package operating;

public interface SilentGate<T> {

    void onResult(T obj);

    void onField(String field, String value);

}
