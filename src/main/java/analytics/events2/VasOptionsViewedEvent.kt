package analytics.events2

import by.zalrezo.analytics.rudder.events.entity.RudderObject
import rudder.RudderOriginNew as NewOrigin

/**
 * Page-view event for the limit package options. Only the source screen name is sent as the
 * origin; a null id or category leaves that id out.
 */
class VasOptionsViewedEvent(
    id: Long?,
    categoryId: Long?,
    pageType: String?
) : PageViewEvent(
    eventName = "Page viewed - VAS options",
    rudderObject = RudderObject(
        id = id?.toString(),
        type = RudderObject.Type.PAGE,
        categoryId = categoryId?.toString()
    ),
    originNew = NewOrigin(vasPageType = pageType)
)
