/*
 * Builds Intents from an action JSON string, or an empty Intent. Context and JSON may be null, but
 * the result never is.
 */
package app.navigation

import android.content.Context
import android.content.Intent

interface ActionNavigator {
    fun createIntent(context: Context?, actionJson: String?): Intent
    fun createEmptyIntent(context: Context?): Intent
}
