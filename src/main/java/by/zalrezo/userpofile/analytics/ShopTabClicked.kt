/*
 * Builds a click analytics event for a shop tab switch, sent on the shop page with a UI-element
 * object tagged by the account type name.
 */
package by.zalrezo.userpofile.analytics

import analytics.events2.ClickRudderEvent
import app.analytics8.accountTypeName
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.userinfo.backend.entity.AccountType

class ShopTabClicked(tab: ShopTab, accountType: AccountType?) : ClickRudderEvent(
    eventName = tab.eventName,
    page = RudderPage(RudderPage.Name.SHOP, RudderPage.Type.SHOP),
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
        shopUserType = accountTypeName(accountType)
    )
) {

    /**
     * Each tab's string becomes the event name sent to analytics, so changing it changes the
     * reported event.
     */
    enum class ShopTab(val eventName: String) {
        LISTING("Shop Goods Tab"),
        REVIEWS("Shop Reviews Tab"),
        ABOUT("Shop About Company Tab")
    }
}
