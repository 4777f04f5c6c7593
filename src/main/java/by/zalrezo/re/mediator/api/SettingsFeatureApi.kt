/*
 * Builds the settings Intent from a Context; this feature exposes nothing else.
 */
package by.zalrezo.re.mediator.api

import android.content.Context
import android.content.Intent

interface SettingsFeatureApi {
    fun intent(context: Context): Intent
}
