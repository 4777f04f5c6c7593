/*
 * Builds an analytics click event for a chip tapped on the shop page, sending the chip's lowercase
 * id as the object id, tagged as a filter UI element, with the optional shop user type passed
 * through unchanged.
 */
package by.zalrezo.filter.analytics

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

class ShopChipClicked(chip: Chip, shopUserType: String?) :
    ClickRudderEvent(
        eventName = "Shop Chip clicked",
        rudderObject = RudderObject(
            id = chip.id,
            type = RudderObject.Type.UI_ELEMENT,
            elementType = RudderObject.ElementType.FILTER,
            shopUserType = shopUserType
        ),
        page = RudderPage(
            pageName = RudderPage.Name.SHOP,
            pageType = RudderPage.Type.SHOP
        )
    ) {
    enum class Chip {
        CONDITION,
        PRICE,
        CATEGORY;

        /**
         * Maps each chip to the string sent as the object id, e.g. PRICE gives "price".
         */
        val id
            get() = when (this) {
                CONDITION -> "condition"
                PRICE -> "price"
                CATEGORY -> "category"
            }
    }
}
