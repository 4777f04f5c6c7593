/*
 * Shows a bottom sheet that hosts the total sales Compose screen, opened through show, which skips
 * opening while a sheet with the same tag is visible. The caller's handler is stored on the
 * instance. It is called with the settings event before the sheet dismisses, while the close icon
 * only dismisses. Once the view exists, the sheet is forced to full expansion and cannot be
 * hidden.
 */
package by.zalrezo.newdesign.myads.ui.totalsales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.myads.R
import by.zalrezo.newdesign.myads.ui.data.MyAdsEvent
import by.zalrezo.newdesign.myads.ui.totalsales.compose.TotalSalesScreen
import by.zalrezo.re.ui.compose.ComposeView as composeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TotalSalesBottomSheet : BottomSheetDialogFragment() {

    /**
     * Held only in memory, not in arguments. If the system recreates the sheet, for example after
     * a configuration change, this is null and a settings tap only dismisses.
     */
    private var onActionListener: ((MyAdsEvent) -> Unit)? = null

    companion object {
        fun show(fragmentManager: FragmentManager, handleAction: (MyAdsEvent) -> Unit) {
            val tag = "TotalSalesBottomSheet"
            val existingBottomSheet = fragmentManager.findFragmentByTag(tag)
            if (existingBottomSheet == null || !existingBottomSheet.isVisible) {
                val bottomSheet = TotalSalesBottomSheet().apply {
                    onActionListener = handleAction
                }
                bottomSheet.show(fragmentManager, tag)
            }
        }
    }

    override fun getTheme(): Int = R.style.myads_bottom_dialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeView {
            KufarTheme {
                TotalSalesScreen(
                    onCloseIconClicked = ::onCloseIconClicked,
                    onSettingsClicked = ::onSettingsClicked
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog as? BottomSheetDialog
        if (dialog != null) {
            val bottomSheet: FrameLayout =
                dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            // Expanded state, a zero offset and hiding turned off let the sheet reach the top of
            // the screen and keep it from being swiped away.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isFitToContents = true
            behavior.expandedOffset = 0
            behavior.isHideable = false
        }
    }

    private fun onCloseIconClicked() {
        dismiss()
    }

    private fun onSettingsClicked() {
        onActionListener?.invoke(MyAdsEvent.OnTotalSalesDialogSettingsClick)
        dismiss()
    }
}
