/*
 * Handles the result dialog's positive button: it dismisses the dialog and, only on success,
 * finishes the hosting refill activity with RESULT_OK.
 */
package by.zalrezo.vas.ui.walletrefill

import android.content.DialogInterface
import android.view.View

internal class PositiveClickListener(
    private val isOk: Boolean,
    private val fragment: WalletRefillFragment
) : (DialogInterface?, View) -> Unit {

    override fun invoke(di: DialogInterface?, view: View) {
        di?.dismiss()
        if (isOk) fragment.walletRefillActivity()?.finishWithSuccess()
    }
}
