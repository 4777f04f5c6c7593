/*
 * Matches exact lowercase brand strings; "master" also yields MASTERCARD, and any other text, even
 * "Visa", returns null.
 */
package card.brand

import by.zalrezo.vasapi.model.CardBrand

class CardBrandMapper {

    fun mapBrand(brand: String): CardBrand? = when (brand) {
        "mastercard", "master" -> CardBrand.MASTERCARD
        "maestro" -> CardBrand.MAESTRO
        "visa" -> CardBrand.VISA
        "belkart" -> CardBrand.BELKART
        "mir" -> CardBrand.MIR
        else -> null
    }

}
