package securityevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Two-factor authentication was switched on.
 */
class EnableClickEvent : ClickRudderEvent(
    "Security - Two-factor enable clicked",
    RudderObject(
        id = "security:element:two_factor_enable",
        type = RudderObject.Type.UI_ELEMENT
    ),
    RudderPage(RudderPage.Name.MY_ACCOUNT_SECURITY, RudderPage.Type.MY_ACCOUNT)
)
