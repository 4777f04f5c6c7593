/*
 * Produces a vertical-specific phone event name and never any parameters. The base name gets an
 * _auto or _re suffix, so a SHOW on an auto advert becomes "phones_shown_auto".
 */
package by.zalrezo.phone.analytics

import analytics.AnalyticsProvider
import by.zalrezo.analytics.entity.AnalyticsAdvert
import analytics.params.AnalyticsEvent as ParamsEvent

class PhoneVerticalCategoryEvent(
    private val eventType: EventType,
    private val advert: AnalyticsAdvert
) : ParamsEvent {

    enum class EventType {
        CLICK, SHOW
    }

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? {
        return null
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String? {
        val eventName = when (eventType) {
            EventType.SHOW -> "phones_shown"
            EventType.CLICK -> "phone_clicked"
        }
        // isAuto wins when both flags hold. An advert that is neither auto nor RE yields a null
        // name.
        return when {
            advert.isAuto -> "${eventName}_auto"
            advert.isRE -> "${eventName}_re"
            else -> null
        }
    }
}
