/*
 * Adds and reads suppressed exceptions through the platform Throwable methods at SDK level 19 or
 * above, and through the ThrowableSupport base otherwise.
 */
package util.suppressed

import app.util.throwable.ThrowableSupport

/**
As of Api level androids below 19 do not support suppressed exceptions.
 */
internal open class AndroidSuppressionStrategy: ThrowableSupport() {
    /**
     * An unknown SDK level (null) counts as new enough, so the platform methods are used.
     */
    private fun isSdkAtLeast(version: Int) = SdkVersion.sdkInt?.let { it >= version } ?: true

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    override fun getSuppressedList(exception: Throwable): List<Throwable> {
        if (isSdkAtLeast(19)) {
            return exception.suppressed.asList()
        } else {
            return super.getSuppressedList(exception)
        }
    }

    object SdkVersion {
        @JvmField
        val sdkInt: Int? =
            try {
                // Read by reflection, so any failure or a non-positive value leaves null.
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }?.takeIf { it > 0 }
    }
}
