/*
 * Holds an order's nullable id and active flag; create just forwards both.
 */
package by.zalrezo.delivery.model

data class Order(val id: String?, val isActive: Boolean) {
    companion object {
        fun create(id: String?, isActive: Boolean): Order {
            return Order(id, isActive)
        }
    }
}
