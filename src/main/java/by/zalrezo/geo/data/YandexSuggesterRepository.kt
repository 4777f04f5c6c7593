/*
 * Fetches address suggestions from an SDK suggest session and maps them to labelled links. The
 * query gets a country prefix and is sent on the IO dispatcher within the default search area.
 * Results are kept only when tagged as an address part, and the prefix is removed from their
 * labels.
 */
package by.zalrezo.geo.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.result
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.SuggestItem
import com.yandex.mapkit.search.SuggestOptions
import com.yandex.mapkit.search.SuggestSession
import com.yandex.mapkit.search.SuggestType
import app.map.geo.ZalrezoBoundingBox as GeoBoundingBox
import kotlinx.coroutines.withContext
import app.region.LabeledLink
import result.Result2
import kotlin.coroutines.suspendCoroutine

class YandexSuggesterRepository(
    searchManager: SuggestSessionFactory,
    private val dispatchersProvider: DispatcherProvider,
) : SuggestRepository {

    companion object {
        /**
         * One options instance, with POINT as its second argument, is shared by every request of
         * every repository instance.
         */
        val suggestOptions: SuggestOptions = SuggestOptions(
            SuggestType.UNSPECIFIED.value, POINT,
            true,
            false
        )
    }

    /**
     * The factory is called only when the first suggestion is requested, and that session is
     * reused afterwards.
     */
    private val suggestSession: SuggestSession by lazy {
        searchManager.createSuggestSession()
    }

    private val addressTypes: List<String> = listOf(
        "street",
        "district",
        "locality",
        "area",
        "province",
        "country",
        "house",
        "entrance",
    )

    override suspend fun getSuggestions(query: String): Result2<List<LabeledLink>> {
        // Example: "abc" is sent as "Беларусь, abc", while a query that already starts with
        // "Беларусь" is sent unchanged.
        val searchQuery = if (!query.startsWith(getCountryName())) {
            "${getCountryName()}, $query"
        } else {
            query
        }
        return result {
            withContext(dispatchersProvider.io) {
                val response = suggestSession.suspendSuggest(searchQuery)
                response.filter { item ->
                    // keep only suggestions tagged as an address part
                    item.tags.any { it in addressTypes }
                }.mapNotNull { item ->
                    item.displayText?.removePrefix("${getCountryName()}, ")?.let { labeledText ->
                        LabeledLink(label = labeledText, uri = item.uri)
                    }
                }
            }
        }
    }

    fun GeoBoundingBox.toBoundingBox(): BoundingBox {
        val southWest = Point(
            this.southWest.first.toDouble(),
            this.southWest.second.toDouble()
        )
        val northEast = Point(
            this.northEast.first.toDouble(),
            this.northEast.second.toDouble()
        )

        return BoundingBox(southWest, northEast)
    }

    /**
     * Suspends until the callback resumes with the items or throws, and converts the search area
     * to an SDK box on each call.
     */
    private suspend fun SuggestSession.suspendSuggest(query: String): List<SuggestItem> =
        suspendCoroutine { continuation ->
            suggest(query, getSearchArea().toBoundingBox(), suggestOptions, SuggestCallback(continuation))
        }
}

private val POINT = Point(
    53.672, 29.702,
)
