/*
 * Serves two navigation interfaces with the same explicit Intent for NewsActivity; news delegates
 * to createNewsIntent, and each call builds a new Intent from the given context.
 */
package app.news2

import android.content.Context
import android.content.Intent
import app.navigation.IntentProvider
import by.zalrezo.news.ui.NewsActivity
import by.zalrezo.re.mediator.api.NewsFeatureApi

class NewsScreenIntentProvider : IntentProvider, NewsFeatureApi {

    /** The older mediator's name for the same screen. */
    override fun news(context: Context): Intent = createNewsIntent(context)

    override fun createNewsIntent(context: Context): Intent {
        return Intent(context, NewsActivity::class.java)
    }
}
