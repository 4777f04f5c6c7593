/*
 * Holds the save-search button's label plus enabled, loading and visibility flags.
 */
package filter.compose

data class SaveSearchButtonState(
    val text: String,
    val isEnabled: Boolean,
    val isLoading: Boolean,
    val isVisible: Boolean
)
