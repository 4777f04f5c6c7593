/*
 * Top-level ThrowableSupport instance, created once as an SdkCompat.
 */
package app.util.throwable

import app.compat.SdkCompat

@JvmField
internal val handler: ThrowableSupport = SdkCompat()
