/*
 * Shows a titled block of up to three advert cards from a listing, or collapses itself when it has
 * none. Construction resolves a shared dependency component and inflates the layout. bind then
 * restores any collapsed size, clears the grid, picks a column count and card style from Style,
 * and creates one card per advert through the mediator's widget provider. Card clicks go to the
 * optional listener with the card's position, and so does the show-all button. hide and bind share
 * sizeBeforeHide, so a collapsed widget gets back its earlier layout size.
 */
package by.zalrezo.re.listing.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.di4.contextDependencies
import app.listing.di.DaggerListingComponent
import app.listing.di.ListingComponent
import app.listing.di.ListingFeatureDependencies
import app.mediator.FeatureProvider
import views.bindView
import by.zalrezo.adverts.design.data.AdvertWidgetStyle
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.mediator.widget.AdvertWidget
import by.zalrezo.re.listing.R
import by.zalrezo.re.listing.ui.data.ListingItem
import by.zalrezo.sharedmodels.model.ListingType

class MultiRegionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface MultiRegionWidgetListener {
        fun onAdvertClick(position: Int, advert: AnalyticsAdvert)
        fun onShowAllClick()
    }

    /**
     * Caches one component for every instance of this widget. The first call builds it from that
     * context's dependencies, and later calls return it whatever context they pass.
     */
    companion object ComponentProvider {
        private var component: ListingComponent? = null
        fun resolve(context: Context): ListingComponent {
            return component ?: DaggerListingComponent.factory().create(
                context.contextDependencies()[ListingFeatureDependencies::class.java] as ListingFeatureDependencies
            ).also {
                component = it
            }
        }
    }

    /**
     * adsCount caps how many adverts bind shows; extra items in the list are ignored.
     */
    enum class Style(val adsCount: Int) {
        BIG(1),
        MINI(3),
        VERTICAL(2)
    }

    private val title by bindView<TextView>(R.id.title)
    private val advertsContainer by bindView<GridLayout>(R.id.adverts)
    private val showOtherAdverts by bindView<View>(R.id.showOtherAdverts)

    /**
     * Must be set before bind runs, since every card is created through it.
     */
    lateinit var mediator: FeatureProvider
    private var listener: MultiRegionWidgetListener? = null
    /**
     * Width and height the widget had before the first hide; null while it is shown.
     */
    private var sizeBeforeHide: Pair<Int, Int>? = null

    /**
     * Injection runs before inflation, and both finish before any bind can be called.
     */
    init {
        injectComponent()
        setupViews()
    }

    fun setListener(listener: MultiRegionWidgetListener?) {
        this.listener = listener
    }

    fun injectComponent() {
        ComponentProvider
            .resolve(context)
            .injectMultiRegion(this)
    }

    fun bind(style: Style, adverts: List<ListingItem.AdvertItem>, title: String) {
        if (adverts.isEmpty()) {
            hide()
            return
        }
        // Undoes an earlier hide. For example, a saved MATCH_PARENT by WRAP_CONTENT (-1, -2)
        // replaces the 0 by 0 size and the view becomes visible again.
        sizeBeforeHide?.let { (width, height) ->
            layoutParams = layoutParams.also {
                it.width = width
                it.height = height
            }
            visibility = VISIBLE
            sizeBeforeHide = null
        }
        // Cleared on every bind so rebinding never stacks cards from an earlier call.
        advertsContainer.removeAllViews()
        this.title.text = title
        val adStyle = when (style) {
            Style.BIG -> {
                advertsContainer.columnCount = 1
                AdvertWidgetStyle.BIG
            }
            Style.MINI -> {
                advertsContainer.columnCount = 1
                AdvertWidgetStyle.MINI
            }
            Style.VERTICAL -> {
                advertsContainer.columnCount = 2
                AdvertWidgetStyle.VERTICAL
            }
        }
        // With five adverts and MINI, only the first three are bound, at indices 0 to 2.
        adverts.take(style.adsCount).forEachIndexed { index, item ->
            val widget = mediator.advertWidgetProvider.createWidget(context)
            widget.bindAdvert(
                adStyle,
                item.designData,
                item.analyticData,
                showDivider = false,
                page = RudderPage(RudderPage.Name.LISTING, RudderPage.Type.LISTING),
                showSeenStatus = true,
                additionalAnalyticsData = null,
                listingType = ListingType.GENERAL,
                itemPosition = index
            )
            widget.setIsOpenAdvertAutomatically(false)
            widget.setListener(object : AdvertWidget.AdvertWidgetListener {
                override fun onAdvertDetailsOpened(analyticsAdvert: AnalyticsAdvert) {
                    listener?.onAdvertClick(index, analyticsAdvert)
                }

                // MultiRegionWidgetListener has no analytics callback to pass this on to.
                override fun onAnalyticsAction(analyticsAdvert: AnalyticsAdvert) = Unit
            })
            // Adding the card first lets GridLayout give it GridLayout.LayoutParams, which the
            // cast below relies on.
            advertsContainer.addView(widget)
            val displayMetrics = resources.displayMetrics
            // 16dp in pixels: on a screen density of 2.0 this is 32.
            val margin = (16 * displayMetrics.density).toInt()
            val params = widget.layoutParams as GridLayout.LayoutParams
            // A column weight of 1 with zero width makes the two VERTICAL cards split the row
            // equally.
            if (style == Style.VERTICAL) {
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1F)
                params.width = 0
            }
            if (style == Style.VERTICAL) {
                params.marginStart = margin
                // Only the last card also gets the closing margin, so every gap and both outer
                // edges are one margin wide.
                if (index == adverts.take(style.adsCount).size - 1) {
                    params.marginEnd = margin
                }
            } else {
                params.topMargin = margin
                if (index == adverts.take(style.adsCount).size - 1) {
                    params.bottomMargin = margin
                }
            }
            // Reassigning applies the edited params and requests a new layout.
            widget.layoutParams = params
        }
    }

    fun hide() {
        layoutParams = layoutParams.also {
            // Only the first hide records the size, so repeated hides keep the real size rather
            // than 0 by 0.
            if (sizeBeforeHide == null) sizeBeforeHide = it.width to it.height
            it.width = 0
            it.height = 0
        }
        visibility = GONE
    }

    fun setupViews() {
        LayoutInflater.from(context).inflate(R.layout.view_multiregion_widget, this)
        // Clicks are dropped while no listener is set.
        showOtherAdverts.setOnClickListener {
            listener?.onShowAllClick()
        }
    }
}
