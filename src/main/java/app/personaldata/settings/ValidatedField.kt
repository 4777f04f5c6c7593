/*
 * Models personal-data form fields as a closed hierarchy, each carrying its shown text and an
 * optional error message; address fields either wrap a picked delivery object and show its name,
 * or hold raw typed text.
 */
package app.personaldata.settings

import app.delivery.DeliveryCity
import app.delivery.HouseAddress
import app.delivery.StreetAddress

sealed class ValidatedField(
    val text: String?,
    val error: String? = null,
) {
    class NameField(name: String, nameError: String? = null) : ValidatedField(name, nameError)
    class SurnameField(surName: String, surNameError: String? = null) : ValidatedField(surName, surNameError)
    class MiddleNameField(middleName: String, middleNameError: String? = null) :
        ValidatedField(middleName, middleNameError)

    class VatField(vat: String, vatError: String? = null) : ValidatedField(vat, vatError)

    class SelfEmployedNameField(nameSelfEmployed: String, nameSelfEmployedError: String? = null) :
        ValidatedField(nameSelfEmployed, nameSelfEmployedError)

    /**
     * Address cases pass only text, so their inherited error is always null.
     */
    sealed class AddressField(textInner: String) : ValidatedField(textInner) {

        class HouseField(val house: HouseAddress) : AddressField(house.name)

        class CityField(val city: DeliveryCity) : AddressField(city.name)

        class StreetField(val street: StreetAddress) : AddressField(street.name)

        /**
         * The validation message lives in houseError, while the inherited error stays null.
         */
        class HouseNumberField(house: String, val houseError: String? = null) :
            AddressField(house)

        class IndexField(index: String) : AddressField(index)

        /**
         * As with HouseNumberField, only roomError carries the message.
         */
        class RoomField(room: String, val roomError: String? = null) : AddressField(room)
    }
}
