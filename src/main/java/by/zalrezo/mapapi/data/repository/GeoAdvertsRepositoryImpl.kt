/*
 * Fetches map adverts for a bounding box. It reads the current GENERAL filter, turns it into
 * request parameters through SearchParamsBuilder, adds the box parameter and queries the search
 * repository. The advert list and an optional count run concurrently on the IO dispatcher, and the
 * outcome is mapped to BoundingBoxSource.
 */
package by.zalrezo.mapapi.data.repository

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.result
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.SearchParamsBuilder
import by.zalrezo.local.storage.core.models.BookingFilterContent
import by.zalrezo.search.SearchRepository
import filter.state.FilterGeoBox
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import result.fold
import mapmodel.BoundingBoxSource
import app.storage4.MutableValueHolder

internal class GeoAdvertsRepositoryImpl(
    private val unifiedSearchRepository: SearchRepository,
    private val dispatchers: DispatcherProvider,
    private val filters: Filters,
    private val bookingSerializedStorage: MutableValueHolder<BookingFilterContent>,
) : AdsRepository {

    private val filterMapper: SearchParamsBuilder = SearchParamsBuilder(bookingSerializedStorage)

    override suspend fun getAdsInBox(
        boundingBox: FilterGeoBox,
        isRefreshTotal: Boolean,
        ignoreLocation: Boolean
    ): BoundingBoxSource {
        // Both requests run as children of this block; a failure in either one becomes
        // BoundingBoxSource.Error through fold.
        return result(dispatchers.io) {
            // first() takes only the current filter value and suspends until the flow emits one.
            val filter = filters.getFilter("GENERAL").first()
            val filterParams = buildFilterParams(filter, boundingBox, ignoreLocation = ignoreLocation)

            val geoAdverts = async {
                unifiedSearchRepository.getGeoAdverts(filterParams, 2000, filter.queryLabel)
            }

            val totalAsync = if (isRefreshTotal) {
                // The count request gets its own copy of the parameters, so the two concurrent
                // requests never share one map instance.
                val counterParams = HashMap(filterParams)
                async { unifiedSearchRepository.getAdvertsCount(counterParams, filter.queryLabel) }
            } else {
                null
            }

            geoAdverts.await() to totalAsync?.await()
        }.fold(
            {
                // A separately fetched count wins; with isRefreshTotal false the second value is
                // null, so the total from the adverts response is used.
                BoundingBoxSource.Success(it.first.geoAdverts, it.second ?: it.first.total)
            },
            {
                BoundingBoxSource.Error(it)
            }
        )
    }

    private fun buildFilterParams(
        filter: Filter,
        boundingBox: FilterGeoBox,
        ignoreLocation: Boolean
    ): Map<String, String> {
        return filterMapper.buildParams(filter).toMutableMap().apply {
            // Location keys are left out so that only the bounding box limits the search.
            if (ignoreLocation) {
                remove("ar")
                remove("rgn")
                remove("gtsy")
            }
            val bb = buildBoundingBoxParam(boundingBox)
            // The box entry is put last, so it replaces any same key coming from the filter.
            put(bb.first, bb.second)
        }
    }

    private fun buildBoundingBoxParam(boundingBox: FilterGeoBox) =
        "gbx" to "b:${boundingBox.bottomLeft.longitude},${boundingBox.bottomLeft.latitude},${boundingBox.topRight.longitude},${boundingBox.topRight.latitude}"

    companion object
}
