package by.zalrezo.vas.ui.vas.base

import android.content.DialogInterface
import android.view.View

/**
 * Cancelling refill only dismisses; no refill screen is started.
 */
object RefillCancelListener : Function2<DialogInterface?, View?, Unit> {

    fun dismissDialog(di: DialogInterface?, view: View?) {
        di?.dismiss()
    }

    override fun invoke(p1: DialogInterface?, p2: View?) = dismissDialog(p1, p2)
}
