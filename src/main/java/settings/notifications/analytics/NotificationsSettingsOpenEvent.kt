package settings.notifications.analytics

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * The notifications settings screen was opened.
 */
class NotificationsSettingsOpenEvent : PageViewEvent(
    eventName = "Notifications settings open",
    rudderObject = RudderObject(type = RudderObject.Type.PAGE),
    page = RudderPage(
        pageName = RudderPage.Name.MY_ACCOUNT_SETTINGS_NOTIFICATIONS,
        pageType = RudderPage.Type.MY_ACCOUNT
    )
)
