package securityevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * The change password row on the security screen was tapped.
 */
class ChangePasswordClickEvent : ClickRudderEvent(
    "Security - Change password clicked",
    RudderObject(
        id = "security:element:change_password",
        type = RudderObject.Type.UI_ELEMENT
    ),
    RudderPage(RudderPage.Name.MY_ACCOUNT_SECURITY, RudderPage.Type.MY_ACCOUNT)
)
