/*
 * Shows a bottom sheet that holds a Compose success screen in the light theme. Both the screen's
 * close action and cancelling the sheet end in dismiss, and the fragment takes no arguments.
 */
package by.zalrezo.solranor.ui.adinsertion

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import app.fragment.SafeBottomSheetFragment
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.solranor.ui.adinsertion.compose.AddNewParamsRequestSuccessScreen
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.compose.ComposeView as composeView

class AddNewParamsRequestSuccessBottomSheetDialog : SafeBottomSheetFragment() {

    override fun getTheme(): Int = R.style.BottomSheetStyleNew

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel from a back press or an outside tap also dismisses explicitly.
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        composeView {
            AppTheme(darkTheme = false) {
                // Keyed on the fragment instance so recomposition reuses one close lambda instead
                // of passing a new callback each time.
                val onClose = remember(this@AddNewParamsRequestSuccessBottomSheetDialog) { { dismiss() } }

                AddNewParamsRequestSuccessScreen(onClose = onClose)
            }
        }

    companion object {
        fun newInstance(): AddNewParamsRequestSuccessBottomSheetDialog {
            return AddNewParamsRequestSuccessBottomSheetDialog()
        }
    }
}
