package tracking

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * The card screen was shown for an account whose card is already issued.
 */
class CardTrackEvent : PageViewEvent(
    eventName = "Card track",
    rudderObject = RudderObject(type = RudderObject.Type.PAGE),
    page = RudderPage(
        pageName = RudderPage.Name.MY_ACCOUNT_KUFARCARD_MAIN_PAGE,
        pageType = RudderPage.Type.MY_ACCOUNT
    )
)
