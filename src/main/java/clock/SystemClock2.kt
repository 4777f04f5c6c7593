package clock

import android.os.SystemClock

/**
 * Implements Clock2 with Android's SystemClock, milliseconds since boot including deep sleep.
 */
class SystemClock2 : Clock2 {

    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }
}
