/*
 * Builds the login-failure analytics event from the optional backend error fields, under a fixed
 * event name.
 */
package authanalytics

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent
import analytics.params.AnalyticsNameProvider

/**
 * Login failed. The backend error id and reason are sent when
 * present.
 */
class LoginFailed(
    private val errorId: String?,
    private val errorReason: String?,
) : AnalyticsEvent, AnalyticsNameProvider {

    /**
     * Each key is added only when its value is non-null, so a reason alone yields just
     * error_reason, and no fields yield an empty map.
     */
    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> = buildMap {
        errorId?.let { put("error_id", it) }
        errorReason?.let { put("error_reason", it) }
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = "auth_login_failed"
}
