package ratings.analytics

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * The seller was shown the list of buyers to rate, with active and disabled entries.
 */
class BuyersListShown(adId: Long) : PageViewEvent(
        "Ratings - Buyers list shown",
        RudderObject(
                type = RudderObject.Type.PAGE,
                adId = adId
        ),
        RudderPage(
                RudderPage.Name.MC_LIST,
                RudderPage.Type.RATINGS
        )
)
