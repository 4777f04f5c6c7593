/*
 * Builds Intents for personal data screens: the main one, help, export, token, delete, consent,
 * refresh and settings.
 */
package app.navigation

import android.content.Context
import android.content.Intent

interface PersonalDataNavigator {
    fun createIntent(context: Context): Intent
    fun createHelpIntent(context: Context): Intent
    fun createExportIntent(context: Context): Intent
    fun createTokenIntent(context: Context, token: String): Intent
    fun createDeleteIntent(context: Context): Intent
    fun createConsentIntent(context: Context): Intent
    fun createRefreshIntent(context: Context): Intent
    /**
     * Both extra arguments have defaults: a null settings type and no forced refresh.
     */
    fun personalDataSettings(
        context: Context,
        personalDataSettingsType: Int? = null,
        forceRefresh: Boolean = false
    ): Intent
}
