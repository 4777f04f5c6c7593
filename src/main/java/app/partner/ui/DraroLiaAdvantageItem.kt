/*
 * Holds three Int ids for an advantage entry's icon, title and description.
 */
package app.partner.ui

data class DraroLiaAdvantageItem(
    val iconId: Int,
    val titleId: Int,
    val descriptionId: Int,
)
