package app.news2

import android.content.Context
import android.content.Intent
import app.navigation.IntentProvider
import by.zalrezo.news.ui.NewsActivity

/**
 * Builds an explicit intent for the news screen, with no extras or flags.
 */
class NewsScreenIntentProvider : IntentProvider {

    override fun createNewsIntent(context: Context): Intent {
        return Intent(context, NewsActivity::class.java)
    }
}
