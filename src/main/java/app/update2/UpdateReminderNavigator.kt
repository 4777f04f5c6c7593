/*
 * Supplies the update reminder screens to AppUpdateNavigator callers. It offers either an
 * UpdateReminderActivity intent built from the context and force-update flag, or an
 * UpdateReminderDialog tied to the given activity.
 */
package app.update2

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation.AppUpdateNavigator
import by.zalrezo.updatereminder.ui.UpdateReminderActivity
import updatereminder.UpdateReminderDialog

class UpdateReminderNavigator : AppUpdateNavigator {
    override fun createIntent(context: Context, isForceUpdate: Boolean): Intent =
        UpdateReminderActivity.createIntent(context, isForceUpdate)

    override fun createDialog(activity: Activity): AppUpdateNavigator.UpdateDialog =
        UpdateReminderDialog(activity)
}
