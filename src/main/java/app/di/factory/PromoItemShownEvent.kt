package app.di.factory

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * A promo item of the menu was shown, with its id, its 1-based position and its title.
 */
class PromoItemShownEvent(
    id: String,
    position: Int,
    title: String
) : PageViewEvent(
    eventName = "Promo item shown",
    rudderObject = RudderObject(
        id = id,
        type = RudderObject.Type.UI_ELEMENT,
        position = position,
        name = title
    )
)
