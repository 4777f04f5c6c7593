package ad.insertion.analytics

import analytics.events2.BaseRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * Ad insertion was opened from the profile menu; the draft key is the insertion id.
 */
class ComesFromEvent(
    insertionId: String
) : BaseRudderEvent(
    eventName = "Comes from",
    rudderObject = RudderObject(
        type = RudderObject.Type.FORM,
        insertionId = insertionId
    ),
    page = RudderPage(
        pageName = RudderPage.Name.AD_INSERTION,
        pageType = RudderPage.Type.AD_INSERTION
    )
)
