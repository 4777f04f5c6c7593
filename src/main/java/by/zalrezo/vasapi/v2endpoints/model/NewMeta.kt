/*
 * Holds optional lists of banks, cards and installment cards, a wallet and an A/B-test flag,
 * mapped to snake_case JSON keys by their @Json names.
 */
package by.zalrezo.vasapi.v2endpoints.model

import by.zalrezo.vasapi.model.Bank
import by.zalrezo.vasapi.model.Card
import by.zalrezo.vasapi.model.InstallmentCard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewMeta(
    @Json(name = "banks") val banks: List<Bank>? = null,
    @Json(name = "cards") val cards: List<Card>? = null,
    @Json(name = "installments") val installments: List<InstallmentCard>? = null,
    @Json(name = "wallet") val wallet: NewWallet? = null,
    @Json(name = "is_ab_test") val isAbTest: Boolean? = false
) {
    companion object {
        const val BANKS = "banks"
        const val CARDS = "cards"
        const val INSTALLMENT = "installment"
        const val SMS = "sms"
        const val WALLET = "wallet"
    }
}
