package tabanalytics

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage

/**
 * Event name from the class name: none is given in the code.
 * Another My Ads tab was opened; the page is the tab's page and the shortcut-launch flag is sent
 * as app_launched_from_shortcuts.
 */
class TabChangeEvent(
    pageName: RudderPage.Name,
    private val appLaunchedFromShortcuts: Boolean
) : PageViewEvent(
    eventName = "Tab change",
    rudderObject = RudderObject(type = RudderObject.Type.PAGE),
    page = RudderPage(
        pageName = pageName,
        pageType = RudderPage.Type.MY_ACCOUNT
    )
) {

    override fun buildBaseParameters(): Map<String, Any> = super.buildBaseParameters().toMutableMap().apply {
        put("app_launched_from_shortcuts", appLaunchedFromShortcuts)
    }
}
