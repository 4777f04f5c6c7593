/*
 * Models every row a listing screen can show as a sealed hierarchy: advert cards, promo and ad
 * banners, a zero-results placeholder, stories, widgets, tabs, a map, filter chips, a fashion
 * block and a category navigator. Each subclass hands its id to the base constructor. Advert ids
 * come from the analytics id, the banner and multiregion ids come from the caller, the placeholder
 * id is built from its title resource, and every other kind uses a constant string.
 */
package by.zalrezo.re.listing.ui.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import by.zalrezo.adverts.base.history.data.AdvertHistory
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.re.banner.utils.BannerType
import by.zalrezo.re.listing.backend.entity.FashionBlockResponse
import by.zalrezo.re.listing.backend.entity.FashionTab
import by.zalrezo.re.listing.ui.widget.categories.CategoriesNavigatorView
import by.zalrezo.resources.R
import app.stories.StoryItem
import java.util.UUID
import kotlin.Pair

/**
 * Each subclass passes a fixed or derived item id; most kinds use a constant, so at most one item
 * of each such kind is told apart by id in a list.
 */
sealed class ListingItem(open val itemId: String) {

    /**
     * The id is the analytics id as text, but equality as a data class compares both the design
     * data and the analytics data.
     */
    data class AdvertItem(
        val designData: ListingAdvert,
        val analyticData: AnalyticsAdvert
    ) : ListingItem(analyticData.id.toString()) {

        /**
         * Uses a nested copy, so only the favorite flag changes and the id stays the same because
         * the analytics data is kept.
         */
        fun withFavorite(isFavorite: Boolean): AdvertItem {
            return copy(
                designData = designData.copy(
                    isFavorite = isFavorite
                )
            )
        }
    }

    data object TravelingPromoBannerItem : ListingItem("TRAVELING_PROMO_BANNER")
    /**
     * The flag does not change the id, so the Minsk variant and the default variant share one id.
     */
    data class TourPromoBannerItem(val isMinsk: Boolean = false) : ListingItem("TOUR_PROMO_BANNER")

    data object PromoBannerItem : ListingItem("PROMO_BANNER")

    /**
     * [value] is the parent category the banner is shown in; [uuid] tells two loads of the same
     * banner slot apart.
     */
    data class BannerItem(
            override val itemId: String,
            val type: BannerType,
            val blockId: String,
            val value: Long?,
            val uuid: UUID
    ) : ListingItem(itemId)

    /**
     * The title resource is appended to the id. A title of 42 gives "ZERO_PLACEHOLDER_ITEM42", and
     * a null title gives "ZERO_PLACEHOLDER_ITEMnull".
     */
    data class ZeroPlaceholderItem(
        @DrawableRes val image: Int?,
        @StringRes val title: Int?,
        @StringRes val desc: Int?,
        @StringRes val lowTitle: Int?
    ) : ListingItem("ZERO_PLACEHOLDER_ITEM$title")

    /**
     * A plain class, so equality is by reference: two instances holding the same stories compare
     * unequal.
     */
    class StoriesItem(
            val parentId: Long?,
            val stories: List<StoryItem>
    ) : ListingItem("STORIES_ITEM")

    data class RecentAdvertsWidgetItem(
            val adverts: List<AdvertHistory>
    ) : ListingItem("RECENT_ADVERTS_WIDGET")

    data class MultiregionWidgetItem(
            override val itemId: String,
            val multiregionTitle: String,
            val adverts: List<AdvertItem>,
            val position: Int,
            val order: Int
    ) : ListingItem(itemId)

    data class RecommendationTabs(
            val type: Type = Type.RECOMMENDATIONS
    ) : ListingItem("RECOMMENDATION_TABS_ITEM") {

        /**
         * Each entry carries the string resource used as its tab label.
         */
        enum class Type(
                @StringRes val tabNameStringRes: Int
        ) {
            RECOMMENDATIONS(R.string.listing_tab_recommendation),
            ALL_ADVERTS(R.string.listing_tab_all_adverts)
        }
    }

    object SeeAllAdvertsButtonItem : ListingItem("SEE_ALL_ADVERTS_BUTTON")

    /**
     * The selected tab is held as a Boolean, with a separate count for each tab.
     */
    data class SplitTabs(
            val isNewGoodsSelected: Boolean,
            val allAdvertsCount: Int,
            val newGoodsCount: Int
    ) : ListingItem("SPLIT_TABS_ITEM") {

        enum class Type {
            GENERAL, NEW_GOODS
        }
    }

    data class MapItem(
            val topGeoBoxCoordinate: Pair<Double, Double>?,
            val bottomGeoBoxCoordinate: Pair<Double, Double>?,
            val advertsCoordinates: List<Pair<Double, Double>>
    ) : ListingItem("MAP_ITEM")

    data class FilterChipsItem(
            val isEmptyFilter: Boolean,
            val isTravelingCategory: Boolean,
            val isFashionMainPage: Boolean,
            val isShowTitle: Boolean
    ) : ListingItem("FILTER_CHIPS")

    data class FashionBlockItem(
            val fashionBlockResponse: FashionBlockResponse,
            val selectedTab: FashionTab
    ) : ListingItem("FASHION_BLOCK")

    data class CategoriesNavigatorItem(
            val categories: List<CategoriesNavigatorView.CategoryItem>
    ) : ListingItem("CATEGORIES_NAVIGATOR")

    /**
     * An empty companion lets extension functions be declared on ListingItem.Companion.
     */
    companion object
}
