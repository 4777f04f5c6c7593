/*
 * Reads the arguments of a RadioButtonsBottomSheetFragment and renders RadioButtonsScreen with
 * them. A selection calls the fragment's callback and then dismisses, and cancel only dismisses.
 * The selection and cancel lambdas are remembered per fragment.
 */
package by.zalrezo.re.ui.widget.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import by.zalrezo.re.ui.data.CheckedValue
import by.zalrezo.resources.R

/**
 * Lambda for the radio buttons bottom sheets content
 */
class RadioButtonsContentLambda(private val fragment: RadioButtonsBottomSheetFragment) {

    @Composable
    fun renderContent() {
        // Each value has its own fallback when arguments or keys are missing: an empty title, an
        // empty list, search off and divider on.
        val title = fragment.arguments?.getString(KEY_TITLE) ?: ""
        val values = fragment.arguments?.getParcelableArrayList<CheckedValue<*>>(KEY_VALUES)
            ?: emptyList<CheckedValue<*>>()
        val isSearchEnabled = fragment.arguments?.getBoolean(KEY_IS_SEARCH_ENABLED) ?: false
        // A missing or null placeholder falls back to the localized search string.
        val searchPlaceholder = fragment.arguments?.getString(KEY_SEARCH_PLACEHOLDER)
            ?: stringResource(R.string.bottom_sheet_search)
        // Bundle.getBoolean returns false for a missing key, so the true fallback applies only
        // when the arguments are null.
        val isShowDivider = fragment.arguments?.getBoolean(KEY_IS_SHOW_DIVIDER) ?: true

        // Keyed on the fragment, so recompositions reuse the same lambda instead of passing
        // RadioButtonsScreen a new one each time.
        val onItemSelected = remember(fragment) {
            { value: CheckedValue<*> -> handleItemSelected(fragment, value) }
        }
        val onCancel = remember(fragment) {
            { handleCancel(fragment) }
        }

        RadioButtonsScreen(
            title = title,
            searchPlaceholder = searchPlaceholder,
            showSearch = isSearchEnabled,
            isShowDivider = isShowDivider,
            values = values,
            onSelectValue = onItemSelected,
            onDismiss = onCancel,
        )
    }

    private fun handleItemSelected(
        fragment: RadioButtonsBottomSheetFragment,
        checkedValue: CheckedValue<*>,
    ) {
        // The callback runs before dismiss; with no callback set, a selection only closes the
        // sheet.
        fragment.getOnItemSelected()?.invoke(checkedValue)
        fragment.dismiss()
    }

    private fun handleCancel(fragment: RadioButtonsBottomSheetFragment) {
        fragment.dismiss()
    }

    companion object {
        /**
         * These must match the keys the fragment's Factory writes.
         */
        private const val KEY_VALUES = "KEY_VALUES"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_IS_SEARCH_ENABLED = "KEY_IS_SEARCH_ENABLED"
        private const val KEY_SEARCH_PLACEHOLDER = "KEY_SEARCH_PLACEHOLDER"
        private const val KEY_IS_SHOW_DIVIDER = "KEY_IS_SHOW_DIVIDER"
    }
}
