package textmenu

import android.view.textclassifier.TextClassification

/**
 * Represents a text-based remote action item in a context menu.
 *
 * @property key A unique identifier for the menu item.
 * @property classification TextClassification object for the provided context.
 * @property index The index representing the position of the action item.
 */
class TextItem(
	key: Any,
	val classification: TextClassification,
	val index: Int
) : Separator(key = key) {

	/**
	 * Printed as TextContextMenuRemoteActionItem, using the classification's own string form.
	 */
	override fun toString(): String {
		return "TextContextMenuRemoteActionItem(key=$key, textClassification=$classification, index=$index)"
	}
}
