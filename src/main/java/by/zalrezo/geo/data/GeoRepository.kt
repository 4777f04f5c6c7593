/*
 * Turns geocoder API responses into app-level results: address suggestions, a matched region, and
 * forward or reverse lookups. Each public method wraps its API call in result. Suggestions go from
 * the search area, through a bounding-box string, to the API, then through the mapper.
 */
package by.zalrezo.geo.data

import app.map.geo.ZalrezoBoundingBox
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.result
import by.zalrezo.geo.backend.api.YandexGeoCoderApi
import kotlinx.coroutines.withContext
import app.region2.DefaultLocation
import app.region.RegionItem
import result.Result2

class GeoRepository(
    private val yandexGeoCoderApi: YandexGeoCoderApi,
    private val dispatchersProvider: DispatcherProvider,
    private val suggestFormatter: SuggestResponseMapper
) : SuggestRepository {

    /**
     * Moves to the IO dispatcher before building the bounds string and calling the API.
     */
    override suspend fun getSuggestions(query: String) = withContext(dispatchersProvider.io) {
        result {
            val bounds = boundingBoxToString(getSearchArea())
            val suggestions = yandexGeoCoderApi.suggest(bounds, query)
            suggestFormatter.toSuggestions(suggestObject = suggestions)
        }
    }

    /**
     * Writes each corner with its pair components swapped, south-west before north-east: southWest
     * (53.9, 27.5) and northEast (54.0, 27.7) give "27.5,53.9,27.7,54.0".
     */
    private fun boundingBoxToString(zalrezoBoundingBox: ZalrezoBoundingBox) =
        "${zalrezoBoundingBox.southWest.second},${zalrezoBoundingBox.southWest.first}" +
                ",${zalrezoBoundingBox.northEast.second},${zalrezoBoundingBox.northEast.first}"

    suspend fun getGeoByParams(
        address: String = "",
        region: String? = null,
        searchTag: String? = null
    ): Result2<RegionItem> = withContext(dispatchersProvider.io) {
        result {
            val modifiedList = yandexGeoCoderApi.regions()
                .filter {
                    // A non-null searchTag wins; otherwise an empty address compares region with
                    // the region's string form, so a null region matches nothing; otherwise
                    // address "Minsk, Belarus" tests " Belarus", and a null ru label becomes "",
                    // which matches any address.
                    if (searchTag != null) {
                        it.tag == searchTag
                    } else if (address.isEmpty()) {
                        it.region.toString() == region
                    } else {
                        // match the last comma-separated part of the address against the region label
                        address.split(",")
                            .last()
                            .contains(it.labels?.ru ?: "")
                    }
                }
                .map {
                    RegionItem(
                        it.labels?.ru ?: "",
                        it.tag ?: "",
                        it.bbox
                    )
                }
            // Of several matches only the first is kept; with none, DefaultLocation is returned
            // with no bounding box.
            modifiedList.firstOrNull() ?: RegionItem(DefaultLocation.name, DefaultLocation.countryId, null)
        }
    }

    /**
     * This method and the next two don't switch dispatcher, so their API calls run in the caller's
     * context.
     */
    suspend fun getGeoObjectByAddress(address: String, uri: String?) =
        result {
            yandexGeoCoderApi.forward(address, uri).data
        }

    suspend fun getGeoObjectByPoint(latitude: Double, longitude: Double) =
        result {
            yandexGeoCoderApi.reverse(latitude, longitude).data
        }

    suspend fun suggest(coordinates: String, text: String) =
        result {
            yandexGeoCoderApi.suggest(coordinates, text)
        }
}
