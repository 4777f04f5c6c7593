package analyticsevents

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * The user clicked the integration button of a conversation, with the integration's id.
 */
class IntegrationClickAnalytics(
    id: String
) : ClickRudderEvent(
    eventName = "Integration click",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
        integrationId = id
    ),
    page = RudderPage(),
)
