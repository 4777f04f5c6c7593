/*
 * Appends one advert per call to a shared item list, taking from the primary list first and from
 * the fallback list once the primary is empty. Every call lowers the shared remaining counter by
 * one, whether or not an item was added. When a call takes the last primary advert and search-type
 * data is present, it may also append one zero-results placeholder. That placeholder is chosen
 * from the search type, the filter query and whether the repository already holds a placeholder.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.core.ktx.any
import by.zalrezo.core.ktx.removeFirstOrNull
import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.ui.data.ListingItem
import by.zalrezo.resources.R
import kotlin.jvm.internal.Ref

/**
 * Collects adverts from the primary list or a fallback list.
 */
internal class CollectAdvertsAction(
    private val adverts: MutableList<ListingItem.AdvertItem>,
    private val repository: ListingRepository,
    private val items: MutableList<ListingItem>,
    private val remaining: Ref.IntRef,
    private val pair: Pair<ListingSearchType, AdvertsInteractor.AdvertsData?>?,
    private val filter: Filter,
    private val showPlaceholders: Boolean,
    private val fallbackAdverts: MutableList<ListingItem.AdvertItem>?
) : () -> Unit {
    override fun invoke() { collectAdverts() }

    private fun collectAdverts() {
        // Removing the head changes the shared list, so repeated calls walk through it in order.
        val advertItem = adverts.removeFirstOrNull()
        if (advertItem != null) {
            // This is false when the repository has no items yet, because a null list never
            // reaches any().
            val alreadyHasStories =
                repository.listingItems?.any(StoriesPredicate) == true
            val updatedData =
                with(repository) { advertItem.analyticData.applyAllBelarusFlag(alreadyHasStories) }
            items += advertItem.copy(analyticData = updatedData)
            remaining.element--
            if (adverts.isEmpty() && pair != null) {
                // Reached only when this call took the last primary advert; a null pair skips
                // placeholders entirely.
                val type = pair.first
                // A null AdvertsData or a null adverts list counts as no results here.
                val fields = pair.second?.adverts.orEmpty()
                val stories =
                    repository.listingItems?.any(StoriesPlaceholderPredicate)
                        ?: false
                // The predicate matches any ZeroPlaceholderItem, so this stops a second
                // placeholder from being added.
                if (stories) return
                if (showPlaceholders) {
                    val query = filter.query
                    val emptyQuery = query.isNullOrEmpty()
                    val searchByTitle = filter.isSearchByTitle
                    when {
                        // This branch must stay before the next one. With DEFAULT type, no
                        // adverts, query "a" and title search on, this title-search placeholder is
                        // chosen; with a null or empty query the generic not-found one is chosen
                        // instead.
                        type === ListingSearchType.DEFAULT && fields.isEmpty()
                            && !emptyQuery && searchByTitle -> {
                            items += ListingItem.ZeroPlaceholderItem(
                                image = R.drawable.ic_magnify_placeholder,
                                title = R.string.listing_zero_results_search_by_titles_title,
                                desc = R.string.listing_zero_results_search_by_titles_description,
                                lowTitle = null
                            )
                        }
                        type === ListingSearchType.DEFAULT && fields.isEmpty() -> {
                            items += ListingItem.ZeroPlaceholderItem(
                                image = R.drawable.ic_magnify_placeholder,
                                title = R.string.listing_zero_results_title_not_found,
                                desc = R.string.listing_zero_results_description_not_found,
                                lowTitle = null
                            )
                        }
                        // Other combinations, such as IGNORE_LOCATION with no adverts, match no
                        // branch and append nothing.
                        type === ListingSearchType.IGNORE_LOCATION
                            && fields.isNotEmpty() -> {
                            items += ListingItem.ZeroPlaceholderItem(
                                image = R.drawable.ic_magnify_placeholder,
                                title = R.string.listing_zero_results_title_not_found_in_this_region,
                                desc = if (repository.isEligibleForTourPromo(filter)) {
                                    // The description is shown only when the repository finds the
                                    // filter eligible for the tour promo; otherwise it is null.
                                    R.string.listing_zero_results_description_not_found_in_this_region
                                } else {
                                    null
                                },
                                lowTitle = R.string.listing_zero_results_description_low_adverts_title
                            )
                        }
                        // Only the low-adverts title is set; image, title and description stay
                        // null.
                        type === ListingSearchType.LOW_ADVERTS
                            && fields.isNotEmpty() -> {
                            items += ListingItem.ZeroPlaceholderItem(
                                image = null,
                                title = null,
                                desc = null,
                                lowTitle = R.string.listing_zero_results_description_low_adverts_title
                            )
                        }
                    }
                }
            }
        } else {
            // Fallback adverts always get the flag with true, while primary ones depend on the
            // repository's current items.
            val fallbackItem = fallbackAdverts?.removeFirstOrNull()
            if (fallbackItem != null) {
                val updatedData =
                    with(repository) { fallbackItem.analyticData.applyAllBelarusFlag(true) }
                items += fallbackItem.copy(analyticData = updatedData)
            }
            // The counter drops even when no fallback item exists, so every call lowers it by one.
            remaining.element--
        }
    }
}
