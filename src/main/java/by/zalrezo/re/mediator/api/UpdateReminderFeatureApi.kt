/*
 * Builds the Intent for the update reminder screen from a Context.
 */
package by.zalrezo.re.mediator.api

import android.content.Context
import android.content.Intent

interface UpdateReminderFeatureApi {
    fun screen(context: Context): Intent
}
