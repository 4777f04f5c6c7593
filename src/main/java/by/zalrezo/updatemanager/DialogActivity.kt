/*
 * Shows one of two dialogs chosen by an integer intent extra. Type 2 shows UpdateDownloadedDialog,
 * type 1 shows UpdateErrorDialog, and any other value shows nothing. The companion builds intents
 * carrying those values. Most dialog callbacks finish the activity, and onDestroy then calls
 * onUpdateCanceled on the DefaultAppUpdateManager instance.
 */
package by.zalrezo.updatemanager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import by.zalrezo.core.android.activity.BaseActivity

class DialogActivity: BaseActivity(), ZalrezoAppUpdateManager.UpdateListener {

    /**
     * Both dialogs are built during construction with this activity as context, and are shown only
     * from onCreate.
     */
    private val forceUpdateDialog = UpdateDownloadedDialog(
        context = this,
        onCompleteListener = { onForceUpdateConfirm() },
        onCancelListener = { onForceUpdateDismiss() }
    )
    /**
     * Completing this dialog finishes the activity. Cancelling it runs emptyAction, so the
     * activity stays open.
     */
    private val optionalUpdateDialog = UpdateErrorDialog(
        context = this,
        onCompleteListener = { onOptionalCancel() },
        onCancelListener = { emptyAction() }
    )

    /**
     * Lazy so the intent is read in onCreate rather than during construction, before the activity
     * has its intent.
     */
    private val dialogType: Int by lazy {
        getDialogTypeExtra()
    }

    /**
     * Any selected type closes the activity, which leads to the onDestroy call.
     */
    override fun onUpdateTypeSelected(updateType: ZalrezoAppUpdateManager.UpdateType) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 2 - force update dialog, 1 - optional update dialog
        when {
            dialogType == 2 -> {
                forceUpdateDialog.show()
            }
            dialogType == 1 -> {
                optionalUpdateDialog.show()
            }
            else -> {
                /* "NOP" */
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destruction, whichever callback called finish.
        val flexibleUpdateManager = DefaultAppUpdateManager.obtain(this)
        flexibleUpdateManager.onUpdateCanceled()
    }

    private fun emptyAction() {
        // NOP
    }

    private fun onForceUpdateDismiss() {
        finish()
    }

    private fun onForceUpdateConfirm() {
        finish()
    }

    private fun onOptionalCancel() {
        finish()
    }

    /**
     * A missing extra reads as 2, which shows the downloaded-update dialog.
     */
    private fun getDialogTypeExtra(): Int =
        intent.getIntExtra("KEY_SHOW_DIALOG_TYPE", 2)

    companion object {
        private const val KEY_SHOW_DIALOG_TYPE = "KEY_SHOW_DIALOG_TYPE"

        /** The downloaded-update dialog (type 2), asking to restart the app to install it. */
        fun createDialogIntent(context: Context): Intent =
            Intent(context, DialogActivity::class.java).putExtra(KEY_SHOW_DIALOG_TYPE, 2)

        /** The update-error dialog (type 1), for a start outside an activity (the caller adds NEW_TASK). */
        fun createNewTaskIntent(context: Context): Intent =
            Intent(context, DialogActivity::class.java).putExtra(KEY_SHOW_DIALOG_TYPE, 1)
    }
}
