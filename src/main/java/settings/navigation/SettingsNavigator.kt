package settings.navigation

import android.content.Context
import android.content.Intent

import app.navigation.PersonalDataNavigator

import by.zalrezo.settings.ui.SettingsActivity
import by.zalrezo.settings.ui.appsettings.AppSettingsActivity
import by.zalrezo.settings.ui.email.change.EmailChangeActivity
import by.zalrezo.settings.ui.email.verification.EmailChangeVerificationActivity

class SettingsNavigator : PersonalDataNavigator {

    override fun emailChangeIntent(context: Context): Intent =
        EmailChangeActivity.newInstance(context)

    /**
     * personalDataSettingsType and forceRefresh are passed through unchanged to the settings
     * screen keyed by "PERSONAL_DATA_SETTINGS".
     */
    override fun personalDataSettings(context: Context, personalDataSettingsType: Int?, forceRefresh: Boolean): Intent =
        SettingsActivity.newInstance(context, "PERSONAL_DATA_SETTINGS", personalDataSettingsType, forceRefresh)

    /**
     * A null token is forwarded as is to the verification screen.
     */
    override fun tokenIntent(context: Context, token: String?): Intent =
        EmailChangeVerificationActivity.newInstance(context, token)

    override fun refreshNavigationData(context: Context): Intent =
        SettingsActivity.refreshIntent(context)

    /**
     * Only this method builds the Intent directly instead of going through a newInstance factory.
     */
    override fun deleteNavigationData(context: Context): Intent =
        Intent(context, AppSettingsActivity::class.java)

    /**
     * Each of these opens the same settings activity; the string key picks the section shown, so
     * it must match what SettingsActivity expects.
     */
    override fun consentNavigationData(context: Context): Intent =
        SettingsActivity.newInstance(context, "PAYMENT_SHIPPING_SETTINGS")

    override fun exportNavigationData(context: Context): Intent =
        SettingsActivity.newInstance(context, "REQUISITES_SETTINGS")

    override fun createHelpIntent(context: Context): Intent =
        SettingsActivity.newInstance(context, "CONTACT_INFO_SETTINGS")
}
