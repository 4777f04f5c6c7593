/*
 * Contract that builds two distinct Intents, a primary and a secondary, from one Context.
 */
package app.navigation

import android.content.Context
import android.content.Intent

interface ContextIntentPair {
    fun createIntent(context: Context): Intent
    fun createSecondaryIntent(context: Context): Intent
}
