package card.brand

import payment.CardBrand

class CardBrandMapper {

    /**
     * Matching is exact and case sensitive; "master" is an alias, and unknown brands give null.
     */
    fun mapBrand(brand: String): CardBrand? = when (brand) {
        "mastercard", "master" -> CardBrand.Mastercard
        "maestro" -> CardBrand.Maestro
        "visa" -> CardBrand.Visa
        "belkart" -> CardBrand.Belkart
        "mir" -> CardBrand.Mir
        else -> null
    }

}
