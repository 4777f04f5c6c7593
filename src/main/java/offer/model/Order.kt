/*
 * Pairs a nullable order id with an active flag; Factory.create just forwards both to the
 * constructor.
 */
package offer.model

data class Order(
    val id: String?,
    val isActive: Boolean,
) {

    companion object Factory {
        fun create(
            id: String?,
            isActive: Boolean,
        ) = Order(
            id = id,
            isActive = isActive,
        )
    }
}
