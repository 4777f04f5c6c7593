/*
 * Builds an Intent from a Context alone, with no further arguments.
 */
package app.navigation

import android.content.Context
import android.content.Intent

interface ContextIntentFactory {
    fun createIntent(context: Context): Intent
}
