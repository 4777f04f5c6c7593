package events

import analytics.events2.ClickRudderEvent
import app.analytics8.accountTypeName
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.userinfo.backend.entity.AccountType

/**
 * Event name from the class name: none is given in the code.
 * Click on report on the shop page.
 */
class ReportClickedEvent(
    accountType: AccountType?
) : ClickRudderEvent(
    eventName = "Report clicked",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
        shopUserType = accountTypeName(accountType)
    ),
    page = RudderPage(RudderPage.Name.SHOP, RudderPage.Type.SHOP)
)
