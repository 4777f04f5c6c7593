package app.di.factory

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * The pro bottom sheet was shown in the menu.
 */
class ProBottomSheetShownEvent : PageViewEvent(
    eventName = "Pro bottom sheet shown",
    rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT)
)
