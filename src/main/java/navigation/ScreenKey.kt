package navigation

/**
 * The key under which a navigation destination keeps its saved state and its entry in the back
 * stack. Two screens of the same type with equal arguments (data classes, data objects) share a
 * key; screens of different types never do.
 */
fun screenKeyOf(screen: Any): Any = "${screen::class.java.name}#$screen"
