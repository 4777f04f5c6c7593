/*
 * Holds one Google Analytics tracker in a process-wide object; init must run before any get, and
 * get throws instead of returning a missing tracker.
 */
package se.alvotia.belarus.app

import com.google.android.gms.analytics.Tracker
import com.oblera.domain.messaging.utils.isNull

/**
 * STORES & PROVIDES GOOGLE ANALYTICS TRACKER
 */

object TrackerWrapper {
    private var tracker: Tracker? = null
    fun init(tracker: Tracker) {
        this.tracker = tracker
    }
    fun get(): Tracker {
        if (tracker.isNull()) {
            throw RuntimeException("Tracker must be initialised with #init(tracker: Tracker) first!")
        }
        return tracker!!
    }
}
