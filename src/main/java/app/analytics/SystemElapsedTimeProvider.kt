package app.analytics

import android.os.SystemClock

/**
 * Provide elapsed time using [SystemClock.elapsedRealtime]
 */
class SystemElapsedTimeProvider : ElapsedTimeProvider {
    /**
     * Elapsed realtime keeps counting through deep sleep and is not affected by wall-clock
     * changes.
     */
    override fun elapsedTime(): Long {
        return SystemClock.elapsedRealtime()
    }
}
