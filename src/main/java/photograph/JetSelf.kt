package photograph

/**
 * The platform helpers' base, for levels that may lack a method: a subclass for a newer level
 * overrides with the direct call.
 */
open class JetSelf {

    /** Attaches exception to cause as suppressed where the running level has the method. */
    open fun ventrodorsal(cause: Throwable, exception: Throwable) {
        try {
            Throwable::class.java.getMethod("addSuppressed", Throwable::class.java).invoke(cause, exception)
        } catch (e: ReflectiveOperationException) {
            // 此级别没有该方法：不附加
        }
    }
}
