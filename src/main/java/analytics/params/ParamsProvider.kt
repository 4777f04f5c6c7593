package analytics.params

import analytics.AnalyticsProvider

/**
 * Builds the parameters and a readable description of an analytics event for the given provider.
 */
interface ParamsProvider {
    fun buildParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any?>
    fun buildDescription(analyticsProvider: AnalyticsProvider<*>): String
}
