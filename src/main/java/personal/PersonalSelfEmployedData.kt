/*
 * Holds a self-employed person's full name, VAT, rent flag and an address made of city, street,
 * house, room and index.
 */
package personal

import app.delivery.DeliveryCity
import app.delivery.HouseAddress
import app.delivery.StreetAddress

data class PersonalSelfEmployedData(
    val name: String,
    val surName: String,
    val middleName: String,
    val vat: String,
    val rentChecked: Boolean,
    val city: DeliveryCity,
    val street: StreetAddress,
    val house: HouseAddress,
    val room : String,
    val index: String,
) {

}
