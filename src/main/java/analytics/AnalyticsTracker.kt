/*
 * Passes each event, in list order, to every registered provider whose event class accepts it. One
 * event may therefore reach several providers or none.
 */
package analytics

import analytics.params.ParamsProvider

open class AnalyticsTracker(
    private val providers: List<AnalyticsProvider<*>>
) {
    fun track(analyticsEvent: ParamsProvider) {
        providers.forEach { analyticsProvider ->
            // Only providers whose event class accepts this event receive it
            if (analyticsProvider.eventClass.isAssignableFrom(analyticsEvent.javaClass)) {
                (analyticsProvider as AnalyticsProvider<ParamsProvider>).handleEvent(analyticsEvent = analyticsEvent)
            }
        }
    }
}
