package analytics

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * The login form was shown.
 */
class LoginViewEvent : PageViewEvent(
    eventName = "Login view",
    rudderObject = RudderObject(type = RudderObject.Type.PAGE),
    page = RudderPage(RudderPage.Name.MY_ACCOUNT_LOGIN, RudderPage.Type.MY_ACCOUNT)
)
