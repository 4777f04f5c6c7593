package analytics2

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * A view of [page]; the page's name and type are the only details it carries.
 */
class PageEvent(page: RudderPage) : PageViewEvent(
    eventName = "Page Viewed",
    rudderObject = RudderObject(type = RudderObject.Type.PAGE),
    page = page
)
