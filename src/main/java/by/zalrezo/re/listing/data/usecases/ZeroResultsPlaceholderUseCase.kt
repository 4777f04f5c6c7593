/*
 * Chooses the placeholder shown when a listing search returns too little, based on the search
 * type, whether more adverts exist and the filter's query. Branches are checked in order and the
 * first match wins; a null result means no placeholder is shown.
 */
package by.zalrezo.re.listing.data.usecases

import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.ui.data.ListingItem
import by.zalrezo.re.listing.ui.data.ListingItem.ZeroPlaceholderItem
import by.zalrezo.resources.R

class ZeroResultsPlaceholderUseCase {
    fun buildEmptyState(
        filter: Filter,
        moreAdverts: List<ListingItem>,
        listingSearchType: ListingSearchType,
    ): ListingItem.ZeroPlaceholderItem? {
        // A null query counts as empty.
        val isQueryEmpty = filter.query?.isEmpty() ?: true
        val isTitleQuery = filter.isSearchByTitle

        // The title-search case must come before the general default case, which would otherwise
        // match it too.
        return when {
            listingSearchType == ListingSearchType.DEFAULT &&
                moreAdverts.isEmpty() &&
                !isQueryEmpty &&
                isTitleQuery -> ZeroPlaceholderItem(
                R.drawable.ic_magnify_placeholder,
                R.string.listing_zero_results_search_by_titles_title,
                R.string.listing_zero_results_search_by_titles_description,
                null,
            )

            listingSearchType == ListingSearchType.DEFAULT && moreAdverts.isEmpty() -> ZeroPlaceholderItem(
                R.drawable.ic_magnify_placeholder,
                R.string.listing_zero_results_title_not_found,
                R.string.listing_zero_results_description_not_found,
                null,
            )

            // Example: in this branch, a filter whose parent category is 1000 gets no description,
            // while other categories get the region description.
            listingSearchType == ListingSearchType.IGNORE_LOCATION && moreAdverts.isNotEmpty() -> ZeroPlaceholderItem(
                R.drawable.ic_magnify_placeholder,
                R.string.listing_zero_results_title_not_found_in_this_region,
                if (filter.isCustomPriceRange()) R.string.listing_zero_results_description_not_found_in_this_region else null,
                R.string.listing_zero_results_description_low_adverts_title,
            )

            // Only the low-adverts text is set; the icon, title and description stay null.
            listingSearchType == ListingSearchType.LOW_ADVERTS && moreAdverts.isNotEmpty() -> ZeroPlaceholderItem(
                null,
                null,
                null,
                R.string.listing_zero_results_description_low_adverts_title,
            )

            else -> null
        }
    }

    /**
     * False when the parent category is 2000 or 1000 or the category is 6000 or 13000, and true
     * for everything else.
     */
    fun Filter.isCustomPriceRange(): Boolean {
        val category = getParentCategoryId()
        val subcategory = categoryId
        return !(category == 2000L || category == 1000L || subcategory == 6000L || subcategory == 13000L)
    }
}
