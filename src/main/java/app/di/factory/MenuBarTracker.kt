/*
 * Turns a clicked menu-bar entry into an analytics event name and sends it through the injected
 * tracker. Branches use type checks, so the first branch whose type matches wins. Add-advert
 * entries, and any entry type not listed, return early, so nothing is tracked for them.
 */
package app.di.factory

import analytics.AnalyticsTracker
import by.zalrezo.menu.data.MenuEntry.AddAdvertEntry
import by.zalrezo.menu.data.MenuEntry.MenuItem2.OrdersItem
import by.zalrezo.menu.data.MenuEntry.MenuItem2.RateUsItem
import by.zalrezo.menu.data.ForBusinessItem
import by.zalrezo.menu.data.HelpMenuItem
import by.zalrezo.menu.data.InstallmentItem
import by.zalrezo.menu.data.MenuEntry
import by.zalrezo.menu.data.MyAdsItem2
import by.zalrezo.menu.data.MyBookingsMenuItem
import by.zalrezo.menu.data.MyReviewsItem
import by.zalrezo.menu.data.PartnerStatisticsMenuItem
import by.zalrezo.menu.data.ProcessingPolicyMenuItem
import by.zalrezo.menu.data.SettingsItem
import by.zalrezo.menu.data.StatisticsMenuItem

class MenuBarTracker(private val tracker: AnalyticsTracker) {
    fun trackMenuBarClick(menuItem: MenuEntry) {
        // Example: a MyAdsItem2 click picks "Menu Bar - My Ads Clicked" and reaches the track call
        // below.
        val eventName = when (menuItem) {
            is AddAdvertEntry -> return
            is MyAdsItem2 -> "Menu Bar - My Ads Clicked"
            is MyReviewsItem -> "My Reviews Menu Button Clicked"
            is OrdersItem -> "Menu Bar - My Orders Clicked"
            is MyBookingsMenuItem -> "Menu Bar - My Bookings Clicked"
            is InstallmentItem -> "Menu Bar - Pay in Installments Clicked"
            is RateUsItem -> "Menu Bar - Rate Us Clicked"
            is SettingsItem -> "Menu Bar - Settings Clicked"
            is HelpMenuItem -> "Menu Bar - Help Clicked"
            is ProcessingPolicyMenuItem -> "Menu Bar - GDPR Clicked"
            is StatisticsMenuItem -> "Menu Bar - Statistics Clicked"
            is PartnerStatisticsMenuItem -> "Menu Bar - Vas purchases Clicked"
            is ForBusinessItem -> "Menu Bar - Business landing page clicked"
            else -> return
        }
        // Runs only when a branch above chose a name.
        tracker.track(AnalyticsEvent(eventName = eventName))
    }
}
