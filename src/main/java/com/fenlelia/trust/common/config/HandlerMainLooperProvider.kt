/*
 * Supplies a Handler for main-thread work, which an override can replace.
 */
package com.fenlelia.trust.common.config

import android.os.Handler
import android.os.Looper

internal object HandlerMainLooperProvider {

    private var handlerMainLooperOverride: Handler? = null

    fun overrideHandler(handler: Handler) {
        handlerMainLooperOverride = handler
    }

    /**
     * Without an override, each call creates a new main-looper Handler.
     */
    fun getHandler(): Handler = handlerMainLooperOverride ?: Handler(Looper.getMainLooper())
}
