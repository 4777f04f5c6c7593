/*
 * Declares an AnalyticsProvider for AnalyticsNameProvider events that can also log named events
 * and track screens.
 */
package analytics.firebase

import android.app.Activity
import analytics.AnalyticsProvider
import analytics.params.AnalyticsNameProvider

interface AnalyticsLogger : AnalyticsProvider<AnalyticsNameProvider> {

    fun logEvent(name: String, params: Map<String, Any> = emptyMap())
    fun trackScreen(activity: Activity, name: String)

}
