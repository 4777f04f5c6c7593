/*
 * Describes a provider of Rudder events that exposes an anonymous id, accepts a user id and must
 * be initialised with a context.
 */
package analytics.rudder

import android.content.Context
import analytics.AnalyticsProvider
import by.zalrezo.analytics.tracker.event.RudderEvent

interface AnalyticsTracker : AnalyticsProvider<RudderEvent> {
    val anonymousId: String?
    fun setUserId(userId: Long?)
    fun init(context: Context, isDebug: Boolean)
}
