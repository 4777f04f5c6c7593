package by.zalrezo.vas.ui.vas.base

import android.content.DialogInterface
import android.view.View

/**
 * Dismisses the dialog whichever button it is attached to; a null dialog is ignored.
 */
object DismissDialogListener : Function2<DialogInterface?, View?, Unit> {

    fun dismissDialog(di: DialogInterface?, view: View?) {
        di?.dismiss()
    }

    override fun invoke(p1: DialogInterface?, p2: View?) = dismissDialog(p1, p2)
}
