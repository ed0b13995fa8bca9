/*
 * Closes a nullable resource; when a primary exception is given, a failure during close is
 * attached to it as suppressed instead of being thrown.
 */
package effort

import java.io.Closeable

internal fun Closeable?.closeFinally(cause: Throwable?)
{
    if (this == null) return
    when
    {
        cause == null -> close()
        else -> try
        {
            close()
        }
        catch(closeException: Throwable)
        {
            cause.addSuppressed(closeException)
        }
    }
}
