package securityevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * No was tapped in the delete profile confirmation.
 */
class DialogDismissNoClickEvent : ClickRudderEvent(
    "Security - Delete profile confirmation declined",
    RudderObject(
        id = "security:element:delete_profile_confirmation_no",
        type = RudderObject.Type.UI_ELEMENT
    ),
    RudderPage(RudderPage.Name.MY_ACCOUNT_SECURITY, RudderPage.Type.MY_ACCOUNT)
)
