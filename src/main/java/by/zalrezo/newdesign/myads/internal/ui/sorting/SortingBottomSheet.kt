/*
 * Shows the six sorting options in a Compose menu inside a bottom sheet. Choosing an option posts
 * the SortingAction as a fragment result under REQUEST_KEY, stored at ACTION, and then closes the
 * sheet. The close icon dismisses the sheet without posting a result, so listeners must handle
 * getting nothing.
 */
package by.zalrezo.newdesign.myads.internal.ui.sorting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.zalrezo.myads.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import composeview.ComposeHelper
import sortingmenu.SortingMenuContent

internal class SortingBottomSheet : BottomSheetDialogFragment() {

    companion object {

        const val REQUEST_KEY = "REQUEST_KEY"

        const val ACTION = "ACTION"

        fun newInstance() = SortingBottomSheet()
    }

    private val listMenu = listOf(
        SortingMenuItem.Option1,
        SortingMenuItem.Option2,
        SortingMenuItem.Option3,
        SortingMenuItem.Option4,
        SortingMenuItem.Option5,
        SortingMenuItem.Option6
    )

    lateinit var menu: SortingMenuItem

    private fun onCloseIconClicked() = dismiss()

    private fun onSortingClicked(action: SortingAction) {
        // The result is set before dismiss. bundleOf accepts only types a Bundle can hold, so
        // SortingAction must be one of them or this call throws.
        setFragmentResult(REQUEST_KEY, bundleOf(ACTION to action))
        dismiss()
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The Compose content is tied to this fragment as its owner.
        return ComposeHelper.createView(owner = this) {
            SortingMenuContent(
                menu = listMenu,
                onSortingClicked = ::onSortingClicked,
                onCloseIconClicked = ::onCloseIconClicked
            )
        }
    }
}
