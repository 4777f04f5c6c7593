/*
 * Shows a non-cancelable alert saying that a new app version has been downloaded, with "install
 * later" and "install" buttons. The dialog is built lazily and reused on later shows. Each button
 * runs the matching caller callback and then closes the dialog. The install button first calls
 * onUpdateAccepted on the shared manager.
 */
package by.zalrezo.updatemanager

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialog
import by.zalrezo.resources.R

class UpdateDownloadedDialog(
    val context: Context,
    onCancelListener: (() -> Unit)?,
    onCompleteListener: (() -> Unit)?
) {

    /**
     * Only show reads this, so the title and body strings are resolved on the first show and never
     * if show is skipped.
     */
    private val dialog: AlertZalrezoDialog by lazy {
        buildDialog(onCancelListener, onCompleteListener)
    }

    private fun buildDialog(onCancelListener: (() -> Unit)?, onCompleteListener: (() -> Unit)?): AlertZalrezoDialog {
        return AlertZalrezoDialog.Builder()
            .setTitle(context.getString(R.string.update_reminder_new_app_version_downloaded_title))
            .setBody(context.getString(R.string.update_reminder_update_new_version_downloaded_text))
            .setCancelable(false)
            .setOnCancelListener { di -> onDismissAction(onCancelListener, di) }
            .setNegativeButton(
                R.string.update_reminder_update_install_later,
                { dialog, view -> onLaterAction(onCancelListener, dialog, view) })
            .setPositiveButton(
                R.string.update_reminder_update_install_accept,
                { dialog, view -> onInstallAction(onCompleteListener, dialog, view) })
            .build()
    }


    /**
     * A cancel event has the same effect as the "later" button: the cancel callback runs, then the
     * dialog is dismissed.
     */
    private fun onDismissAction(listener: (() -> Unit)?, di: DialogInterface?) {
        listener?.invoke()
        di?.dismiss()
    }

    private fun onLaterAction(listener: (() -> Unit)?, di: DialogInterface?, view: View) {
        listener?.invoke()
        di?.dismiss()
    }

    private fun onInstallAction(onCompleteListener: (() -> Unit)?, di: DialogInterface?, view: View) {
        DefaultAppUpdateManager.obtain(context).onUpdateAccepted()
        onCompleteListener?.invoke()
        di?.dismiss()
    }

    /**
     * Nothing is shown when the context is not an Activity or when the activity is finishing, and
     * in that case the dialog is never built.
     */
    fun show() {
        if (context is Activity && !context.isFinishing) {
            dialog.show(context)
        }
    }
}
