package securityevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Ending the other sessions was confirmed.
 */
class CloseSessionsOkClickEvent : ClickRudderEvent(
    "Security - Close other sessions confirmed",
    RudderObject(
        id = "security:element:close_sessions_ok",
        type = RudderObject.Type.UI_ELEMENT
    ),
    RudderPage(RudderPage.Name.MY_ACCOUNT_SECURITY, RudderPage.Type.MY_ACCOUNT)
)
