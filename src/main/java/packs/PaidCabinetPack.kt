package packs

import by.zalrezo.category.model.Category
import lg.Pack

/**
 * The pack the user picked on the packs screen, with the subcategory it was picked in; the pay
 * screen orders it.
 */
data class PaidCabinetPack(
    val pack: Pack,
    val subcategory: Category.ChildCategory,
)
