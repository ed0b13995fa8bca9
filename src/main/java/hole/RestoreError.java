/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package hole;

/** 恢复过程出的错 */
public class RestoreError extends Exception {

    public RestoreError(String message) {
        super(message);
    }
}
