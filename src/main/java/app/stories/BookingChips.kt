/*
 * Immutable chip state: selection, title, optional counter, closed flag, and unselected right-icon
 * visibility.
 */
package app.stories

data class BookingChips(
    val id: String,
    val title: String,
    val isSelected: Boolean,
    val showRightIconUnselected: Boolean = true,
    val counter: Int? = null,
    val closed: Boolean = false
)
