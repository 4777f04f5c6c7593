package by.zalrezo.analytics.rudder.events

import analytics.events2.ClickRudderEvent
import app.booking2.BookingData
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * Click on the booking button of an advert. The map zoom and drawn-area flag are sent only when
 * given; the booking search filters go in as search_filters and the event type as event_type.
 */
class BookingButtonClick(
    analyticsAdvert: AnalyticsAdvert,
    page: RudderPage,
    mapZoom: Int? = null,
    drawnArea: Boolean? = null,
    private val searchFilters: BookingData? = null,
    private val eventType: EventType
) : ClickRudderEvent(
    eventName = "Booking button click",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
        category = analyticsAdvert.getCategoryPath(),
        adId = analyticsAdvert.id
    ),
    page = page,
    map = if (mapZoom == null && drawnArea == null) null else RudderMap(mapZoom, drawnArea)
) {

    override fun buildBaseParameters(): Map<String, Any> = super.buildBaseParameters().toMutableMap().apply {
        searchFilters?.let { put("search_filters", it) }
        put("event_type", eventType.name)
    }

    enum class EventType {
        ANY,
        AD_VIEW
    }
}
