/*
 * Holds an amount as whole units plus subunits in one of three currencies.
 */
package by.zalrezo.search.backend.entity

data class Price(
    val units: Long,
    val subunits: Long,
    val currency: Currency
) {

    enum class Currency {
        USD, BYN, EUR
    }

    fun isNotZero(): Boolean = units > 0 || subunits > 0
}
