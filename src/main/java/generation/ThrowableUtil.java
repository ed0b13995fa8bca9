/*
 * Turns any throwable into something throwable unchecked: Errors are rethrown here,
 * RuntimeExceptions come back unchanged, and anything else is wrapped as the cause.
 */
package generation;

/** 把任意错误变成可抛出的运行时错误：Error 直接抛出，受检错误包装 */
public final class ThrowableUtil {
    public static RuntimeException wrapOrThrow(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
