/*
 * Holds one street's postcode and house names from a single response.
 */
package delivery.address

data class StreetEntry(
    val streetName: String,
    val postcode: String,
    val houses: List<String>
)
