/*
 * Implements the mediator's MainFeatureApi by building Intents for MainActivity, so other features
 * can open the listing, favorites, messages or profile screen; messages and profile share one
 * tab-intent factory, chosen by a string key.
 */
package by.zalrezo.main

import android.content.Context
import android.content.Intent

import by.zalrezo.main.ui.MainActivity
import by.zalrezo.re.mediator.api.MainFeatureApi

class MainFeatureApiImpl : MainFeatureApi {

    override fun listing(context: Context, query: String?): Intent =
        MainActivity.createListingIntent(context, query, null)

    override fun favorites(context: Context, tab: String): Intent =
        MainActivity.createFavoritesIntent(context, tab)

    override fun messages(context: Context): Intent =
        MainActivity.createTabIntent(context, "MESSAGES")

    override fun profile(context: Context): Intent =
        MainActivity.createTabIntent(context, "PROFILE")

}
