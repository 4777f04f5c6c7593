package securityevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * The delete profile confirmation was closed.
 */
class DialogDismissClickEvent : ClickRudderEvent(
    "Security - Delete profile confirmation closed",
    RudderObject(
        id = "security:element:delete_profile_confirmation_close",
        type = RudderObject.Type.UI_ELEMENT
    ),
    RudderPage(RudderPage.Name.MY_ACCOUNT_SECURITY, RudderPage.Type.MY_ACCOUNT)
)
