/*
 * Schedules work on the main thread's Handler, either after a fixed delay or once a condition
 * becomes true.
 */
package app.util

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.TimeUnit

object DelayedRunner {
    private val lastSeen: MutableMap<Int, Long> = mutableMapOf()
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runDelayed(time: Long = 0L, unit: TimeUnit = TimeUnit.MILLISECONDS, action: () -> Unit) {
        handler.postDelayed({ action() }, unit.toMillis(time))
    }

    /**
     * Runs [action] after [time] ms once [condition] holds, polling every 100 ms
     * and giving up after about 5 seconds of unmet condition.
     */
    fun runWhen(
        time: Long, action: Runnable, condition: () -> Boolean
    ) {
        if (condition()) {
            lastSeen.remove(action.hashCode())
            return runDelayed(time) { action.run() }
        }

        // The time of the first unmet check is stored under the action's hash code, so retries
        // measure the 5 seconds from that point. The entry is dropped on success, and on timeout,
        // in which case the action never runs.
        val hashCode = action.hashCode()

        if (!lastSeen.containsKey(hashCode)) {
            lastSeen[hashCode] = SystemClock.elapsedRealtime()
        }

        val lastSeenMillis = lastSeen[hashCode] ?: 0L

        if (SystemClock.elapsedRealtime() - lastSeenMillis > 5000) {
            lastSeen.remove(hashCode)
        } else {
            return runDelayed(100L) { runWhen(time, action, condition) }
        }
    }

}
