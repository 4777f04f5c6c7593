package textmenu

/** Base of the context menu components, identified by [key]. */
abstract class Separator(val key: Any)
