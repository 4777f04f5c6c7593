/*
 * Pairs a ribbon color int with label text that is already resolved.
 */
package app.ribbons.ui

data class RibbonUIModel(
    val color: Int,
    val label: String
)
