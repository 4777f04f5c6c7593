/*
 * A street is absent, a leaf carrying its own postcode, or a parent holding house addresses.
 */
package app.delivery

sealed class StreetAddress(val name: String) {

    data object Empty : StreetAddress("")
    data class StreetWithoutHouses(val street: String, val postIndex: String) : StreetAddress(street)
    data class StreetWithHouses(val street: String, val houses: List<HouseAddress>) : StreetAddress(street)
}
