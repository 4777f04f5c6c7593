/*
 * Builds the Intents for activation: the entry screen, help, login, and activation with a given
 * code.
 */
package app.navigation

import android.content.Context
import android.content.Intent

interface ActivationNavigator {
    fun createIntent(context: Context): Intent
    fun createHelpIntent(context: Context): Intent
    fun createActivationIntent(context: Context, activationCode: String): Intent
    fun createLoginIntent(context: Context): Intent
}
