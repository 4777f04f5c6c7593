package adview.model

/**
 * The payment links offered for an advert, in backend order. May be empty.
 */
data class PaymentLinks(
    val links: List<Link>
)
