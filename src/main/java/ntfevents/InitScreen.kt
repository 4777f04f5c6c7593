package ntfevents

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent
import analytics.params.AnalyticsNameProvider

/**
 * The notifications agreement sheet was shown. It carries no parameters.
 */
class InitScreen : AnalyticsEvent, AnalyticsNameProvider {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? = null

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = "ntf_agreement_shown"
}
