/*
 * Posts work onto the main looper, optionally delayed; the Runnable overloads delegate to the
 * lambda version, with their delays in milliseconds.
 */
package by.zalrezo.re.core.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

object Actions {

    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postUi(
        time: Long = 0,
        unit: TimeUnit = TimeUnit.MILLISECONDS, action: () -> Unit
    ) {
        // A zero delay still queues the action behind pending main-thread messages rather than
        // running it inline.
        handler.postDelayed({
            action()
        }, unit.toMillis(time))
    }

    @JvmStatic
    fun postUi(runnable: Runnable) {
        postUi(action = runnable::run)
    }

    @JvmStatic
    fun postUi(time: Long = 0, runnable: Runnable) {
        postUi(
            time = time,
            unit = TimeUnit.MILLISECONDS,
            action = runnable::run
        )
    }

}
