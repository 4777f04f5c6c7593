/*
 * Builds Intents for the main screen sections. favorites takes one of the FavoritesTab keys, and
 * the query of listing defaults to null.
 */
package by.zalrezo.re.mediator.api

import android.content.Context
import android.content.Intent

interface MainFeatureApi {
    fun favorites(context: Context, tab: String): Intent
    fun messages(context: Context): Intent
    fun profile(context: Context): Intent
    fun listing(context: Context, query: String? = null): Intent

    object FavoritesTab {
        const val ADS = "ADS"
        const val SEARCHES = "SEARCHES"
        /**
         * This constant holds SELLERS rather than its own name, so pass the constant and not a
         * literal string.
         */
        const val SUBSCRIPTIONS = "SELLERS"
    }
}
