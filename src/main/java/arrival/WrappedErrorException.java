/*
 * An IllegalStateException whose message includes the wrapped error's text and whose cause is that
 * error.
 */
package arrival;

/** 无处交付的受检错误，包装后交给错误处理 */
public final class WrappedErrorException extends IllegalStateException {
    public WrappedErrorException(Throwable cause) {
        super("Error with no consumer to receive it: " + cause, cause);
    }
}
