/*
 * Shows a non-cancelable alert reporting that the update failed, with cancel and retry buttons.
 * Cancel, and the dialog's own cancel event, run the caller's cancel callback and close the
 * dialog. Retry starts a soft update through the shared manager when the context is an Activity
 * that also implements UpdateListener. It then runs the completion callback and closes the dialog.
 */
package by.zalrezo.updatemanager

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialog
import by.zalrezo.resources.R

class UpdateErrorDialog(
    val context: Context,
    onCancelListener: (() -> Unit)?,
    onCompleteListener: (() -> Unit)?
) {

    private val dialog by lazy {
        buildDialog(onCancelListener, onCompleteListener)
    }

    private fun buildDialog(onCancelListener: (() -> Unit)?, onCompleteListener: (() -> Unit)?): AlertZalrezoDialog {
        return AlertZalrezoDialog.Builder()
            .setTitle(context.getString(R.string.update_reminder_update_new_app_version_error_title))
            .setBody(context.getString(R.string.update_reminder_update_new_app_version_error_text))
            .setCancelable(false)
            .setOnCancelListener { di -> onDismissAction(onCancelListener, di) }
            .setNegativeButton(
                R.string.update_reminder_update_new_app_version_error_cancel,
                { di, p -> onCancelAction(onCancelListener, di,p) },
            )
            .setPositiveButton(
                R.string.update_reminder_update_new_app_version_error_retry,
                { di, p -> onRetryAction(onCompleteListener, di,p) }
            ).build()
    }


    private fun onDismissAction(listener: (() -> Unit)?, di: DialogInterface?) {
        listener?.invoke()
        di?.dismiss()
    }

    private fun onCancelAction(listener: (() -> Unit)?, di: DialogInterface?, p: View) {
        listener?.invoke()
        di?.dismiss()
    }

    /**
     * When the context is not both an Activity and an UpdateListener, no update is started, but
     * the completion callback still runs.
     */
    private fun onRetryAction(onCompleteListener: (() -> Unit)?, di: DialogInterface?, p: View) {
        if (context is Activity && context is ZalrezoAppUpdateManager.UpdateListener) {
            DefaultAppUpdateManager.obtain(context).startUpdate(
                activity = context,
                updateType = ZalrezoAppUpdateManager.UpdateType.SOFT,
                listener = context
            )
        }
        onCompleteListener?.invoke()
        di?.dismiss()
    }

    /**
     * Unlike the downloaded dialog, this shows with no Activity or isFinishing check, and it
     * builds the lazy dialog on the first call.
     */
    fun show() {
        dialog.show(context)
    }
}
