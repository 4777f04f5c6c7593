/*
 * Sends navigation analytics events to Firebase under fixed event names; it keeps no state, and
 * only the navigation item click attaches a parameter, the clicked item's name.
 */
package se.alvotia.belarus.activities.analytics

import by.zalrezo.analytics.Tracker
import by.zalrezo.analytics.firebase.FirebaseAnalyticsAndroid

class MainTracker : Tracker {
    fun logNavigationClick(navigationItemName: String) {
        FirebaseAnalyticsAndroid.logEvent(
                "ka_navigation_item",
                mapOf("ka_navigation_item_name" to navigationItemName)
        )
    }

    fun logNavigationAiAddButtonClick() {
        FirebaseAnalyticsAndroid.logEvent("ka_ai_addbutton2")
    }

    fun logHamburgerClick() {
        FirebaseAnalyticsAndroid.logEvent("ka_navigation_hamburger_icon")
    }
}
