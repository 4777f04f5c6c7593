package securityevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * The delete profile dialog was closed.
 */
class DialogDismissDialogClickEvent : ClickRudderEvent(
    "Security - Delete profile dialog closed",
    RudderObject(
        id = "security:element:delete_profile_close",
        type = RudderObject.Type.UI_ELEMENT
    ),
    RudderPage(RudderPage.Name.MY_ACCOUNT_SECURITY, RudderPage.Type.MY_ACCOUNT)
)
