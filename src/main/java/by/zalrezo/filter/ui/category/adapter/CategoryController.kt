/*
 * Builds the Epoxy list for the category screen. setCategories stores the entities and page type
 * and requests a rebuild, and buildModels turns that state into one Compose-backed row per entity
 * followed by optional banners. The rows are added in this order: category rows, the booking
 * banner, the clear-search row, then the traveling banner. Taps and banner impressions are
 * forwarded to the CategoryListener passed in the constructor.
 */
package by.zalrezo.filter.ui.category.adapter

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.PromoBannerView
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.filter.ui.category.data.CategoryEntity
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import categoryviews.CategoryItem
import app.filter.clearsearch.ClearSearchView
import com.airbnb.epoxy.EpoxyController
import app.filter.category.CategoryType
import promo.TravelingPromoView

class CategoryController(private val listener: CategoryListener) : EpoxyController() {

    /**
     * Until setCategories runs, this list is empty, so a build adds no category rows and neither
     * promo banner, because both need a non-empty path.
     */
    private var categories: List<CategoryEntity> = emptyList()
    private var categoriesPageType: CategoryType? = null

    /**
     * This uses the same path check as the booking banner but a separate toggle, so both promo
     * banners can appear in one build.
     */
    private fun isShowTravelingPromoBanner(categories: List<CategoryEntity>): Boolean =
        isRealEstateCategory(categories) && FeatureToggles.IS_TRAVELING_PROMO_BANNER_VISIBLE.isEnabled

    // The second and third levels of the path both have to belong to category group 1000
    private fun isRealEstateCategory(categories: List<CategoryEntity>): Boolean = categories.isNotEmpty() &&
            categories.getOrNull(1)?.roundedValue == 1000L &&
                    categories.getOrNull(2)?.roundedValue == 1000L

    override fun buildModels() {
        // Row ids come from entity.value, so each row keeps its identity across rebuilds.
        categories.forEach { entity: CategoryEntity ->
            zalrezoComposableInterop(
                id = "category_id_" + entity.value,
                composeFunction = {
                    CategoryItem(entity) { category -> listener.onCategorySelected(category) }
                }
            )
        }

        // For example, if the second and third entities have values 1042 and 1999, both round to
        // 1000, so with the toggle on, this banner is added after the rows.
        if (isRealEstateCategory(categories) && FeatureToggles.IS_BOOKING_PROMO_BANNER_VISIBLE.isEnabled) {
            // This is reported on every build that includes the banner, so each matching
            // setCategories call reports the impression again.
            listener.onBookingPromoShown()
            zalrezoComposableInterop(
                id = 1000L.toString(),
                composeFunction = {
                    PromoBannerView(
                        modifier = Modifier.padding(top = 16.dp),
                        onClick = { listener.onBookingPromoClick() })
                }
            )
        }

        // categoriesPageType is null before setCategories, so the clear-search row can only appear
        // after the first call.
        if (categoriesPageType == CategoryType.SuggestedCategories) {
            zalrezoComposableInterop(
                id = "clear_search",
                composeFunction = {
                    ClearSearchView(
                        onClearSearch = { listener.onPageTypeBannerClick() }
                    )
                }
            )
        }
        if (isShowTravelingPromoBanner(categories)) {
            listener.onTravelingPromoShown()
            zalrezoComposableInterop(
                id = "traveling_promo",
                composeFunction = {
                    TravelingPromoView(
                        modifier = Modifier.padding(top = 16.dp),
                        onClick = { listener.onTravelingPromoClick() },
                    )
                }
            )
        }
    }

    /**
     * Both fields are assigned before requestModelBuild, so the next buildModels sees the new list
     * and the new page type together.
     */
    fun setCategories(categories: List<CategoryEntity>, categoriesPageType: CategoryType) {
        this.categories = categories
        this.categoriesPageType = categoriesPageType
        requestModelBuild()
    }

    interface CategoryListener {
        fun onCategorySelected(category: CategoryEntity)

        fun onPageTypeBannerClick()
        fun onBookingPromoShown()
        fun onBookingPromoClick()
        fun onTravelingPromoShown()
        fun onTravelingPromoClick()
    }
}
