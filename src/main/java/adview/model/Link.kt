/*
 * Sealed family of links that share the link string. Leasing links allow a null description, price
 * and label, while card and credit links require a description and a label.
 */
package adview.model

sealed class Link(open val link: String) {
    data class LeasingLink(
        override val link: String,
        val description: String?,
        val price: String?,
        val label: String?
    ) : Link(link)

    data class CardLink(
        override val link: String,
        val description: String,
        val label: String,
    ) : Link(link)

    data class CreditLink(
        override val link: String,
        val description: String,
        val label: String
    ) : Link(link)
}
