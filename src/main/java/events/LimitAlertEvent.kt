package events

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * View of the alert that an advert is over its placement limits. A null id or subcategory leaves
 * that id out; name tells which alert was shown.
 */
class LimitAlertEvent(
    adId: Long?,
    subCategoryId: Long?,
    name: String,
) : PageViewEvent(
    eventName = "Page viewed - Limit alert",
    rudderObject = RudderObject(
        id = adId?.toString(),
        type = RudderObject.Type.PAGE,
        name = name,
        subCategoryId = subCategoryId?.toString(),
    )
)
