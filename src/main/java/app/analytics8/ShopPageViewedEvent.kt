/*
 * Builds the shop page view analytics event with a fixed page name and type, tagging the user type
 * with the account label.
 */
package app.analytics8

import analytics.events2.PageViewEvent
import rudder.RudderSearch
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.userinfo.backend.entity.AccountType

class ShopPageViewedEvent(
    searchId: String?,
    accountType: AccountType?
) : PageViewEvent(
    eventName = "Shop Page Viewed",
    rudderObject = RudderObject(
        type = RudderObject.Type.PAGE,
        shopUserType = accountTypeName(accountType)
    ),
    page = RudderPage(
        pageName = RudderPage.Name.SHOP,
        pageType = RudderPage.Type.SHOP
    ),
    search = if (!searchId.isNullOrEmpty()) {
        /**
         * A search block is attached only for a non-null, non-empty id, so an empty string sends
         * no search.
         */
        RudderSearch(
            id = searchId
        )
    } else null
)
