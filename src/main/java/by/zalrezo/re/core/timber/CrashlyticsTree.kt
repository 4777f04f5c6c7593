/*
 * Forwards every Timber message to Crashlytics, whatever its priority or tag, and records any
 * attached throwable as a non-fatal exception.
 */
package by.zalrezo.re.core.timber

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.DebugTree() {

    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        with(FirebaseCrashlytics.getInstance()) {
            log(message)
            t?.let { recordException(it) }
        }
    }
}
