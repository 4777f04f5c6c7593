/*
 * Defines the shop filters show-results button click on the shop page, reporting the shop user
 * type and result count under a fixed shop_filter UI element.
 */
package app.analytics11

import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import analytics.events2.ClickRudderEvent

data class ShopFiltersShowResultsButtonClick(
    val shopUserType: String,
    val numItems: Int,
) : ClickRudderEvent(
    "Shop filters show results button click",
    RudderObject(
        id = "shop_filter",
        type = RudderObject.Type.UI_ELEMENT,
        elementType = RudderObject.ElementType.BUTTON,
        shopUserType = shopUserType,
        numItems = numItems,
    ),
    RudderPage(RudderPage.Name.SHOP, RudderPage.Type.SHOP),
)
