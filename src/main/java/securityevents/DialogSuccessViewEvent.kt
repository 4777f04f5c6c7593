package securityevents

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * The profile was deleted and the success screen was shown.
 */
class DialogSuccessViewEvent : PageViewEvent(
    "Security - Delete profile success viewed",
    RudderObject(
        id = "security:element:delete_profile_success",
        type = RudderObject.Type.UI_ELEMENT
    ),
    RudderPage(RudderPage.Name.MY_ACCOUNT_SECURITY, RudderPage.Type.MY_ACCOUNT)
)
