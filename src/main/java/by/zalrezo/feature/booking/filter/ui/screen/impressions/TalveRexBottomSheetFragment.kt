/*
 * Shows the TalveRexBottomSheet composable in a bottom sheet dialog for one parameter id.
 * newInstance puts the id in the argument bundle, and the lazy property reads it back the first
 * time onCreateView builds the content. Once the dialog is shown, the sheet gets rounded top
 * corners sized by paddingPx and opens fully expanded. The sheet closes on the composable's
 * dismiss callback, or when reloadAdverts reports true.
 */
package by.zalrezo.feature.booking.filter.ui.screen.impressions

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.zalrezo.feature.booking.filter.ui.screen.impressions.compose.components.TalveRexBottomSheet
import by.zalrezo.re.ui.compose.ComposeView as composeView
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.fragment.PaddedBottomSheetFragment
import kotlin.LazyThreadSafetyMode
import app.theme.tokens.ZalrezoTheme as KufarTheme

class TalveRexBottomSheetFragment : PaddedBottomSheetFragment() {

    /**
     * The id is read once, on first access, without locking. If the arguments or the key are
     * missing, the id is an empty string.
     */
    private val parameterId: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(PARAMETER_ID_KEY) ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Setup waits for the show listener so the dialog's content, including the sheet
        // container, is in place before it is looked up.
        dialog.setOnShowListener { dialogInterface ->
            setupBottomSheet(dialog, this, dialogInterface)
        }

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        composeView {
            KufarTheme {
                TalveRexBottomSheet(
                    parameterId = parameterId,
                    onDismissAction = {
                        dismissAllowingStateLoss()
                    },
                    reloadAdverts = {
                        if (it) {
                            // Only a true result closes the sheet; false leaves it open.
                            // dismissAllowingStateLoss does not throw if the fragment's state has
                            // already been saved.
                            dismissAllowingStateLoss()
                        }
                    }
                )
            }
        }

    companion object {
        private const val PARAMETER_ID_KEY = "PARAMETER_ID_KEY"

        fun newInstance(parameterId: String?): TalveRexBottomSheetFragment =
            TalveRexBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // A null id is stored as null, and the lazy getter later turns it into an
                    // empty string.
                    putString(PARAMETER_ID_KEY, parameterId)
                }
            }

        private fun setupBottomSheet(
            dialog: BottomSheetDialog,
            fragment: TalveRexBottomSheetFragment,
            dialogInterface: DialogInterface
        ) {
            // This looks up the Material bottom sheet container by the library's id. If it is not
            // found, both the background and the behaviour settings are skipped.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)

            // Shaped background sized by the fragment's padding
            bottomSheet?.background = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setTopLeftCornerSize(fragment.paddingPx)
                    .setTopRightCornerSize(fragment.paddingPx)
                    .build()
            )

            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)

                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Together with STATE_EXPANDED, skipping the collapsed state means dragging down
                // hides the sheet instead of stopping at a peek height.
                behavior.skipCollapsed = true
            }
        }
    }
}
