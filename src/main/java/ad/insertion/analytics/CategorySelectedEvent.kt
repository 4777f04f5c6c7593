package ad.insertion.analytics

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * A category was chosen on the ad insertion page; the parent id goes in as the category id and
 * the chosen one as the subcategory id, each null when absent.
 */
class CategorySelectedEvent(
    parentCategoryId: Long?,
    categoryId: Long?
) : ClickRudderEvent(
    eventName = "Category selected",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
        categoryId = parentCategoryId?.toString(),
        subCategoryId = categoryId?.toString()
    ),
    page = RudderPage(
        pageName = RudderPage.Name.AD_INSERTION,
        pageType = RudderPage.Type.AD_INSERTION
    )
)
