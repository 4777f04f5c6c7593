/*
 * Click handler for cancelling wallet payment, which dismisses the dialog when present and ignores
 * the view.
 */
package by.zalrezo.vas.ui.vas.base

import android.content.DialogInterface
import android.view.View

object PayCancelListener : Function2<DialogInterface?, View?, Unit> {

    fun dismissDialog(di: DialogInterface?, view: View?) {
        di?.dismiss()
    }

    override fun invoke(dialog: DialogInterface?, view: View?) = dismissDialog(dialog, view)
}
