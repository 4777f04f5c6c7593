package ratings.analytics

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * The seller left the buyers list without choosing a buyer; source tells my-ads from deactivation.
 */
class ConditionModelBase(adId: Long, source: String) : ClickRudderEvent(
        "Ratings - Seller closed buyers list",
        RudderObject(
                type = RudderObject.Type.UI_ELEMENT,
                adId = adId,
                source = source
        ),
        RudderPage(
                RudderPage.Name.MC_LIST,
                RudderPage.Type.RATINGS
        )
)
