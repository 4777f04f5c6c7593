package settingsanalytics

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * The total sales counter setting was saved; the new toggle state is sent as the toggle position.
 */
class TotalSalesCounterChanged(
    showTotalSalesCounter: Boolean
) : ClickRudderEvent(
    eventName = "Total sales counter changed",
    rudderObject = RudderObject(
        type = RudderObject.Type.UI_ELEMENT,
        togglePosition = showTotalSalesCounter.toString()
    ),
    page = RudderPage(
        pageName = RudderPage.Name.MY_ACCOUNT_SETTINGS,
        pageType = RudderPage.Type.MY_ACCOUNT
    )
)
