/*
 * Hosts one update dialog chosen by an intent extra: info builds an intent with type 2 and error
 * one with type 1, and onCreate shows FinishSoftUpdateDialog or ErrorSoftUpdateDialog to match.
 * The cancel actions of both dialogs and the info dialog's accept call finish. The error dialog's
 * retry passes this activity as the flow listener, and each listener callback also calls finish.
 * The activity therefore stays open only while a dialog or a retried flow needs it, and onDestroy
 * asks the shared manager to cancel its update flow.
 */
package by.zalrezo.updatereminder.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.updatereminder.ZalrezoAppUpdateManager
import by.zalrezo.updatereminder.ui.dialog.ErrorSoftUpdateDialog
import by.zalrezo.updatereminder.ui.dialog.FinishSoftUpdateDialog

class DialogActivity : BaseActivity(), ZalrezoAppUpdateManager.UpdateFlowListener {

    /**
     * The dialogs are built here, before onCreate, but their ZalrezoDialog is lazy, so no string is
     * read until show() runs.
     */
    private val infoDialog: FinishSoftUpdateDialog =
        FinishSoftUpdateDialog(this, onCancelListener = { finish() }, onCompleteListener = { finish() })

    private val errorDialog: ErrorSoftUpdateDialog =
        ErrorSoftUpdateDialog(this, onCancelListener = { finish() }, onCompleteListener = { })

    /**
     * A missing extra falls back to INFO_DIALOG; any value other than 1 or 2 shows no dialog at
     * all.
     */
    private val dialogType: Int by lazy { intent.getIntExtra(KEY_SHOW_DIALOG_TYPE,INFO_DIALOG) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (dialogType) {
            INFO_DIALOG -> infoDialog.show()
            ERROR_DIALOG -> errorDialog.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, whichever dialog was shown and whether or not a retry was
        // started.
        ZalrezoAppUpdateManager.getInstance(this).cancelUpdateFlow()
    }

    override fun onAcceptSoftUpdateDownload() {
        finish()
    }

    override fun onInstallUpdate(updateType: ZalrezoAppUpdateManager.UpdateType) {
        finish()
    }

    override fun onLaterInstallUpdate(updateType: ZalrezoAppUpdateManager.UpdateType) {
        finish()
    }

    override fun onDownloadingUpdate(updateType: ZalrezoAppUpdateManager.UpdateType) {
        finish()
    }

    override fun onCancel(updateType: ZalrezoAppUpdateManager.UpdateType) {
        finish()
    }

    override fun onError(updateType: ZalrezoAppUpdateManager.UpdateType) {
        finish()
    }

    override fun onBackwardUpdateFlowStart(updateType: ZalrezoAppUpdateManager.UpdateType) {
        finish()
    }

    companion object {
        private const val INFO_DIALOG = 2
        private const val ERROR_DIALOG = 1
        private const val KEY_SHOW_DIALOG_TYPE = "KEY_SHOW_DIALOG_TYPE"
        /**
         * The type travels as an Int extra under KEY_SHOW_DIALOG_TYPE, which dialogType reads back
         * with the same key.
         */
        private fun intent(context: Context,type:Int) = Intent(context, DialogActivity::class.java).apply {
            putExtra(KEY_SHOW_DIALOG_TYPE, type)
        }
        fun info(context: Context) = intent(context, INFO_DIALOG)
        fun error(context: Context) = intent(context, ERROR_DIALOG)
    }
}
