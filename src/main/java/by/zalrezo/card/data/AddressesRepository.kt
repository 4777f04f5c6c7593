/*
 * Runs city, country and street lookups against the card API and turns each response into
 * AddressValue items inside a Result2. A null or empty query skips the network entirely and yields
 * an empty success. Failures raised inside a lookup are handed to networkResult.
 */
package by.zalrezo.card.data

import by.zalrezo.card.backend.api.ZalrezoCardApi
import by.zalrezo.core.network.ktx.networkResult
import result.Result2

class AddressesRepository(private val zalrezoCardApi: ZalrezoCardApi) {

    suspend fun getCities(searchQuery: String?): Result2<List<AddressValue>> =
        if (isValidQuery(searchQuery)) {
            networkResult {
                // Entries with a null or empty city name are dropped before mapping, so every
                // emitted name is non-empty.
                zalrezoCardApi.getCities(searchQuery.orEmpty()).addresses
                    .filter { !it.cityName.isNullOrEmpty() }
                    .map { AddressValue(it.cityName ?: "", it) }
            }
        } else Result2.success(emptyList())

    suspend fun getCounties(searcQuery: String?): Result2<List<AddressValue>> =
        if (isValidQuery(searcQuery)) {
            networkResult {
                // Countries get no name filter, and the query goes through unchanged because the
                // check above has already ruled out null.
                zalrezoCardApi.getCountries(searcQuery).countries
                    .map { AddressValue(it.country, it) }
            }
        } else Result2.success(emptyList())

    suspend fun getStreets(searchQuery: String?, cityCode: String?): Result2<List<AddressValue>> =
        if (isValidQuery(searchQuery)) {
            networkResult {
                // Unlike cities and countries, the street response is a result that must be
                // unwrapped; getOrThrow turns a failure into an exception, which networkResult
                // receives.
                zalrezoCardApi.getStreet(searchQuery.orEmpty(), cityCode.orEmpty()).getOrThrow().addresses
                    .filter { !it.streetName.isNullOrEmpty() }
                    .map { AddressValue(it.streetName ?: "", it) }
            }
        } else Result2.success(emptyList())

    /**
     * Shared gate for all three lookups. For example, null or "" returns false, while " " returns
     * true because blanks are not trimmed.
     */
    fun isValidQuery(searchQuery: String?): Boolean = !searchQuery.isNullOrEmpty()
}
