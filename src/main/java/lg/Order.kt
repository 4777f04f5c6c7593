package lg

import by.zalrezo.vasapi.model.Payment

/**
 * An order for one pack of the paid cabinet, as the pay screen sends it.
 */
data class Order(val details: Details) {

    /** What the order body carries (product, gateway, category) and the price shown. */
    data class Details(
        val productId: String,
        val payment: Payment,
        val categoryId: Long,
        val totalPrice: String,
    )

    companion object {
        /** Null when the pack has no payment gateway to pay with. */
        fun fromPack(pack: Pack): Order? = pack.payment?.let {
            Order(Details(pack.productId, it, pack.categoryId, pack.totalPrice))
        }
    }
}
