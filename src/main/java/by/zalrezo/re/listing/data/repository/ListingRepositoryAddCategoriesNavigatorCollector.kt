/*
 * Before each listing value goes downstream, this collector may put a categories navigator row at
 * the top of the repository's shared listingItems list, then passes the value on unchanged. The
 * row is built only for a promo filter with booking off and no split-tabs item. It holds the
 * popular parent categories in SECTION_IDS order, a traveling entry, and, when the promo toggle
 * allows, a promo entry first. The list is changed as a side effect on every emit that meets the
 * condition.
 */
package by.zalrezo.re.listing.data.repository

import app.listing.state.ListingData
import app.search.isPromoFilter
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.ui.data.ListingItem
import by.zalrezo.re.listing.ui.widget.categories.CategoriesNavigatorView
import by.zalrezo.re.ui.R.drawable
import by.zalrezo.resources.R.string
import kotlinx.coroutines.flow.FlowCollector

class ListingRepositoryAddCategoriesNavigatorCollector(
    private val collector: FlowCollector<ListingData>,
    private val filter: Filter,
    private val repository: ListingRepository,
) : FlowCollector<ListingData> {

    override suspend fun emit(value: ListingData) {
        /*add popular categories*/
        if (filter.isPromoFilter() && !filter.isBookingEnabled && !repository.hasSplitTabsItem()) {
            val parents = repository.filterRepository.getParents(repository.appLocale)
            // mapNotNull keeps the SECTION_IDS order and drops any id with no matching parent, so
            // three ids with two matches give two items. find takes the first parent with that id.
            val popularCategories =
                ListingRepository.SECTION_IDS.mapNotNull { sectionId -> parents.find { parent -> parent.parentId == sectionId.toLong() } }

            val categories = popularCategories
                .map {
                    CategoriesNavigatorView.CategoryItem(
                        "prn=${it.parentId}",
                        it.label,
                        it.iconRes
                    )
                }
                .toMutableList()

            // The experiment group's string picks the title, and any group other than A, B or C
            // gets the D text.
            val travelingTitle = when (FeatureToggles.POPULAR_CATEGORIES_TRAVEL_EXPERIMENT.group.toString()) {
                "A" -> repository.resources.getString(string.traveling)
                "B" -> repository.resources.getString(string.traveling_category_name_experiment_b)
                "C" -> repository.resources.getString(string.traveling_category_name_experiment_c)
                else -> repository.resources.getString(string.traveling_category_name_experiment_d)
            }
            // Traveling goes in at index 1, or at index 0 when there are no popular categories.
            categories.add(
                minOf(1, categories.size),
                CategoriesNavigatorView.CategoryItem(
                    "cat=25010",
                    travelingTitle,
                    drawable.ic_category_traveling_new
                )
            )
            val promo = FeatureToggles.ADVERTS_PROMO_SELECTION.value
            if (promo != null) {
                val filterQuery = promo.filterQuery
                val label = promo.label.localizeString(repository.appLocale)
                // The promo entry goes in at index 0 only when the toggle has a value, its query
                // is non-empty and its label localizes for appLocale. With two popular categories
                // the order becomes promo, first popular, traveling, second popular.
                if (filterQuery.isNotEmpty() && label != null) {
                    categories.add(
                        0,
                        CategoriesNavigatorView.CategoryItem(
                            filterQuery,
                            label,
                            drawable.ic_category_default,
                            promo.imageUrl,
                            promo.backgroundColor,
                            promo.id
                        )
                    )
                }
            }
            // When listingItems is null nothing is inserted. Index 0 puts the row ahead of every
            // item the list holds at this moment.
            repository.listingItems?.add(
                index = 0,
                element = ListingItem.CategoriesNavigatorItem(categories)
            )
        }

        // This runs on every call, after any insert, so downstream is reached whether or not a row
        // was added.
        collector.emit(value)
    }
}
