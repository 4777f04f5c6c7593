/*
 * Builds an Intent from a Context alone, the same shape as ContextIntentFactory.
 */
package app.navigation

import android.content.Context
import android.content.Intent

interface HelpIntentProvider {
    fun createIntent(context: Context): Intent
}
