package ratingevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * A filter of the listing was picked; filter is its query value.
 */
class FilterSelectEvent(filter: String) : ClickRudderEvent(
        "Ratings - Filter selected",
        RudderObject(
                type = RudderObject.Type.UI_ELEMENT,
                elementType = RudderObject.ElementType.FILTER,
                name = filter
        ),
        RudderPage(
                RudderPage.Name.RATINGS_LISTING,
                RudderPage.Type.RATINGS
        )
)
