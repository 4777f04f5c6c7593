package app.di.factory

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * Click on a promo item of the menu, with its id, its 1-based position and its title.
 */
class PromoItemClickedEvent(
    id: String,
    position: Int,
    title: String
) : ClickRudderEvent(
    eventName = "Promo item clicked",
    rudderObject = RudderObject(
        id = id,
        type = RudderObject.Type.UI_ELEMENT,
        position = position,
        name = title
    )
)
