/*
 * Shows a bottom sheet whose Compose screen lists six sorting options. Tapping one publishes the
 * chosen SortingAction as a fragment result and closes the sheet. The sheet keeps no state beyond
 * its fixed option list. Closing through the icon dismisses without sending any result, so
 * listeners get nothing in that case.
 */
package by.zalrezo.newdesign.myads.ui.sorting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.zalrezo.myads.R
import by.zalrezo.re.ui.compose.ComposeView as composeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import myads.sorting.compose.SortingScreen

class SortingBottomSheet : BottomSheetDialogFragment() {
    companion object {
        fun newInstance(): SortingBottomSheet {
            return SortingBottomSheet()
        }
    }

    override fun getTheme(): Int = R.style.myads_bottom_dialog

    private val sortingItems = listOf(
        SortingOption.MostViewedOption,
        SortingOption.LessViewedOption,
        SortingOption.NewOption,
        SortingOption.OldOption,
        SortingOption.ExpensiveOption,
        SortingOption.CheapOption
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeView {
            SortingScreen(
                listMenu = sortingItems,
                onSortingClicked = ::onSortingClicked,
                onCloseIconClicked = ::onCloseIconClicked
            )
        }
    }

    private fun onCloseIconClicked() {
        dismiss()
    }

    private fun onSortingClicked(action: SortingAction) {
        // Listeners must register for "REQUEST_KEY" and read the enum stored under "ACTION".
        // bundleOf keeps the enum as a Serializable, which every Kotlin enum is.
        setFragmentResult(
            requestKey = "REQUEST_KEY",
            result = bundleOf("ACTION" to action)
        )
        // Dismissing after setFragmentResult means the result is already published when the sheet
        // closes.
        dismiss()
    }
}
