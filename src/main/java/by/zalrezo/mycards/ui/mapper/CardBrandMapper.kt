/*
 * Maps a backend brand name to a CardBrand; matching is exact and case-sensitive, so "Visa" or any
 * unknown name yields null.
 */
package by.zalrezo.mycards.ui.mapper

import by.zalrezo.mycards.ui.data.CardBrand

object CardBrandMapper {

    fun mapBrand(brand: String) = when (brand) {
        "mastercard" -> CardBrand.Mastercard
        "belcard" -> CardBrand.Belcard
        "visa" -> CardBrand.Visa
        "maestro" -> CardBrand.Maestro
        else -> null
    }

}
