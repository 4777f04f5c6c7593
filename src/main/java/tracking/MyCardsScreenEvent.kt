package tracking

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * The saved cards screen was shown.
 */
class MyCardsScreenEvent : PageViewEvent(
    eventName = "My cards screen",
    rudderObject = RudderObject(type = RudderObject.Type.PAGE),
    page = RudderPage(
        pageName = RudderPage.Name.MY_ACCOUNT_SETTINGS_CARDS,
        pageType = RudderPage.Type.MY_ACCOUNT
    )
)
