package securityevents

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Deleting the profile failed and the error was shown.
 */
class DialogErrorViewEvent : PageViewEvent(
    "Security - Delete profile error viewed",
    RudderObject(
        id = "security:element:delete_profile_error",
        type = RudderObject.Type.UI_ELEMENT
    ),
    RudderPage(RudderPage.Name.MY_ACCOUNT_SECURITY, RudderPage.Type.MY_ACCOUNT)
)
