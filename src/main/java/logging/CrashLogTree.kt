/*
 * Timber tree that forwards every message except DEBUG priority to the crash reporter and records
 * any attached throwable.
 */
package logging

import android.util.Log
import timber.log.Timber

class CrashLogTree : Timber.DebugTree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // An Exception thrown while reporting is printed and swallowed rather than passed on to
        // the caller.
        try {
            when (priority) {
                Log.DEBUG -> {
                    // ignore
                }
                Log.INFO -> {
                    CrashReporterImpl.log(message)
                }
                else -> {
                    CrashReporterImpl.log(message)
                }
            }

            if (t != null) {
                CrashReporterImpl.recordException(t)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
