/*
 * Wraps a non-cancelable ZalrezoDialog that tells the user a downloaded update is ready. The
 * negative button runs onCancelListener and dismisses. The positive button asks the shared manager
 * to complete the update, then runs onCompleteListener and dismisses.
 */
package by.zalrezo.updatereminder.ui.dialog

import android.content.Context
import by.zalrezo.re.ui.widget.dialog.ZalrezoDialog
import by.zalrezo.updatereminder.ZalrezoAppUpdateManager
import by.zalrezo.updatereminder.R

class FinishSoftUpdateDialog(private val context: Context,
                             onCancelListener: (() -> Unit)?,
                             onCompleteListener: (() -> Unit)?) {

    val dialog: ZalrezoDialog by lazy {
        ZalrezoDialog.Builder()
                .setTitle(context.getString(R.string.update_reminder_new_app_version_downloaded_title))
                .setBody(context.getString(R.string.update_reminder_update_new_version_downloaded_text))
                .setCanceble(false)
                .setOnCancelListener { onCancelListener?.invoke();it?.dismiss() }
                .setNegativeButton(R.string.update_reminder_update_install_later, { dialog, _ ->
                    onCancelListener?.invoke(); dialog?.dismiss()
                })
                .setPositiveButton(R.string.update_reminder_update_install_accept, { dialog, _ ->
                    ZalrezoAppUpdateManager.getInstance(context).completeUpdate()
                    // completeUpdate is requested before the listener runs, so in DialogActivity
                    // the install has already been asked for by the time finish is called.
                    onCompleteListener?.invoke()
                    dialog?.dismiss()
                })
                .build()
    }

    fun show(){
        dialog.show(context)
    }
}
