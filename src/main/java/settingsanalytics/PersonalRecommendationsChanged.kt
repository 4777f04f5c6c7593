package settingsanalytics

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * The personal recommendations setting was saved; the new toggle state is sent as the toggle position.
 */
class PersonalRecommendationsChanged(
    showPersonalRecommendations: Boolean
) : ClickRudderEvent(
    eventName = "Personal recommendations changed",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
        togglePosition = showPersonalRecommendations.toString()
    ),
    page = RudderPage(
        pageName = RudderPage.Name.MY_ACCOUNT_SETTINGS,
        pageType = RudderPage.Type.MY_ACCOUNT
    )
)
