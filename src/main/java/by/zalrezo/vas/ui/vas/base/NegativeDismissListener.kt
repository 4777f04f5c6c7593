/*
 * Negative-button handler that dismisses a non-null dialog, doing nothing for a null one or the
 * view.
 */
package by.zalrezo.vas.ui.vas.base

import android.content.DialogInterface
import android.view.View

object NegativeDismissListener : Function2<DialogInterface?, View?, Unit> {

    override fun invoke(dialog: DialogInterface?, view: View?) = dismissDialog(dialog, view)

    fun dismissDialog(di: DialogInterface?, view: View?) {
        di?.dismiss()
    }
}
