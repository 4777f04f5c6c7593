/*
 * Implements PersonalDataNavigator by turning each navigation request into an Intent for a
 * settings screen. Most requests go to SettingsActivity.createIntent with a section key string,
 * which picks the section to show. The rest target the email-change, email-verification or
 * app-settings activities.
 */
package settings.navigation

import android.content.Context
import android.content.Intent

import app.navigation.PersonalDataNavigator

import by.zalrezo.settings.ui.SettingsActivity
import by.zalrezo.settings.ui.appsettings.AppSettingsActivity
import by.zalrezo.settings.ui.email.change.EmailChangeActivity
import by.zalrezo.settings.ui.email.verification.EmailChangeVerificationActivity

class SettingsNavigator : PersonalDataNavigator {

    override fun createIntent(context: Context): Intent =
        EmailChangeActivity.createIntent(context)

    /**
     * Along with the section key, this passes the optional settings type and the forceRefresh
     * flag.
     */
    override fun personalDataSettings(context: Context, personalDataSettingsType: Int?, forceRefresh: Boolean): Intent =
        SettingsActivity.createIntent(context, "PERSONAL_DATA_SETTINGS", personalDataSettingsType, forceRefresh)

    /**
     * The token is handed unchanged to the verification screen.
     */
    override fun createTokenIntent(context: Context, token: String): Intent =
        EmailChangeVerificationActivity.createIntent(context, token)

    /**
     * No section key is given here, unlike the other SettingsActivity calls.
     */
    override fun createRefreshIntent(context: Context): Intent =
        SettingsActivity.createIntent(context)

    /**
     * Only this method builds the Intent directly instead of going through a createIntent factory.
     */
    override fun createDeleteIntent(context: Context): Intent =
        Intent(context, AppSettingsActivity::class.java)

    override fun createConsentIntent(context: Context): Intent =
        SettingsActivity.createIntent(context, "PAYMENT_SHIPPING_SETTINGS")

    override fun createExportIntent(context: Context): Intent =
        SettingsActivity.createIntent(context, "REQUISITES_SETTINGS")

    override fun createHelpIntent(context: Context): Intent =
        SettingsActivity.createIntent(context, "CONTACT_INFO_SETTINGS")
}
