/*
 * Analytics event for the shown registration form, logged under a fixed name with no parameters.
 */
package authanalytics

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent
import analytics.params.AnalyticsNameProvider

/**
 * The registration form was shown; it carries no parameters.
 */
class RegistrationScreenLoaded : AnalyticsEvent, AnalyticsNameProvider {

    /**
     * Null means the event is sent without parameters.
     */
    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? = null

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = "auth_registration_screen_loaded"
}
