/*
 * Unchecked exception that carries only a message and no cause.
 */
package arrival;

/** 数据来得比订阅者要的多 */
public final class OverflowException extends RuntimeException {
    public OverflowException(String message) {
        super(message);
    }
}
