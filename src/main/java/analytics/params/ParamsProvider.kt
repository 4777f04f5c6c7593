package analytics.params

import analytics.AnalyticsProvider

/**
 * Gives the parameters and the name of an analytics event for the given provider; null leaves the
 * event out for that provider.
 */
interface ParamsProvider {
    fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>?
    fun getEventName(analyticsProvider: AnalyticsProvider<*>): String?
}
