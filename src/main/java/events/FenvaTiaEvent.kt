package events

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.getSourceName
import rudder.RudderOriginNew as NewOrigin

/**
 * Page view of an advert's paid-service history: the advert id goes in the object, the screen the
 * user came from in the origin.
 */
class FenvaTiaEvent(
    page: RudderPage,
    adId: Long,
    comesFrom: ComesFrom?,
) : PageViewEvent(
    eventName = "Page Viewed",
    rudderObject = RudderObject(
        id = adId.toString(),
        type = RudderObject.Type.PAGE,
    ),
    page = page,
    originNew = NewOrigin(
        vasPageType = comesFrom.getSourceName(),
    )
)
