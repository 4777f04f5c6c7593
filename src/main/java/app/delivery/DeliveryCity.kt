/*
 * Pairs a delivery city's id with its name; both have defaults.
 */
package app.delivery

data class DeliveryCity(
        val id: String = "",
        val name: String = ""
)
