/*
 * Fetches cities and streets from the address API and converts the raw responses with
 * DeliveryAddressMapper. Both lookups and street filtering return Result, so a mapping exception
 * becomes a failure instead of being thrown.
 */
package by.zalrezo.delivery.data

import delivery.address.DeliveryAddressMapper
import by.zalrezo.delivery.datasource.api.DeliveryAddressApi
import app.delivery.DeliveryCity
import app.delivery.StreetAddress
import app.delivery.HouseAddress

class DeliveryAddressesRepository(
    private val deliveryAddressesApi: DeliveryAddressApi,
    private val deliveryAddressesFormatter: DeliveryAddressMapper
) {

    suspend fun getCities(search: String): Result<List<DeliveryCity>> {
        val result = deliveryAddressesApi.getCities(search)
        return when {
            // getOrThrow cannot throw here because isSuccess was checked, and runCatching catches
            // exceptions from the mapper.
            result.isSuccess -> kotlin.runCatching {
                deliveryAddressesFormatter.mapCities(result.getOrThrow().cities)
            }
            else -> Result.failure(result.exceptionOrNull()!!)
        }
    }

    /**
     * Runs locally without the API, filtering one street's houses by the query.
     */
    fun formatStreet(street: StreetAddress, query: String): Result<List<HouseAddress>> =
        kotlin.runCatching {
            deliveryAddressesFormatter.filterStreets(street, query)
        }

    /**
     * Follows the getCities pattern but reads the response's result field.
     */
    suspend fun getStreets(cityId: String, search: String): Result<List<StreetAddress>> {
        val result = deliveryAddressesApi.getAddresses(cityId, search)
        return when {
            result.isSuccess -> kotlin.runCatching {
                deliveryAddressesFormatter.mapStreets(result.getOrThrow().result)
            }
            else -> Result.failure(result.exceptionOrNull()!!)
        }
    }

}
