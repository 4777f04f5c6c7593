package fd

import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * View of a page, named by the caller.
 */
class PageViewEvent(
    pageName: RudderPage.Name
) : analytics.events2.PageViewEvent(
    eventName = "Page view",
    rudderObject = RudderObject(type = RudderObject.Type.PAGE),
    page = RudderPage(pageName = pageName)
)
