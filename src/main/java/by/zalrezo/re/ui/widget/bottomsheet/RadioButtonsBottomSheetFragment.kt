/*
 * Shows a Compose radio button list in a Material bottom sheet that opens fully expanded.
 * newInstance stores the title, values, search and divider options in the arguments. onCreateView
 * returns a compose view drawn by RadioButtonsContentLambda, which reads those arguments from this
 * fragment and reports a choice through getOnItemSelected. The selection callback lives in a field
 * set by setOnItemSelected, not in the arguments.
 */
package by.zalrezo.re.ui.widget.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.compose.ComposeView as composeView
import by.zalrezo.re.ui.data.CheckedValue
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RadioButtonsBottomSheetFragment : BottomSheetDialogFragment() {

    private var onItemSelected: ((checkedValue: CheckedValue<*>) -> Unit)? = null

    override fun getTheme(): Int {
        // A fixed style is always used, whatever the caller passes.
        return R.style.BottomSheetStyleNew
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return composeView {
            AppTheme {
                // The content lambda gets this fragment so it can read the arguments, call the
                // callback and dismiss.
                with(RadioButtonsContentLambda(this)) { renderContent() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog is a getter, so a local copy is needed for the smart cast below.
        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            // The !! throws if the dialog has no view with the Material sheet id.
            val bottomSheet = dialog.findViewById<View>(MaterialR.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Opens expanded and sized to its content; with hiding off, a drag cannot hide it.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isFitToContents = true
            behavior.isHideable = false
            behavior.peekHeight = 0
        }
    }

    /**
     * Called by RadioButtonsContentLambda when an item is chosen.
     */
    fun getOnItemSelected(): ((checkedValue: CheckedValue<*>) -> Unit)? {
        return onItemSelected
    }

    fun setOnItemSelected(onItemSelected: ((checkedValue: CheckedValue<*>) -> Unit)): RadioButtonsBottomSheetFragment {
        this.onItemSelected = onItemSelected
        return this
    }

    companion object Factory {
        /**
         * These keys must match the ones in RadioButtonsContentLambda, which reads the same
         * Bundle.
         */
        private const val KEY_VALUES = "KEY_VALUES"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_IS_SEARCH_ENABLED = "KEY_IS_SEARCH_ENABLED"
        private const val KEY_SEARCH_PLACEHOLDER = "KEY_SEARCH_PLACEHOLDER"
        private const val KEY_IS_SHOW_DIVIDER = "KEY_IS_SHOW_DIVIDER"

        fun newInstance(
            title: String,
            values: List<CheckedValue<*>>,
            isSearchEnabled: Boolean,
            searchPlaceholder: String? = null,
            isShowDivider: Boolean = true,
        ): RadioButtonsBottomSheetFragment {
            val bundle = Bundle().apply {
                putParcelableArrayList(KEY_VALUES, ArrayList(values))
                putString(KEY_TITLE, title)
                putBoolean(KEY_IS_SEARCH_ENABLED, isSearchEnabled)
                // A null placeholder is stored as null, and the content then falls back to a
                // string resource.
                putString(KEY_SEARCH_PLACEHOLDER, searchPlaceholder)
                putBoolean(KEY_IS_SHOW_DIVIDER, isShowDivider)
            }

            return RadioButtonsBottomSheetFragment().apply {
                arguments = bundle
            }
        }
    }
}
