package ch

import lg.Pack

/**
 * The packs offered for the chosen category and the packs the company holds. isDialogOpen is the
 * packs' info dialog, isExistDialogOpen the warning that the company already holds the pack;
 * canBuyPack lets the screen go on to paying.
 */
data class PacksScreenState(
    val packs: List<Pack> = emptyList(),
    val companyPacks: List<Pack> = emptyList(),
    val isDialogOpen: Boolean = false,
    val isExistDialogOpen: Boolean = false,
    val hasError: Boolean = false,
    val errorCount: Int = 0,
    val canBuyPack: Boolean = false,
)
