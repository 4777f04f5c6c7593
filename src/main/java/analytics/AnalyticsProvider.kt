package analytics

import analytics.params.ParamsProvider

/**
 * Handles only events of type T; eventClass lets the tracker filter events at runtime.
 */
interface AnalyticsProvider<T : ParamsProvider> {
    fun handleEvent(analyticsEvent: T)

    val eventClass: Class<T>
}
