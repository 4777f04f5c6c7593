/*
 * Shows category cells in a horizontally scrolling grid of three rows, with a scrolling pager
 * indicator, and turns a tap on a cell into navigation. Items passed to setCategories go to the
 * Epoxy controller, whose models call back onCategoryClick. That method either hands off to the
 * listener's onShowAll or picks a source tag and starts an activity built by mediator.mediatorApi.
 * The mediator is a lateinit filled by injection in onAttachedToWindow, so taps that start
 * activities need the view to be attached first.
 */
package by.zalrezo.re.listing.ui.widget.categories

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.di4.viewDependencies
import pager.ScrollingPagerHelper
import app.listing.di.DaggerListingComponent
import app.listing.di.ListingFeatureDependencies
import app.mediator.FeatureProvider
import app.listing.epoxy.CategoriesNavigatorModel.CategoriesNavigatorListener

import by.zalrezo.core.android.utils.Android
import by.zalrezo.mediator.api.ListingFeatureApi
import by.zalrezo.re.listing.R
import by.zalrezo.re.listing.ui.widget.categories.adapter.CategoriesNavigatorController
import by.zalrezo.re.ui.widget.scrollingpagerindicator.ZalrezoScrollingPagerIndicator

import views.bindView

class CategoriesNavigatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), CategoriesNavigatorController.CategoryClickListener {

    private val categories: RecyclerView by bindView(R.id.categories)
    private val pagerIndicator: ZalrezoScrollingPagerIndicator by bindView(R.id.pagerIndicator)

    /**
     * Created with this view as its click listener; its adapter is what the RecyclerView displays.
     */
    private val controller: CategoriesNavigatorController = CategoriesNavigatorController(this)

    /**
     * Assigned by the Dagger injection in onAttachedToWindow and read only when a click starts an
     * activity.
     */
    lateinit var mediator: FeatureProvider

    /**
     * Stays null until setCategoriesNavigatorViewHolder is called; the safe calls on it do nothing
     * while it is null.
     */
    private var navigatorListener: CategoriesNavigatorListener? = null

    init {
        // Property initializers run before this init block in declaration order, so controller
        // already exists when setupRecycler reads its adapter.
        initViews()
    }

    override fun onCategoryClick(categoryItem: CategoryItem) {
        // Plain substring checks on the raw query: a match on either marker calls only onShowAll
        // and starts no activity.
        if (categoryItem.filterQuery.contains(RESEARCH_ZALREZO_YOUR_HOUSE_AD_TYPE) || categoryItem.filterQuery.contains(RESEARCH_ZALREZO_HOUSE_SEEKER_TYPE)) {
            navigatorListener?.onShowAll()
        } else {
            val query = categoryItem.filterQuery
            // Source precedence: a promo item, one with both imageUrl and categoryId, wins over
            // the market marker. For example, an item with an image, id "7" and a query containing
            // "b2c=1" reports onPromoSelected("7") and gets PROMO_SELECTION, yet still opens the
            // market screen below.
            val source = if (categoryItem.imageUrl != null && categoryItem.categoryId != null) {
                navigatorListener?.onPromoSelected(categoryItem.categoryId)
                ListingFeatureApi.Source.POPULAR_CATEGORIES_PROMO_SELECTION
            } else if (categoryItem.filterQuery.contains(RESEARCH_ZALREZO_MARKET_AD_GROUP_TYPE)) {
                ListingFeatureApi.Source.POPULAR_CATEGORIES_ZALREZO_MARKET
            } else {
                ListingFeatureApi.Source.POPULAR_CATEGORIES
            }
            // The destination depends only on the market marker, independently of which source was
            // chosen.
            if (categoryItem.filterQuery.contains(RESEARCH_ZALREZO_MARKET_AD_GROUP_TYPE)) {
                context.startActivity(mediator.mediatorApi.market(context, query, source))
            } else {
                context.startActivity(mediator.mediatorApi.listing(context, query, source))
            }
        }
    }

    fun initViews() {
        // Inflating with this as the root adds the layout's children to this FrameLayout. This
        // must come before setupRecycler, which uses views from that layout.
        LayoutInflater.from(context).inflate(R.layout.view_categories_navigator, this)
        setupRecycler()
        // The indicator is attached after the layout manager and adapter are set on the list.
        pagerIndicator.attachToPager(categories, ScrollingPagerHelper())
    }

    fun setupRecycler() {
        // With HORIZONTAL orientation the span count is the number of rows: items fill three cells
        // top to bottom, then move one column to the right.
        val layoutManager = GridLayoutManager(categories.context, GRID_COLUMNS_COUNT, GridLayoutManager.HORIZONTAL, false)
        layoutManager.setUsingSpansToEstimateScrollbarDimensions(true)
        categories.layoutManager = layoutManager
        categories.adapter = controller.adapter
        categories.setHasFixedSize(true)
        // The 16 dp spacing is converted to pixels, and the same span count is passed so the
        // decoration's math matches the layout manager.
        categories.addItemDecoration(
            CategoriesNavigatorController.SpacingItemDecoration(
                Android.dpToPxInt(
                    CELL_SPACING
                ),
                GRID_COLUMNS_COUNT
            )
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Builds a fresh component on every attach. The as cast throws if the dependency lookup
        // returns null or another type.
        DaggerListingComponent.factory().create(
            viewDependencies().get(ListingFeatureDependencies::class.java) as ListingFeatureDependencies
        ).injectCategoriesNavigator(this)
    }

    fun setCategories(items: List<CategoryItem>) {
        controller.setData(items)
    }

    /**
     * Stores the click listener, replacing any earlier one.
     */
    fun setCategoriesNavigatorViewHolder(listener: CategoriesNavigatorListener) {
        navigatorListener = listener
    }

    companion object {
        private const val RESEARCH_ZALREZO_MARKET_AD_GROUP_TYPE = "b2c=1"
        private const val RESEARCH_ZALREZO_YOUR_HOUSE_AD_TYPE = "25010"
        private const val RESEARCH_ZALREZO_HOUSE_SEEKER_TYPE = "bken"
        private const val GRID_COLUMNS_COUNT = 3
        private const val CELL_SPACING = 16
    }

    /**
     * One grid cell. filterQuery decides both which screen opens and which source is reported.
     */
    data class CategoryItem(
        val filterQuery: String,
        val label: String,
        val iconRes: Int,
        val imageUrl: String? = null,
        val backgroundColor: String? = null,
        val categoryId: String? = null
    ) {
        /**
         * Computed once, when the item is constructed.
         */
        val hasImageAndCategory: Boolean = imageUrl != null && categoryId != null
    }
}
