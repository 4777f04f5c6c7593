/*
 * Builds a profile Intent from a Context alone.
 */
package app.navigation

import android.content.Context
import android.content.Intent

interface ProfileIntentProvider {
    fun createIntent(context: Context): Intent
}
