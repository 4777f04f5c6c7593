package textmenu

/**
 * MenuModel represents the configuration of a context menu.
 *
 * @property components List of menu components to be displayed.
 */
class MenuModel(val components: List<Separator>) {

	companion object {
		val EMPTY = MenuModel(components = emptyList())
	}

	/**
	 * Lists each component on its own tab-indented line.
	 */
	override fun toString(): String {
		return buildString {
			append("TextContextMenuData(components=")
			components.joinTo(
				buffer = this,
				prefix = "[\n\t",
				postfix = "\n]",
				separator = "\n\t"
			)
			append(")")
		}
	}
}
