/*
 * Implements the mediator's SettingsFeatureApi by returning an explicit Intent that opens
 * SettingsActivity.
 */
package by.zalrezo.settings

import android.content.Context
import android.content.Intent
import by.zalrezo.re.mediator.api.SettingsFeatureApi
import by.zalrezo.settings.ui.SettingsActivity

class SettingsFeatureApiImpl : SettingsFeatureApi {

    override fun intent(context: Context): Intent {
        return Intent(context, SettingsActivity::class.java)
    }
}
