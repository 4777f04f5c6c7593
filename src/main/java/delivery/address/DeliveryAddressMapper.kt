/*
 * Turns delivery backend responses into display models. Cities become one address string each,
 * using StringProvider for the district label. Street responses are merged by street name into
 * streets with or without houses, and filterStreets narrows a street's houses by a text query.
 */
package delivery.address

import app.delivery.DeliveryCity
import app.delivery.HouseAddress
import app.delivery.StreetAddress
import app.resources.StringProvider
import by.zalrezo.delivery.datasource.model.DeliveryAddressesResponse
import by.zalrezo.delivery.datasource.model.DeliveryCityResponse
import by.zalrezo.resources.R

class DeliveryAddressMapper(private val resourcesProvider: StringProvider) {

    fun mapCities(cities: List<DeliveryCityResponse>): List<DeliveryCity> {
        return cities.map { city ->
            val settlementType = city.settlementType
            val name = city.name
            // Blank parts are dropped before joining, so type "t" with name "N" gives "t. N", and
            // a blank type leaves just "N".
            val settlement =
                listOf(settlementType, name).filter { it.isNotBlank() }.joinToString(". ")
            val villageCouncil = city.villageCouncil.takeIf { it.isNotBlank() }
            val district = city.region.takeIf { it.isNotBlank() }
                ?.let { "$it ${resourcesProvider.getString(R.string.district)}" }

            // The second blank filter removes settlement when both of its parts were blank, so the
            // result never starts with ", ".
            val fullAddress =
                listOfNotNull(settlement, villageCouncil, district)
                    .filter { it.isNotBlank() }
                    .joinToString(separator = ", ")
            return@map DeliveryCity(city.id, fullAddress)
        }
    }

    fun filterStreets(deliveryStreet: StreetAddress, query: String): List<HouseAddress> {
        // A street without houses yields an empty list, and the match is a case-insensitive
        // substring test.
        val houses = (deliveryStreet as? StreetAddress.StreetWithHouses)?.houses ?: emptyList()
        return houses.filter { it.name.contains(other = query, ignoreCase = true) }
    }

    fun mapStreets(addressesData: List<DeliveryAddressesResponse>): List<StreetAddress> {
        // Every address in every response becomes one entry named "street, streetType" that
        // carries its response's postcode.
        return addressesData.flatMap { data ->
            data.addresses.map { address ->
                StreetEntry(
                    streetName = "${address.street}, ${address.streetType}",
                    postcode = data.postcode,
                    houses = address.houses.orEmpty()
                )
            }
        }.groupBy { it.streetName }
            .map { (streetName, entries) ->
                val allHouses = entries.flatMap { entry ->
                    entry.houses.map { house -> HouseAddress.HouseWithPostcode(house, entry.postcode) }
                }
                // Houses from all entries with the same name are merged, and each house keeps its
                // own entry's postcode.
                if (allHouses.isNotEmpty()) {
                    StreetAddress.StreetWithHouses(streetName, allHouses)
                } else {
                    // groupBy never produces an empty group, so first() cannot fail, and the first
                    // entry's postcode stands for the whole street.
                    StreetAddress.StreetWithoutHouses(streetName, entries.first().postcode)
                }
            }
    }
}
