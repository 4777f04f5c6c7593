package by.zalrezo.vas.ui.vas.base

import android.content.DialogInterface
import android.view.View

/**
 * Same behaviour as DismissDialogListener, used as the negative-button action.
 */
object NegativeDismissListener : Function2<DialogInterface?, View?, Unit> {

    override fun invoke(p1: DialogInterface?, p2: View?) = dismissDialog(p1, p2)

    fun dismissDialog(di: DialogInterface?, view: View?) {
        di?.dismiss()
    }
}
