package tabanalytics

import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.newdesign.myads.ui.data.MyAdsTab

/**
 * Maps a My Ads tab to the analytics page of that tab.
 */
object TabAnalytics {

    fun map(tab: MyAdsTab): RudderPage.Name = when (tab) {
        MyAdsTab.ACTIVE -> RudderPage.Name.MY_ACCOUNT_ADS_ACTIVE
        MyAdsTab.PENDING_SLOT -> RudderPage.Name.MY_ACCOUNT_ADS_PENDING_SLOT
        MyAdsTab.INACTIVE -> RudderPage.Name.MY_ACCOUNT_ADS_INACTIVE
        MyAdsTab.REFUSED -> RudderPage.Name.MY_ACCOUNT_ADS_REFUSED
        MyAdsTab.DEACTIVATED -> RudderPage.Name.MY_ACCOUNT_ADS_DEACTIVATED
    }
}
