package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Builds the intent that opens the news screen, so features link to it without depending on the
 * news feature itself.
 */
interface IntentProvider {
    fun createNewsIntent(context: Context): Intent
}
