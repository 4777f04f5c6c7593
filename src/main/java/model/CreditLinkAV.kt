package model

/**
 * A credit link shown on the advert screen. Every kind opens [url]; offers and partners also carry
 * the [name] that their click and show events report.
 */
sealed class CreditLinkAV(open val url: String) {

    data class Offer(val name: String, override val url: String) : CreditLinkAV(url)

    data class Partner(val name: String, override val url: String) : CreditLinkAV(url)

    data class Generic(override val url: String) : CreditLinkAV(url)
}
