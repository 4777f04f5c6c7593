/*
 * Turns a clicked account-menu entry into an analytics event name and sends it through the
 * injected tracker. Entries not listed return early, so nothing is tracked for them.
 */
package app.di.factory

import analytics.AnalyticsTracker
import by.zalrezo.menu.data.AppSettingsMenuItem
import by.zalrezo.menu.data.ContactInfoMenuItem
import by.zalrezo.menu.data.GeneralInfoMenuItem
import by.zalrezo.menu.data.SyveTraMenuItem
import by.zalrezo.menu.data.ZalrezoPaymentMenuItem
import by.zalrezo.menu.data.LogoutMenuItem
import by.zalrezo.menu.data.MenuEntry
import by.zalrezo.menu.data.NotificationsSettingsMenuItem
import by.zalrezo.menu.data.PaymentInfoMenuItem
import by.zalrezo.menu.data.MelvoTiaMenuItem
import by.zalrezo.menu.data.PersonalDataMenuItem
import by.zalrezo.menu.data.RequisitesMenuItem
import by.zalrezo.menu.data.SafetyMenuItem

class MenuItemTracker(private val tracker: AnalyticsTracker) {
    fun trackMenuItemClick(menuItem: MenuEntry) {
        // The first ten branches match by equality with a single value, while the two payment
        // branches match by type, so any instance of those types counts. Example: LogoutMenuItem
        // picks "Logout Clicked" and reaches the track call below.
        val eventName = when (menuItem) {
            PersonalDataMenuItem -> "Personal Data Clicked"
            ContactInfoMenuItem -> "Contact Info Clicked"
            SafetyMenuItem -> "Safety Clicked"
            GeneralInfoMenuItem -> "General Info Clicked"
            RequisitesMenuItem -> "Requisites Clicked"
            MelvoTiaMenuItem -> "Payment Shipping Clicked"
            SyveTraMenuItem -> "Zalrezo Delivery Clicked"
            NotificationsSettingsMenuItem -> "Notifications Settings Clicked"
            AppSettingsMenuItem -> "App Settings Clicked"
            LogoutMenuItem -> "Logout Clicked"
            is PaymentInfoMenuItem -> "Payment Info Clicked"
            is ZalrezoPaymentMenuItem -> "Zalrezo Payment Clicked"
            else -> return
        }
        // Runs only when a branch above chose a name.
        tracker.track(AnalyticsEvent(eventName))
    }
}
