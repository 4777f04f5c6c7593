/*
 * Reports settings screen analytics through an event tracker, each method logging one fixed event
 * on the my-account-settings page. Screen openings go out as page views and taps as UI clicks, and
 * the save error is also sent as a page view. Theme switching is the one method with logic: it
 * maps the chosen UI mode to an event name.
 */
package app.settings.analytics

import app.analytics12.EventTracker
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.settings.ui.appsettings.data.SettingsItem as AppSettingsItem

/**
 * Keeps no state of its own, so calls may come in any order or repeat, and each one goes straight
 * to the tracker.
 */
class SettingsAnalytics(private val pulseAnalytics: EventTracker) {

    fun trackContactInfoView() {
        pulseAnalytics.logPageViewEvent(
            pageName = "my-account-settings",
            eventName = "Settings Contact Info Page View"
        )
    }

    fun trackGeneralInfoView() {
        pulseAnalytics.logPageViewEvent(
            pageName = "my-account-settings",
            eventName = "Settings General Info Page View"
        )
    }

    fun trackPaymentDeliveryView() {
        pulseAnalytics.logPageViewEvent(
            pageName = "my-account-settings",
            eventName = "Settings Payment Delivery Page View"
        )
    }

    fun trackPersonalDataView() {
        pulseAnalytics.logPageViewEvent(
            pageName = "my-account-settings",
            eventName = "Settings Personal Data Page View"
        )
    }

    fun trackRequisitesView() {
        pulseAnalytics.logPageViewEvent(
            pageName = "my-account-settings",
            eventName = "Settings Requisites Page View"
        )
    }

    fun trackChangesSavedClick() {
        pulseAnalytics.logUIClick(
            pageName = "my-account-settings",
            eventName = "Settings Changes Saved Click"
        )
    }

    fun trackChangesSavedError() {
        pulseAnalytics.logPageViewEvent(
            pageName = "my-account-settings",
            eventName = "Settings Changes Saved Error"
        )
    }

    /**
     * Gives only the page name and no event name, so what gets logged beyond the page is up to the
     * tracker.
     */
    fun trackAccountSettingsView() {
        pulseAnalytics.logPageViewEvent(
            pageName = "my-account-settings"
        )
    }

    fun trackThemeSwitch(theme: AppSettingsItem.ThemeItem) {
        // Tapping the theme that is already selected logs nothing, so only real changes are
        // counted.
        if (theme.isSelected) return

        // This when has no else branch, so a new UiMode value will not compile until it is given
        // an event name here.
        val action = when (theme.uiMode) {
            AppPreferences.UiMode.DARK -> "Dark Mode Switch On Click"
            AppPreferences.UiMode.LIGHT -> "Light Mode Switch On Click"
            AppPreferences.UiMode.SYSTEM -> "Dark Mode System Switch On Click"
        }

        pulseAnalytics.logUIClick(
            pageName = "my-account-settings",
            eventName = action
        )
    }

    fun trackWorkingHoursCheckboxClick() {
        pulseAnalytics.logUIClick(
            pageName = "my-account-settings",
            eventName = "Settings Checkbox Working Hours Click"
        )
    }

}
