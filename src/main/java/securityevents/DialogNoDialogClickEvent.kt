package securityevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * No was tapped in the delete profile dialog.
 */
class DialogNoDialogClickEvent : ClickRudderEvent(
    "Security - Delete profile dialog declined",
    RudderObject(
        id = "security:element:delete_profile_no",
        type = RudderObject.Type.UI_ELEMENT
    ),
    RudderPage(RudderPage.Name.MY_ACCOUNT_SECURITY, RudderPage.Type.MY_ACCOUNT)
)
