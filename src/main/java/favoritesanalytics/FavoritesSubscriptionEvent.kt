package favoritesanalytics

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject

/**
 * Event name from the class name: none is given in the code.
 * Click on a subscription in the favourites, which opens that user's profile.
 */
class FavoritesSubscriptionEvent : ClickRudderEvent(
    eventName = "Favorites subscription",
    rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT)
)
