package textmenu

/**
 * Represents an action menu item in a context menu.
 *
 * @property key A unique identifier for the menu item.
 * @property label The title displayed for the menu item.
 * @property leadingIcon The resource ID of the drawable icon.
 * @property onClick Invoked with an [ItemClickEvent] when the menu item is clicked.
 * @see ItemClickEvent
 */
class ActionItem(
	key: Any,
	val label: String,
	val leadingIcon: Int,
	val onClick: (ItemClickEvent) -> Unit
) : Separator(key = key) {

	/**
	 * onClick is left out. The printed name is TextContextMenuItem.
	 */
	override fun toString(): String {
		return "TextContextMenuItem(key=$key, label=\"$label\", leadingIcon=$leadingIcon)"
	}
}
