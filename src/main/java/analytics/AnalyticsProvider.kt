package analytics

import analytics.params.ParamsProvider

/**
 * Handles only events of type T; getEventClass lets the tracker filter events at runtime.
 */
interface AnalyticsProvider<T : ParamsProvider> {
    fun handleEvent(analyticsEvent: T)

    fun getEventClass(): Class<T>
}
