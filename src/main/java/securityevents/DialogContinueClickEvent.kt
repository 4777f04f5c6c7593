package securityevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Continue was tapped in the delete profile dialog.
 */
class DialogContinueClickEvent : ClickRudderEvent(
    "Security - Delete profile continue clicked",
    RudderObject(
        id = "security:element:delete_profile_continue",
        type = RudderObject.Type.UI_ELEMENT
    ),
    RudderPage(RudderPage.Name.MY_ACCOUNT_SECURITY, RudderPage.Type.MY_ACCOUNT)
)
