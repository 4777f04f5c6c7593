package securityevents

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * The security screen was shown after opening it from an action link.
 */
class ScreenFromActionViewEvent : PageViewEvent(
    "Security - Screen viewed from action",
    RudderObject(
        id = "security:page:action",
        type = RudderObject.Type.UI_ELEMENT
    ),
    RudderPage(RudderPage.Name.MY_ACCOUNT_SECURITY, RudderPage.Type.MY_ACCOUNT)
)
