package app.di.factory

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * The phone change screen was opened from the menu.
 */
class PhoneChangeOpenedEvent : ClickRudderEvent(
    eventName = "Phone change opened",
    rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT)
)
