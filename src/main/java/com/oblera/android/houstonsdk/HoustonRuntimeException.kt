package com.oblera.android.houstonsdk

/**
 * Stack trace capture is skipped, making the exception cheaper to create and throw.
 */
class HoustonRuntimeException internal constructor(message: String) : RuntimeException(message) {
    // this exception is thrown by the SDK, and we don't need the stacktrace.
    @Synchronized
    override fun fillInStackTrace() = this
}
