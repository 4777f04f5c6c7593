/*
 * Hands the injected AnalyticsTracker to the static PulseEventTracker, so Pulse events go through
 * the same tracker instance.
 */
package by.zalrezo.app.initializers

import android.content.Context
import androidx.startup.Initializer
import by.zalrezo.app.ZalrezoApplication
import javax.inject.Inject
import app.analytics12.PulseEventTracker
import analytics.rudder.AnalyticsTracker

class PulseAnalyticsInitializer : Initializer<Unit> {

    @Inject
    lateinit var rudderClient: AnalyticsTracker

    override fun create(context: Context) = initialize(context)

    fun initialize(applicationContext: Context) {
        println("init -> PulseAnalyticsInitializer")
        (applicationContext as ZalrezoApplication).appComponent().inject(this)
        // PulseEventTracker has no tracker to send events through until this call is made.
        PulseEventTracker.setRudderClient(rudderClient)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            DaggerInitializer::class.java
        )
    }
}
