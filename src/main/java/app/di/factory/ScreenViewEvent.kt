package app.di.factory

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * The app settings screen was shown.
 */
class ScreenViewEvent : PageViewEvent(
    eventName = "Screen view",
    rudderObject = RudderObject(type = RudderObject.Type.PAGE)
)
