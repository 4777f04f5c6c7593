/*
 * Sends each analytics event to two places. handleEvent asks the event for its name and parameters
 * for this provider and forwards them to AnalyticsHub as JSON text. It then reports them through
 * logEvent, which drops them until AppMetrica is activated.
 */
package app.analytics5

import analytics.params.AnalyticsEvent
import app.analytics10.AnalyticsHub
import by.zalrezo.app.initializers.YandexMetricaInitializer
import com.yandex.metrica.YandexMetrica
import json.toJsonOrNull

class AppMetricaAnalytics : AnalyticsLogger {

    val name: String = "AppMetrica"

    override val eventClass: Class<AnalyticsEvent>
        get() = AnalyticsEvent::class.java

    override fun logEvent(eventName: String, parameters: Map<String, Any?>) {
        // AppMetrica refuses events until YandexMetricaInitializer has activated it (it needs its API key)
        if (!YandexMetricaInitializer.activated) return
        YandexMetrica.reportEvent(eventName, parameters)
    }

    override fun handleEvent(analyticsEvent: AnalyticsEvent) {
        val params = analyticsEvent.getParameters(this)
        // Events that give no name for this provider go to neither the hub nor AppMetrica; null
        // parameters reach the hub as the text "null".
        analyticsEvent.getEventName(this)?.let { eventName ->
            AnalyticsHub.sendEvent(name, eventName, params?.toJsonOrNull().toString())
            logEvent(eventName, params?: emptyMap())
        }
    }

    companion object
}
