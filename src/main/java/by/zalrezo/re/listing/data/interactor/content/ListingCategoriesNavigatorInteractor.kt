/*
 * Adds a category navigator row to the top of a listing shown for promo filters. shouldApply is
 * the gate: the listing must not already have a navigator or a fashion block, and the filter must
 * be a promo filter with booking off. applyContent then builds the row from the repository's
 * parent categories in a fixed popularity order and adds a travel entry. A promo selection entry
 * driven by a feature toggle may go first.
 */
package by.zalrezo.re.listing.data.interactor.content

import app.device.LocaleSource
import app.listing.state.ListingData
import app.resources.StringProvider
import app.search.isPromoFilter
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.data.repository.FilterRepository
import by.zalrezo.re.listing.ui.data.ListingItem
import by.zalrezo.re.listing.ui.widget.categories.CategoriesNavigatorView
import by.zalrezo.re.ui.R.drawable
import by.zalrezo.resources.R.string

class ListingCategoriesNavigatorInteractor(
    private val filterRepository: FilterRepository,
    private val appLocale: LocaleSource,
    private val resources: StringProvider
) : ContentInteractor {

    override fun shouldApply(listing: ListingData, filter: Filter): Boolean {
        // A fashion block suppresses the navigator, and the check for an existing navigator item
        // keeps repeated runs from adding a second row.
        val limitSize = listing.items.any { it is ListingItem.FashionBlockItem }.not()
        return listing.items.any { it is ListingItem.CategoriesNavigatorItem }
            .not() && filter.isPromoFilter() && filter.isBookingEnabled.not() && limitSize
    }

    override suspend fun applyContent(
        listing: ListingData,
        filter: Filter
    ): ListingData {

        val allowedIds = POPULAR_CATEGORY_IDS

        // Order follows POPULAR_CATEGORY_IDS, not the repository; ids without a matching parent
        // are skipped, and only the first parent per id is used, so if only 4000 and 2000 exist
        // the row is 2000, 4000.
        val categories = filterRepository.getParents(appLocale)
            .let { cats ->
                allowedIds.mapNotNull { id ->
                    cats.firstOrNull { it.parentId == id }
                }
            }

        val items = listing.items.toMutableList()


        // Each key is a query fragment of the form prn=<parentId>.
        val currentCategories = categories.map {
            CategoriesNavigatorView.CategoryItem(
                "prn=${it.parentId}",
                it.label,
                it.iconRes
            )
        }.toMutableList()

        // If no popular category matched, travel is the only entry.
        // With matches, travel sits second, after the first popular category.
        currentCategories.add(
            minOf(1, currentCategories.size),
            CategoriesNavigatorView.CategoryItem(
                "cat=$TRAVEL_CATEGORY_ID",
                getTravelCategoryTitle(),
                drawable.ic_category_traveling_new
            )
        )

        // The promo entry is added only when the toggle has a value, a non-empty filter query and
        // a label that localizes for the app locale. It goes to index 0 and shifts every other
        // entry right by one.
        val promoSelectionData = FeatureToggles.ADVERTS_PROMO_SELECTION.value
        if (promoSelectionData != null) {
            val promoSelectionFilter = promoSelectionData.filterQuery
            val entryLabel = promoSelectionData.label.localizeString(appLocale)
            if (promoSelectionFilter.isNotEmpty() && entryLabel != null) {
                currentCategories.add(
                    0, CategoriesNavigatorView.CategoryItem(
                    promoSelectionFilter,
                    entryLabel,
                    drawable.ic_category_default,
                    promoSelectionData.imageUrl,
                    promoSelectionData.backgroundColor,
                    promoSelectionData.id
                )
                )
            }
        }

        // The row goes before every existing item, and the input listing stays unchanged because a
        // copy is returned.
        items.add(
            0,
            ListingItem.CategoriesNavigatorItem(currentCategories)
        )

        return listing.copy(items = items)
    }

    /**
     * Groups A, B and C get their own titles, and any other group falls back to the D string.
     */
    private fun getTravelCategoryTitle(): String {
        return when (FeatureToggles.POPULAR_CATEGORIES_TRAVEL_EXPERIMENT.group.toString()) {
            "A" -> resources.getString(string.traveling)
            "B" -> resources.getString(string.traveling_category_name_experiment_b)
            "C" -> resources.getString(string.traveling_category_name_experiment_c)
            else -> resources.getString(string.traveling_category_name_experiment_d)
        }
    }

    private companion object {

        const val TRAVEL_CATEGORY_ID = 25010

        val POPULAR_CATEGORY_IDS = listOf(
            1000L, 2000L, 13000L, 14000L, 4000L, 12000L, 21000L, 8000L, 11000L, 3000L,
            17000L, 10000L, 5000L, 16000L, 15000L, 19000L, 20000L, 18000L, 6000L, 9000L,
            7000L
        )
    }
}
