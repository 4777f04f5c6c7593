package securityevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * The button that ends the other sessions was tapped.
 */
class CloseSessionsClickEvent : ClickRudderEvent(
    "Security - Close other sessions clicked",
    RudderObject(
        id = "security:element:close_sessions",
        type = RudderObject.Type.UI_ELEMENT
    ),
    RudderPage(RudderPage.Name.MY_ACCOUNT_SECURITY, RudderPage.Type.MY_ACCOUNT)
)
