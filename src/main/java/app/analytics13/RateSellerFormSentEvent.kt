package app.analytics13

import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import analytics.events2.ClickRudderEvent

/**
 * The review text goes into text and the rating into score; status is reported as the user
 * role.
 */
class RateSellerFormSentEvent(
    adId: Long,
    conversationId: String,
    status: String,
    score: Int,
    review: String,
) : ClickRudderEvent(
    eventName = "MC Rate Seller Form Sent",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
        adId = adId,
        text = review,
        conversationId = conversationId,
        status = status,
        score = score
    ),
    page = RudderPage(),
)
