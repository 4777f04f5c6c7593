/*
 * Pairs a display name with a backend address, keyed by the address hash code.
 */
package by.zalrezo.card.data

import by.zalrezo.card.backend.entity.Address
import by.zalrezo.card.backend.entity.CityCodeHolder
import by.zalrezo.card.backend.entity.Country

data class AddressValue(val name: String, val address: CityCodeHolder) {

    val key = address.hashCode().toString()

    /**
     * Null unless the wrapped object is a Country; cityCode is likewise null unless it is an
     * Address.
     */
    val countryCode = (address as? Country)?.code

    val cityCode = (address as? Address)?.cityCode

}
