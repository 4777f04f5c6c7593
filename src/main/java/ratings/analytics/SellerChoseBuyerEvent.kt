/*
 * Describes the click logged when a seller picks a buyer, placing it on the MC_LIST page of the
 * ratings section.
 */
package ratings.analytics

import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import analytics.events2.ClickRudderEvent

/**
 * The ad id is required here, unlike the nullable ad id of the page-view events in this package.
 */
class SellerChoseBuyerEvent(adId: Long, feedbackId: String, source: String) : ClickRudderEvent(
    "Ratings - Seller chose buyer",
    RudderObject(
            type = RudderObject.Type.UI_ELEMENT,
            adId = adId,
            source = source,
            feedbackId = feedbackId
    ),
    RudderPage(
            RudderPage.Name.MC_LIST,
            RudderPage.Type.RATINGS
    )
)
