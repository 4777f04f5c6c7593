/*
 * Pairs each card brand with a string resource that formats the card number and a drawable for its
 * icon, which fill MyCardItem's brand and icon fields.
 */
package by.zalrezo.mycards.ui.data

import by.zalrezo.mycards.R

sealed class CardBrand(val brand: Int, val icon: Int) {
    object Maestro : CardBrand(R.string.mycards_maestro, R.drawable.mycards_ic_card_maestro)
    object Belcard : CardBrand(R.string.mycards_belcard, R.drawable.mycards_ic_card_belcard)
    object Mastercard : CardBrand(R.string.mycards_mastercard, R.drawable.mycards_ic_card_master)
    object Visa : CardBrand(R.string.mycards_visa, R.drawable.mycards_ic_card_visa)
}
