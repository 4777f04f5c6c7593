/*
 * Shows one service label in a bottom sheet that opens fully expanded and draws its content with
 * Compose. The companion show call puts the label into the fragment arguments under KEY_LABEL.
 * onCreateView reads it back from there and hands it to LabelDescriptionDialogScreen together with
 * dismiss, so the screen can close the sheet itself. A fragment created without those arguments
 * throws in requireArguments as soon as its view is built.
 */
package by.zalrezo.adview.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.adview.ui.compose.LabelDescriptionDialogScreen
import by.zalrezo.adview.ui.data.ServiceLabel
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.compose.ComposeView as composeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with the full title and description of one service label of the advert.
 */
class ServiceLabelFragment : BottomSheetDialogFragment() {

    /**
     * Applies the app's bottom sheet style to the dialog that onCreateDialog builds.
     */
    override fun getTheme(): Int {
        return R.style.Base_Theme_Zalrezo_BottomSheet
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog, and only
        // that type exposes the behavior set up below.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // With skipCollapsed on and the state set to expanded, the sheet opens at full height and,
        // when dragged down, hides instead of stopping at a collapsed height.
        bottomSheetDialog.behavior.run {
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
            // The ServiceLabel cast relies on show having stored one under KEY_LABEL; any other
            // value there fails at this point.
            LabelDescriptionDialogScreen(
                data = requireArguments().getSerializable(KEY_LABEL) as ServiceLabel,
                onDismiss = this@ServiceLabelFragment::dismiss
            )
        }
    }

    companion object {
        private const val KEY_LABEL = "KEY_LABEL"

        /** The label travels in the arguments, so the sheet survives recreation. */
        fun show(data: ServiceLabel, fragmentManager: FragmentManager) {
            ServiceLabelFragment().apply {
                arguments = bundleOf(KEY_LABEL to data)
            }.show(fragmentManager, null)
        }
    }
}
