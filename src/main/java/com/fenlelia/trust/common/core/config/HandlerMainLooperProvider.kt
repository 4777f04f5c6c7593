/*
 * Hands out a main-looper Handler unless an override was installed first.
 */
package com.fenlelia.trust.common.core.config

import android.os.Handler
import android.os.Looper

object HandlerMainLooperProvider {
    private var handlerMainLooperOverride: Handler? = null

    fun overrideHandler(handler: Handler) {
        handlerMainLooperOverride = handler
    }

    fun getHandler(): Handler {
        // Each call without an override builds a fresh Handler.
        return handlerMainLooperOverride ?: Handler(Looper.getMainLooper())
    }
}
