/*
 * Offers favourites sort options in a bottom sheet and reports the chosen one through the fragment
 * result API. newInstance stores the current option's query in the arguments. The lazy
 * selectedSort reads it back for the Compose screen. Tapping an option publishes its query and
 * then dismisses the sheet.
 */
package by.zalrezo.daldador.ui.sorting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.compose.ComposeView as composeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.LazyThreadSafetyMode

class FavoritesSortingBottomSheetFragment : BottomSheetDialogFragment() {

    private val sortOptions = listOf(
        SortingOption.New,
        SortingOption.DateCreation,
        SortingOption.Cheap,
        SortingOption.Expensive
    )

    /**
     * Read once, on first use. If the arguments or the key are missing, it falls back to New's
     * query, so a fragment built without newInstance shows New as selected.
     */
    private val selectedSort: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("SELECTED_SORT") ?: SortingOption.New.query
    }

    override fun getTheme(): Int = R.style.BottomSheetStyleNew

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeView {
            FavoriteSortingScreen(
                listOptions = sortOptions,
                selectedSort = selectedSort,
                onSortingClicked = ::onSortingClicked,
                onCloseIconClicked = ::onCloseIconClicked
            )
        }
    }

    private fun onCloseIconClicked() = dismiss()

    private fun onSortingClicked(sort: String) {
        // A listener for "REQUEST_KEY" receives the chosen query under "SORTING_QUERY". Closing
        // with the close icon sends no result.
        setFragmentResult(
            "REQUEST_KEY",
            bundleOf("SORTING_QUERY" to sort)
        )
        dismiss()
    }

    companion object {
        fun newInstance(selectedSort: SortingOption): FavoritesSortingBottomSheetFragment {
            return FavoritesSortingBottomSheetFragment().apply {
                arguments = bundleOf("SELECTED_SORT" to selectedSort.query)
            }
        }
    }
}
