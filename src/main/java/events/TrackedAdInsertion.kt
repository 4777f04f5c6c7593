package events

import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.newdesign.myads.ui.data.MyAdsTab
import tabanalytics.TabAnalytics

/**
 * Event name from the class name: none is given in the code.
 * Ad insertion was opened from My Ads; the page is the tab the user was on.
 */
class TrackedAdInsertion(
    tab: MyAdsTab
) : ClickRudderEvent(
    eventName = "Tracked ad insertion",
    rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT),
    page = RudderPage(
        pageName = TabAnalytics.map(tab),
        pageType = RudderPage.Type.MY_ACCOUNT
    )
)
