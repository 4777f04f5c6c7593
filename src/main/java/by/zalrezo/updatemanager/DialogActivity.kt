package by.zalrezo.updatemanager

import android.os.Bundle
import by.zalrezo.core.android.activity.BaseActivity

class DialogActivity: BaseActivity(), ZalrezoAppUpdateManager.UpdateListener {

    private val forceUpdateDialog = UpdateDownloadedDialog(
        activity = this,
        onConfirm = { onForceUpdateConfirm() },
        onCancel = { onForceUpdateDismiss() }
    )
    private val optionalUpdateDialog = UpdateErrorDialog(
        activity = this,
        onOkClick = { onOptionalCancel() },
        onCancel = { emptyAction() }
    )

    /**
     * Read on first use in onCreate, because the intent is not yet set while the fields of this
     * activity are constructed.
     */
    private val dialogType: Int by lazy {
        getDialogTypeExtra()
    }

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
        // Runs on every destroy, whichever button closed the dialog, so confirming also reports
        // onUpdateCanceled.
        val flexibleUpdateManager = AppUpdateManager.newInstance(this)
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
     * A missing extra falls back to 2, which shows the force update dialog.
     */
    private fun getDialogTypeExtra(): Int =
        intent.getIntExtra("KEY_SHOW_DIALOG_TYPE", 2)

    companion object
}
