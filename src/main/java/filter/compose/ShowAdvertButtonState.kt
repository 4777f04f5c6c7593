/*
 * Holds the show-advert button's label plus enabled and loading flags.
 */
package filter.compose

data class ShowAdvertButtonState(
    val text: String,
    val isEnabled: Boolean,
    val isLoading: Boolean,
)
