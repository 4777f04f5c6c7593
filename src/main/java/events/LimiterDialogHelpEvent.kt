package events

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * Click on help in the complaint limiter dialog.
 */
class LimiterDialogHelpEvent : ClickRudderEvent(
    eventName = "Limiter dialog help",
    rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT),
    page = RudderPage(
        pageName = RudderPage.Name.MY_ACCOUNT_POPUP_COMPLAIN_LIMITER,
        pageType = RudderPage.Type.MY_ACCOUNT
    )
)
