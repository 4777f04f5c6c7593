package favoriteevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * Click on search on the saved ads page.
 */
class SearchClickEvent : ClickRudderEvent(
    eventName = "Search click",
    rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT),
    page = RudderPage(RudderPage.Name.MY_ACCOUNT_SAVED_ADS, RudderPage.Type.MY_ACCOUNT)
)
