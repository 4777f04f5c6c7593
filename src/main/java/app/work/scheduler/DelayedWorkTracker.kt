/*
 * Puts a time limit on started work: schedule registers a runnable per token that stops the work
 * after timeoutMs, and cancel removes that runnable and unschedules it.
 */
package app.work.scheduler

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher

/**
 * 90 * 60 * 1000 = 5,400,000 ms, which is 90 minutes.
 */
private const val DEFAULT_TIMEOUT_MS = 90 * 60L * 1000L

class DelayedWorkTracker @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMs: Long = DEFAULT_TIMEOUT_MS
) {

    private val lock = Any()
    private val tokenRunnables = mutableMapOf<StartStopToken, Runnable>()

    fun schedule(token: StartStopToken) {
        // Stops the work once the timeout has elapsed
        val runnable = Runnable { launcher.stopWorkWithReason(token, 3) }
        synchronized(lock) {
            tokenRunnables[token] = runnable
        }
        runnableScheduler.scheduleWithDelay(timeoutMs, runnable)
    }

    fun cancel(token: StartStopToken) {
        val runnable = synchronized(lock) {
            tokenRunnables.remove(token)
        }
        if (runnable != null) {
            runnableScheduler.cancel(runnable)
        }
    }
}
