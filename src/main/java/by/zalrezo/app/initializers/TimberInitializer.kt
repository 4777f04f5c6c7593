/*
 * Plants a CrashLogTree so Timber logging across the app is routed to it; other initializers list
 * this one before logging.
 */
package by.zalrezo.app.initializers

import android.content.Context
import androidx.startup.Initializer
import logging.CrashLogTree
import timber.log.Timber

class TimberInitializer : Initializer<Unit> {

    override fun create(context: Context) = initialize(context)

    fun initialize(applicationContext: Context) {
        Timber.plant(CrashLogTree())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
