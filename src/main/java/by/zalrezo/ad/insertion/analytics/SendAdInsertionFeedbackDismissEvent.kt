package by.zalrezo.ad.insertion.analytics

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * The ad insertion feedback (rating) dialog was dismissed without sending; a null category is left
 * out.
 */
class SendAdInsertionFeedbackDismissEvent(
    category: String?
) : ClickRudderEvent(
    eventName = "Send ad insertion feedback dismiss",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
        category = category
    ),
    page = RudderPage(
        pageName = RudderPage.Name.AD_INSERTION,
        pageType = RudderPage.Type.AD_INSERTION
    )
)
