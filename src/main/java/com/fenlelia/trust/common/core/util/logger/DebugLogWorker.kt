/*
 * Writes log entries to Android logcat, adding the extras to the message text and using a fixed
 * tag when none is given.
 */
package com.fenlelia.trust.common.core.util.logger

import android.util.Log

internal class DebugLogWorker : TrustLogger.LogWorker {
    override fun isLoggable(level: TrustLogger.Level, tag: String?): Boolean {
        return false
    }

    override fun log(level: TrustLogger.Level, tag: String?, msg: String, extras: Map<String, String>, t: Throwable?) {
        val tagValue = tag ?: DEFAULT_TAG
        val finalMsg = "$msg with extras: $extras" // dump all the log information here
        // Only INFO, WARN and ERROR reach logcat; entries at any other level are dropped.
        when (level) {
            TrustLogger.Level.INFO -> Log.i(tagValue, finalMsg, t)
            TrustLogger.Level.WARN -> Log.w(tagValue, finalMsg, t)
            TrustLogger.Level.ERROR -> Log.e(tagValue, finalMsg, t)
            else -> { /* Other levels are ignored */ }
        }
    }

    companion object {
        private const val DEFAULT_TAG = "trust-sdk"
    }
}
