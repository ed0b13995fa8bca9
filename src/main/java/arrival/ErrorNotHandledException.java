/*
 * Unchecked exception carrying a message and the subscriber error it wraps as its cause.
 */
package arrival;

/** 订阅者没有处理的错误 */
public final class ErrorNotHandledException extends RuntimeException {
    public ErrorNotHandledException(String message, Throwable cause) {
        super(message, cause);
    }
}
