package shopanalytics

import analytics.events2.ClickRudderEvent
import app.analytics8.accountTypeName
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.userinfo.backend.entity.AccountType

/**
 * Event name from the class name: none is given in the code.
 * Click on the booking or chat action of an advert in the shop listing.
 */
class ShopAdvertEvent(
    analyticsAdvert: AnalyticsAdvert,
    accountType: AccountType?
) : ClickRudderEvent(
    eventName = "Shop advert",
    rudderObject = RudderObject(
        id = analyticsAdvert.id.toString(),
        type = RudderObject.Type.UI_ELEMENT,
        category = analyticsAdvert.getCategoryPath(),
        adId = analyticsAdvert.id,
        shopUserType = accountTypeName(accountType)
    ),
    page = RudderPage(RudderPage.Name.SHOP, RudderPage.Type.SHOP)
)
