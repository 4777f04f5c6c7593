package securityevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Yes was tapped in the delete profile confirmation.
 */
class DialogDismissYesClickEvent : ClickRudderEvent(
    "Security - Delete profile confirmation accepted",
    RudderObject(
        id = "security:element:delete_profile_confirmation_yes",
        type = RudderObject.Type.UI_ELEMENT
    ),
    RudderPage(RudderPage.Name.MY_ACCOUNT_SECURITY, RudderPage.Type.MY_ACCOUNT)
)
