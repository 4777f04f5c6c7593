/*
 * A house is absent, a bare house with an optional error, or a house with postcode; name mirrors
 * the house.
 */
package app.delivery

sealed class HouseAddress(val name: String) {

    data object Empty : HouseAddress("")
    data class HouseWithoutPostcode(val house: String, val houseError: String? = null) : HouseAddress(house)
    data class HouseWithPostcode(val house: String, val postIndex: String) : HouseAddress(house)

}
