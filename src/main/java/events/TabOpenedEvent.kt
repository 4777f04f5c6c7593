package events

import analytics.events2.PageViewEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.newdesign.myads.ui.data.MyAdsTab
import tabanalytics.TabAnalytics

/**
 * Event name from the class name: none is given in the code.
 * A My Ads tab was opened; the page is the tab's page.
 */
class TabOpenedEvent(
    tab: MyAdsTab
) : PageViewEvent(
    eventName = "Tab opened",
    rudderObject = RudderObject(type = RudderObject.Type.PAGE),
    page = RudderPage(
        pageName = TabAnalytics.map(tab),
        pageType = RudderPage.Type.MY_ACCOUNT
    )
)
