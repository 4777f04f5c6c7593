/*
 * Exposes the update reminder screen to the mediator API as an intent for UpdateReminderActivity,
 * built with false as its second argument.
 */
package by.zalrezo.updatereminder

import android.content.Context
import android.content.Intent

import by.zalrezo.re.mediator.api.UpdateReminderFeatureApi
import by.zalrezo.updatereminder.ui.UpdateReminderActivity

class UpdateReminderFeatureApiImpl : UpdateReminderFeatureApi {

    override fun screen(context: Context): Intent {
        return UpdateReminderActivity.createIntent(context, false)
    }
}
