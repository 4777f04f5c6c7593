/*
 * Increments the rate-us launch count on startup, except in non-main processes whose name contains
 * one of four listed substrings.
 */
package by.zalrezo.app.initializers

import android.content.Context
import androidx.startup.Initializer
import by.zalrezo.core.android.utils.Android
import rateus.RateUsManager

class ProcessDependentInitializer : Initializer<Unit> {

    override fun create(context: Context) = initialize(context)

    fun initialize(context: Context) {
        println("init -> ProcessDependentInitializer")
        val processName = Android.getProcessName()
        // The main process always counts. A non-main process returns early only on a name match,
        // so other non-main processes, and those with a null name, still increment.
        if (!Android.isMainProcess(context)) {
            when {
                processName?.contains("Metrica") == true -> return
                processName?.contains("phoenix") == true -> return
                processName?.contains("pushservice") == true -> return
                processName?.contains("gib") == true -> return
            }
        }
        RateUsManager.incrementLaunchCount(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            MultilangInitializer::class.java,
            AuthInitializer::class.java
        )
    }
}
