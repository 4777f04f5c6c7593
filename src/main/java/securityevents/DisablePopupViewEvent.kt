package securityevents

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * The popup asking to confirm switching two-factor authentication off was shown.
 */
class DisablePopupViewEvent : PageViewEvent(
    "Security - Two-factor disable popup viewed",
    RudderObject(
        id = "security:element:two_factor_disable_popup",
        type = RudderObject.Type.UI_ELEMENT
    ),
    RudderPage(RudderPage.Name.MY_ACCOUNT_SECURITY, RudderPage.Type.MY_ACCOUNT)
)
