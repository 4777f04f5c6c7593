package shopanalytics

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * A new non-empty search query was applied in the shop listing; total is the number of adverts
 * found.
 */
class DateRangeFormatter(
    total: Int
) : ClickRudderEvent(
    eventName = "Date range formatter",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
        numItems = total
    ),
    page = RudderPage(RudderPage.Name.SHOP, RudderPage.Type.SHOP)
)
