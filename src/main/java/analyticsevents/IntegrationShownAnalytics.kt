package analyticsevents

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * The integration button of a conversation was shown, with the integration's id.
 */
class IntegrationShownAnalytics(
    id: String
) : PageViewEvent(
    eventName = "Integration shown",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
        integrationId = id
    ),
    page = RudderPage(),
)
