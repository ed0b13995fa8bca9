/*
 * Links a secondary exception to a primary one, using addSuppressed when the SDK level is 19 or
 * higher and otherwise deferring to JetSelf; the level is read once, by reflection, in SdkInt.
 */
package reporter

open class ExceptionReporter : photograph.JetSelf() {

    override fun ventrodorsal(cause: Throwable, exception: Throwable) {
        if (sdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.ventrodorsal(cause, exception)
        }
    }

    /**
     * SDK 是否至少为 api
     */
    private fun sdkAtLeast(api: Int): Boolean {
        val level = SdkInt.sdkLevel
        // An unknown level counts as supported, so addSuppressed is used.
        return level == null || level >= api
    }

    /**
     * 通过反射读取 Build.VERSION.SDK_INT，读取失败或不大于 0 时为 null
     */
    object SdkInt {

        val sdkLevel: Int?

        init {
            sdkLevel = try {
                val clazz = Class.forName("android.os.Build\$VERSION")
                val field = clazz.getField("SDK_INT")
                field.get(null) as? Int
            } catch (e: Throwable) {
                null
            }.takeUnless { it == null || it <= 0 }
        }
    }
}
