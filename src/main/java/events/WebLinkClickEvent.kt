package events

import analytics.events2.ClickRudderEvent
import app.analytics8.accountTypeName
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.userinfo.backend.entity.AccountType
import rudder.RudderSearch

/**
 * Event name from the class name: none is given in the code.
 * Click on a web link on the shop's about page; the search id is sent only when not empty.
 */
class WebLinkClickEvent(
    searchId: String?,
    accountType: AccountType?
) : ClickRudderEvent(
    eventName = "Web link click",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
        shopUserType = accountTypeName(accountType)
    ),
    page = RudderPage(RudderPage.Name.SHOP, RudderPage.Type.SHOP),
    search = if (!searchId.isNullOrEmpty()) RudderSearch(id = searchId) else null
)
