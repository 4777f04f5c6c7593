/*
 * An immutable chip model whose toString prints the id, label and selection.
 */
package taxonomy.ui.compose

data class FilterChip(
    val id: String,
    val label: String,
    val selected: Boolean
) {
    override fun toString(): String = "Chip(id=$id, label=$label, selected=$selected)"
}
