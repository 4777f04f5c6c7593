/*
 * Loads map adverts one page at a time for the current ids, uid and RudderMap. It sends the query
 * built from the GENERAL filter group, minus a few excluded keys. updateParams stores these inputs
 * and clears the paging state, so the next invoke starts again from page 1. Each successful invoke
 * keeps the returned page, so the following call asks for that page's next page.
 */
package by.zalrezo.map.ui.adverts.domain

import adverts.listitem.AdvertUIModel
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.filter.Filters
import by.zalrezo.filter.SearchParamsBuilder
import by.zalrezo.map.data.AdvertsInteractor
import kotlinx.coroutines.withContext
import paging.PageNumberRef
import paging.Pagination

class LoadMapAdvertsInteractor(
    private val advertsInteractor: AdvertsInteractor,
    private val filterQueryComposer: SearchParamsBuilder,
    private val filters: Filters,
    private val dispatchers: DispatcherProvider
) {

    private var uid: String? = null
    private var rudderMap: RudderMap? = null
    /**
     * Null means no page has loaded since the last updateParams, so invoke asks for page 1.
     */
    private var pagingState: Pagination? = null

    private var ids: List<Long> = listOf()

    suspend operator fun invoke(): Result<List<AdvertUIModel>> = withContext(dispatchers.io) {
        val nextPage = pagingState?.nextPage
        // Once a page has been loaded, a missing next page means the list is exhausted
        val canRequest = nextPage != null || pagingState == null

        when {
            // A null uid is sent as an empty string, and a missing rudderMap is sent as a new
            // RudderMap().
            canRequest -> when (val result = advertsInteractor.getAdverts(
                nextPage ?: PageNumberRef(1), buildGeneralQuery(), ids, uid.orEmpty(), rudderMap ?: RudderMap()
            )) {
                is AdvertsInteractor.AdvertsResult.Data -> {
                    // Paging state is only stored on success, so after an error the same page is
                    // requested again.
                    pagingState = result.page
                    Result.success(result.adverts)
                }
                is AdvertsInteractor.AdvertsResult.Error -> Result.failure(result.error)
            }
            else -> Result.success(emptyList())
        }
    }

    fun updateParams(ids: List<Long>, uid: String?, rudderMap: RudderMap) {
        this.ids = ids
        this.uid = uid
        this.rudderMap = rudderMap
        this.pagingState = null
    }

    private fun buildGeneralQuery(): Map<String, String> {
        val generalGroup = filters.findFilter("GENERAL")
        return if (generalGroup != null) {
            withoutExcludedKeys(filterQueryComposer.buildParams(generalGroup))
        } else {
            // Without a GENERAL group, no filter params are sent.
            emptyMap()
        }
    }

    private fun withoutExcludedKeys(map: Map<String, String>): Map<String, String> {
        val excludedKeys = mutableListOf(
            "rgn",
            "ar",
            "gbx"
        )
        // For example, {rgn=1, gtsy=2, p=3} becomes {p=3} with a WHITE bubble, and {gtsy=2, p=3}
        // with any other colour.
        if (rudderMap?.bubbleColor == RudderMap.BubbleColor.WHITE) {
            excludedKeys.add("gtsy")
        }
        return map.filterKeys { key -> key !in excludedKeys }
    }
}
