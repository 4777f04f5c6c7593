/*
 * Builds either a default Intent or one for a named tab, both from a Context.
 */
package app.navigation

import android.content.Context
import android.content.Intent

interface HelpIntentFactory {
    fun createIntent(context: Context): Intent
    fun createTabIntent(context: Context, tab: String): Intent
}
