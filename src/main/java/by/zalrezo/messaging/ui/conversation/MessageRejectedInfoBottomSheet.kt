/*
 * Bottom sheet that shows a rejected-message explanation in themed Compose content, with a
 * callback that dismisses it. The text travels in the fragment arguments under KEY_MESSAGE, so it
 * survives recreation, and newInstance is the way to set it. Once the view exists, the sheet is
 * forced fully expanded with zero peek height.
 */
package by.zalrezo.messaging.ui.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import by.zalrezo.messaging.ui.conversation.compose.MessageRejectedBottomSheetContent as MessageRejectedInfo
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.compose.ComposeView as composeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.theme.tokens.ZalrezoTheme as KufarTheme

internal class MessageRejectedInfoBottomSheet : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(message: String): MessageRejectedInfoBottomSheet {
            val sheet = MessageRejectedInfoBottomSheet()
            sheet.arguments = bundleOf(
                "KEY_MESSAGE" to message
            )
            return sheet
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetStyleNew
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeView {
            KufarTheme(content = {
                MessageRejectedInfo(readMessageArgument()) {
                    dismiss()
                }
            })
        }
    }

    private fun readMessageArgument(): String {
        // Throws IllegalStateException when the argument is missing, for example when the sheet is
        // created with the constructor instead of newInstance.
        return arguments?.getString("KEY_MESSAGE", null)
            ?: error("Must be started with message param")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.let {
            val bottomSheet = it.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // isHideable lets a downward drag close the sheet, and a peekHeight of zero leaves no
            // collapsed strip visible.
            behavior.isHideable = true
            behavior.isFitToContents = false
            behavior.peekHeight = 0
        }
    }
}
