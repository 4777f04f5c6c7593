/*
 * Builds an analytics click event for a sort option chosen on the shop page. Unlike the chip
 * event, the event name itself changes per option: both it and the object id come from Sorting,
 * and the element is marked as a button.
 */
package by.zalrezo.filter.analytics

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

class ShopFilterSortingChanged(sorting: Sorting) :
    ClickRudderEvent(
        eventName = sorting.eventName,
        rudderObject = RudderObject(
            id = sorting.objectId,
            type = RudderObject.Type.UI_ELEMENT,
            elementType = RudderObject.ElementType.BUTTON
        ),
        page = RudderPage(
            pageName = RudderPage.Name.SHOP,
            pageType = RudderPage.Type.SHOP
        )
    ) {

    enum class Sorting {
        CHEAP,
        EXPENSIVE,
        NEW;

        /**
         * Readable event name per option. The when is an exhaustive expression, so a new constant
         * will not compile until it is added here and in objectId.
         */
        val eventName
            get() = when (this) {
                CHEAP -> "Shop Filter Cheap First"
                EXPENSIVE -> "Shop Filter Expensive First"
                NEW -> "Shop Filter New First"
            }

        /**
         * Snake-case object id paired with eventName, e.g. NEW gives "shop_new_first".
         */
        val objectId
            get() = when (this) {
                CHEAP -> "shop_cheap_first"
                EXPENSIVE -> "shop_expensive_first"
                NEW -> "shop_new_first"
            }
    }
}
