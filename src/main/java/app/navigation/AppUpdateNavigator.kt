/*
 * Presents an app update in one of two ways: an Intent that carries a force flag, or a dialog
 * created on an Activity.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent

interface AppUpdateNavigator {
    fun createIntent(context: Context, isForceUpdate: Boolean): Intent
    fun createDialog(activity: Activity): UpdateDialog

    /**
     * createDialog returns this type, and the caller must call show on it.
     */
    interface UpdateDialog {
        fun show()
    }
}
