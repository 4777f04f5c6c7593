/*
 * Minimal contract with one method that builds an Intent from a Context.
 */
package app.navigation

import android.content.Context
import android.content.Intent

interface SimpleIntentFactory {
    fun createIntent(context: Context): Intent
}
