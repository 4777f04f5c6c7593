package by.zalrezo.adview.analytics

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * Click on a chip of the "buy with this product" block; the category is the "parent > child" path
 * of the chip.
 */
class BuyWithThisProductChipEvent(
        category: String
) : ClickRudderEvent(
        eventName = "Buy with this product chip",
        rudderObject = RudderObject(
                type = RudderObject.Type.UI_ELEMENT,
                category = category
        ),
        page = RudderPage(
                pageName = RudderPage.Name.ADVIEW,
                pageType = RudderPage.Type.ADVIEW
        )
)
