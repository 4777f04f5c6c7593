/*
 * Wraps a non-cancelable ZalrezoDialog that reports a failed update and offers to cancel or retry.
 * The dialog is built from the constructor's context on the first show. Both cancel paths run
 * onCancelListener and then dismiss. Retry restarts a SOFT update flow through the shared manager,
 * then runs onCompleteListener and dismisses.
 */
package by.zalrezo.updatereminder.ui.dialog

import android.app.Activity
import android.content.Context
import by.zalrezo.re.ui.widget.dialog.ZalrezoDialog
import by.zalrezo.updatereminder.ZalrezoAppUpdateManager
import by.zalrezo.updatereminder.R

class ErrorSoftUpdateDialog(
        private val context: Context,
        onCancelListener: (() -> Unit)?,
        onCompleteListener: (() -> Unit)?) {

    val dialog: ZalrezoDialog by lazy {
        ZalrezoDialog.Builder()
                .setTitle(context.getString(R.string.update_reminder_update_new_app_version_error_title))
                .setBody(context.getString(R.string.update_reminder_update_new_app_version_error_text))
                .setCanceble(false)
                .setOnCancelListener { onCancelListener?.invoke(); it?.dismiss() }
                .setNegativeButton(R.string.update_reminder_update_new_app_version_error_cancel, { dialog, _ ->
                    onCancelListener?.invoke(); dialog?.dismiss()
                })
                .setPositiveButton(R.string.update_reminder_update_new_app_version_error_retry, { dialog, _ ->
                    // Retry the soft update flow when hosted by an activity that listens to it
                    if (context is Activity && context is ZalrezoAppUpdateManager.UpdateFlowListener) {
                        // The same context is passed as the Activity, the Context and the
                        // UpdateFlowListener of the flow, so a host such as DialogActivity
                        // receives the flow's callbacks. Any other context skips the restart but
                        // still runs onCompleteListener.
                        ZalrezoAppUpdateManager.getInstance(context)
                                .startUpdateFlow(context, ZalrezoAppUpdateManager.UpdateType.SOFT, context)
                    }
                    onCompleteListener?.invoke()
                    dialog?.dismiss()
                })
                .build()
    }

    fun show() {
        dialog.show(context)
    }
}
