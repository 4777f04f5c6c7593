package events

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent
import analytics.params.AnalyticsNameProvider

/**
 * The password visibility toggle was tapped on the password recovery screen; it carries no
 * parameters.
 */
class ConditionModelBase : AnalyticsEvent, AnalyticsNameProvider {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? = null

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = "forget_password_visibility_click"
}
