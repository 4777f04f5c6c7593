package securityevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Switching two-factor authentication off was cancelled.
 */
class DisableCancelClickEvent : ClickRudderEvent(
    "Security - Two-factor disable cancelled",
    RudderObject(
        id = "security:element:two_factor_disable_cancel",
        type = RudderObject.Type.UI_ELEMENT
    ),
    RudderPage(RudderPage.Name.MY_ACCOUNT_SECURITY, RudderPage.Type.MY_ACCOUNT)
)
