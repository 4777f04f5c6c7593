/*
 * Shows a seller-info disclaimer bottom sheet in the light theme, configured by two booleans that
 * newInstance packs into the fragment arguments. The private flag decides whether a settings
 * action is offered, and the group-B flag selects the new disclaimer variant. Choosing settings
 * publishes a fragment result under the key "SellerInfoDisclaimerBottomSheetDialog" with
 * KEY_ACTION set to ACTION_PERSONAL_SETTINGS, then dismisses. Closing or cancelling only
 * dismisses.
 */
package by.zalrezo.solranor.ui.adinsertion

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.fragment.SafeBottomSheetFragment
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.solranor.ui.adinsertion.compose.SellerInfoDisclaimerBottomSheetDialogContent
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.compose.ComposeView as composeView

class SellerInfoDisclaimerBottomSheetDialog : SafeBottomSheetFragment() {

    /**
     * Missing arguments or a missing key both read as false.
     */
    private val groupBArgument: Boolean
        get() = arguments?.getBoolean(ARG_IS_GROUP_B) ?: false

    private val privateArgument: Boolean
        get() = arguments?.getBoolean(ARG_IS_PRIVATE) ?: false

    override fun getTheme(): Int = R.style.BottomSheetStyleNew

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        composeView {
            AppTheme(darkTheme = false) {
                // The flags are read from the arguments when the content is composed rather than
                // cached in fields.
                val groupB = groupBArgument
                val isPrivate = privateArgument
                val onClose = remember(this@SellerInfoDisclaimerBottomSheetDialog) { { dismiss() } }
                val onPersonalSettings = remember(this@SellerInfoDisclaimerBottomSheetDialog) {
                    {
                        // The result is set before dismiss so that a listener registered for this
                        // request key receives the action. The close path sends no result.
                        setFragmentResult(
                            "SellerInfoDisclaimerBottomSheetDialog",
                            bundleOf("KEY_ACTION" to "ACTION_PERSONAL_SETTINGS"),
                        )
                        dismiss()
                    }
                }

                SellerInfoDisclaimerBottomSheetDialogContent(
                    showSettings = isPrivate,
                    isNewDisclaimer = groupB,
                    onClose = onClose,
                    onNavigateToSettings = onPersonalSettings,
                )
            }
        }

    companion object {
        private const val ARG_IS_GROUP_B = "ARG_IS_GROUP_B"
        private const val ARG_IS_PRIVATE = "ARG_IS_PRIVATE"

        /**
         * For example, newInstance(true, false) shows the new disclaimer without the settings
         * action.
         */
        fun newInstance(isGroupBActive: Boolean, isPrivate: Boolean): SellerInfoDisclaimerBottomSheetDialog {
            return SellerInfoDisclaimerBottomSheetDialog().apply {
                arguments = bundleOf(
                    ARG_IS_GROUP_B to isGroupBActive,
                    ARG_IS_PRIVATE to isPrivate,
                )
            }
        }
    }
}
