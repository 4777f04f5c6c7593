/*
 * Click handler for dialog buttons that cancels the dialog, if one is given.
 */
package by.zalrezo.complaint.ui

import android.content.DialogInterface
import android.view.View

object CancelDialogClick : (DialogInterface?, View) -> Unit {

    override fun invoke(di: DialogInterface?, view: View) {
        di?.cancel()
    }
}
