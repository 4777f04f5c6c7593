package securityevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * The delete profile row was tapped and its dialog opened.
 */
class DialogClickEvent : ClickRudderEvent(
    "Security - Delete profile clicked",
    RudderObject(
        id = "security:element:delete_profile",
        type = RudderObject.Type.UI_ELEMENT
    ),
    RudderPage(RudderPage.Name.MY_ACCOUNT_SECURITY, RudderPage.Type.MY_ACCOUNT)
)
