/*
 * Dialog click handler that dismisses the dialog when it is non-null and ignores the clicked view.
 */
package by.zalrezo.vas.ui.vas.base

import android.content.DialogInterface
import android.view.View

object DismissDialogListener : Function2<DialogInterface?, View?, Unit> {

    fun dismissDialog(di: DialogInterface?, view: View?) {
        di?.dismiss()
    }

    override fun invoke(dialog: DialogInterface?, view: View?) = dismissDialog(dialog, view)
}
