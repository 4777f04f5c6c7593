/*
 * Text built from segments, each paired with an optional TipAction; empty by default.
 */
package welrilia

data class WelriLiaTextWithAction(
    val items: List<Pair<String, TipAction?>> = emptyList()
)
