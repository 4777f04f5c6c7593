package textmenu

/**
 * What an [ActionItem]'s click hands to its handler: the open menu, which the handler may close.
 */
interface ItemClickEvent {
	/** Closes the context menu the item was clicked in. */
	fun close()
}
