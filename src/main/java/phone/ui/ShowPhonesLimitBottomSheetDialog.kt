/*
 * Bottom sheet that shows a phone-limit error message. newInstance stores the message in
 * arguments, and it is read lazily when onCreateView builds the themed Compose sheet. Both the
 * sheet's close action and cancelling end in dismiss.
 */
package phone.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.SafeBottomSheetFragment
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.compose.ComposeView as composeView
import phone.ui.compose.showPhonesLimitBottomSheet

class ShowPhonesLimitBottomSheetDialog : SafeBottomSheetFragment() {
    companion object {

        fun newInstance(errorMessage: String): ShowPhonesLimitBottomSheetDialog {

            val bundle = Bundle()

            bundle.putString("key_error_message", errorMessage)

            val dialog = ShowPhonesLimitBottomSheetDialog()

            dialog.arguments = bundle

            return dialog
        }


    }

    /**
     * A missing argument becomes an empty string, so the sheet always receives a non-null message.
     */
    private val errorMessage by lazy { arguments?.getString("key_error_message").orEmpty() }

    override fun getTheme() = R.style.BottomSheetStyleNew

    /**
     * A cancel, such as a back press or a tap outside, also dismisses after the base handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        ZalrezoTheme {
            showPhonesLimitBottomSheet(
                errorMessage = errorMessage,
                onClose = { dismiss() }
            )
        }
    }
}
