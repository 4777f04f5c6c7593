/*
 * Price and order identifiers kept as strings, each defaulting to empty.
 */
package app.payment2

data class VeltaLioData(val price: String = "", val orderNumber: String = "", val orderId: String = "")
