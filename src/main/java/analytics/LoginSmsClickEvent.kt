package analytics

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * Click on login by SMS on the login screen.
 */
class LoginSmsClickEvent : ClickRudderEvent(
    eventName = "Login sms click",
    rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT),
    page = RudderPage(RudderPage.Name.MY_ACCOUNT_LOGIN, RudderPage.Type.MY_ACCOUNT)
)
