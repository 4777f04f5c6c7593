/*
 * Shows the payment disclaimer as a bottom sheet that opens fully expanded, and renders its
 * content with Compose inside the app theme. Pressing close on the screen dismisses the fragment.
 */
package app.payment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.adview.ui.compose.PaymentDisclaimerDialogScreen
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.compose.ComposeView as composeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PaymentDisclaimerBottomSheetDialog : BottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return R.style.Base_Theme_Zalrezo_BottomSheet
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment builds a BottomSheetDialog, so the cast gives access to its
        // behavior.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.behavior.run {
            // Skipping the collapsed state makes a downward drag hide the sheet instead of
            // stopping half open.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        ZalrezoTheme {
            PaymentDisclaimerDialogScreen(
                onCloseClick = this@PaymentDisclaimerBottomSheetDialog::dismiss
            )
        }
    }

    companion object {
        /**
         * Takes no arguments, so the dialog needs no Bundle setup before it is shown.
         */
        fun createInstance(): PaymentDisclaimerBottomSheetDialog {
            return PaymentDisclaimerBottomSheetDialog()
        }
    }
}
