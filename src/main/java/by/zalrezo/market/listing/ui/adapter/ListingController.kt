/*
 * Turns a held list of listing items into Epoxy models for a RecyclerView. Callers change state
 * through setAdverts, changeDisplayView and the two footer toggles, and each of these stores the
 * new state and requests a rebuild that buildModels then reads. Plain adverts become widget models
 * styled by the current display view. A recent-adverts group becomes a title, tinted advert rows
 * and a bottom divider, and a zero-results item becomes a placeholder. The progress and error
 * footers are kept mutually exclusive by the toggles and appear only after a non-empty list.
 */
package by.zalrezo.market.listing.ui.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.adverts.listitem.AdvertListItem
import app.epoxy.base.SpaceDividerModel_
import app.epoxy.models3.FooterErrorViewModel
import app.epoxy.models3.FooterErrorViewModelBase
import app.epoxy.models3.recentAdvertsTitleViewModel
import app.epoxy.models3.zeroResultsPlaceholderViewModel
import by.zalrezo.re.ui.epoxy.model.FooterProgressViewHolder_
import androidx.core.content.ContextCompat as ContextResources
import adverts.listing.AdvertWidgetModel
import adverts.listing.AdvertWidgetModel_
import by.zalrezo.adverts.design.data.AdvertWidgetStyle
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.core.android.utils.Android
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.re.ui.R
import by.zalrezo.ribbons.ui.RibbonDecorator
import by.zalrezo.sharedmodels.model.ListingType
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelBuildFinishedListener

/**
 * The listener is handed to every advert widget and to the error footer, and the context is used
 * only to resolve the secondary surface colour.
 */
internal class ListingController(
    private val listener: Listener,
    private val ribbonDecorator: RibbonDecorator,
    private val context: Context
) : EpoxyController() {

    /**
     * Replaced as a whole by setAdverts; while it is empty, buildModels emits nothing at all, not
     * even a footer.
     */
    private val listingItems = arrayListOf<AdvertListItem>()

    private var isShowFooterProgress = false
    private var isShowFooterError = false

    /**
     * Starts as MINI and changes only through changeDisplayView, whose rebuild re-creates every
     * advert row in the new style.
     */
    private var displayView = DisplayView.MINI

    fun changeDisplayView(displayView: DisplayView) {
        this.displayView = displayView
        requestModelBuild()
    }

    /**
     * Adds one advert model to the collector. The id is the advert id as text, so the same advert
     * keeps its model id across builds and Epoxy can diff it. The optional background is applied
     * only when it is non-null.
     */
    private fun ModelCollector.addAdvertWidget(
        index: Int,
        designData: ListingAdvert,
        analyticsAdvert: AnalyticsAdvert,
        background: Drawable? = null
    ) {
        when (this@ListingController.displayView) {
            DisplayView.MINI -> {
                add(AdvertWidgetModel_().apply {
                    id(this@ListingController.advertId(designData.advertId))
                    listingAdvert(designData)
                    analyticsAdvert(analyticsAdvert)
                    style(AdvertWidgetStyle.MINI)
                    openAdvertAutomatically(false)
                    listener(this@ListingController.listener)
                    // Only MINI rows show a divider; BIG and VERTICAL rows do not set one.
                    showDivider(true)
                    page(RudderPage(RudderPage.Name.LISTING, RudderPage.Type.LISTING))
                    background?.let { background(it) }
                    listingType(ListingType.MARKET)
                    itemPosition(index)
                })
            }

            DisplayView.BIG -> {
                // In BIG mode only position 0 gets extra top spacing: index 0 gives dpToPxInt(12),
                // and index 3 gives dpToPxInt(0).
                val paddingTop = if (index == 0) Android.dpToPxInt(12) else Android.dpToPxInt(0)
                add(AdvertWidgetModel_().apply {
                    id(this@ListingController.advertId(designData.advertId))
                    listingAdvert(designData)
                    analyticsAdvert(analyticsAdvert)
                    style(AdvertWidgetStyle.BIG)
                    openAdvertAutomatically(false)
                    listener(this@ListingController.listener)
                    paddingTop(paddingTop)
                    page(RudderPage(RudderPage.Name.LISTING, RudderPage.Type.LISTING))
                    background?.let { background(it) }
                    listingType(ListingType.MARKET)
                    itemPosition(index)
                })
            }
            DisplayView.VERTICAL -> {
                add(AdvertWidgetModel_().apply {
                    id(this@ListingController.advertId(designData.advertId))
                    listingAdvert(designData)
                    analyticsAdvert(analyticsAdvert)
                    openAdvertAutomatically(false)
                    listener(this@ListingController.listener)
                    style(AdvertWidgetStyle.VERTICAL)
                    page(RudderPage(RudderPage.Name.LISTING, RudderPage.Type.LISTING))
                    background?.let { background(it) }
                    listingType(ListingType.MARKET)
                    itemPosition(index)
                })
            }
        }
    }


    private fun advertId(id: Long): String {
        return id.toString()
    }

    /**
     * Walks listingItems in order and picks the model kind by the item's sealed subtype, then
     * appends any footer after the last item.
     */
    override fun buildModels() {
        if (listingItems.isNotEmpty()) {
            listingItems.forEachIndexed { index, listItem ->
                when (listItem) {
                    is AdvertListItem.AdvertItem -> {
                        // The index is the item's position in listingItems and is passed on as the
                        // widget's itemPosition.
                        addAdvertWidget(index, listItem.designData, listItem.analyticData)
                    }
                    is AdvertListItem.RecentAdvertsItem -> {
                        recentAdvertsTitleViewModel {
                            idByKey("recent_adverts_title")
                        }

                        // One drawable is shared by every row in this group, and the divider below
                        // builds its own drawable in the same colour.
                        val background = ColorDrawable(ContextResources.getColor(context, R.color.secondary_surface))

                        listItem.adverts.forEach {
                            // Every advert in the group receives the group item's index, not a
                            // position of its own.
                            addAdvertWidget(index, it.listingAdvert, it.analyticsAdvert, background)
                        }

                        // A 6dp strip in the same surface colour closes the group under its last
                        // advert row.
                        add(
                            SpaceDividerModel_()
                                .setIdString("bottom_recent_adverts_divider")
                                .setHeight2(Android.dpToPxInt(6))
                                .setBackground3(ColorDrawable(ContextResources.getColor(context, R.color.secondary_surface)))
                        )
                    }
                    is AdvertListItem.ZeroResultsItem -> {
                        zeroResultsPlaceholderViewModel {
                            // The id comes from the item's own itemId, and the item itself acts as
                            // the placeholder's listener.
                            idByKey(listItem.itemId)
                            setListener(listItem)
                        }
                    }
                }
            }
            // Progress and error are never both set by the toggles, so at most one of these
            // footers is added.
            if (isShowFooterProgress) {
                add(FooterProgressViewHolder_().id("footer_progress"))
            }

            if (isShowFooterError) {
                add(FooterErrorViewModel().idByKey("footer_error").setListener(listener))
            }
        }
    }

    /**
     * Copies the list, so later changes to the caller's list do not reach the controller. The
     * callback runs once, after the next model build that finishes.
     */
    fun setAdverts(adverts: List<AdvertListItem>, onModelsBuilt: () -> Unit) {
        listingItems.clear()
        listingItems.addAll(adverts)
        requestModelBuild()
        // Notifies once after the next build, then unregisters itself
        addModelBuildListener(object : OnModelBuildFinishedListener {
            override fun onModelBuildFinished(result: DiffResult) {
                onModelsBuilt()
                removeModelBuildListener(this)
            }
        })
    }


    /**
     * Showing the error also clears progress, while hiding it clears only the error flag and
     * leaves progress as it was.
     */
    fun showFooterError(isShow: Boolean) {
        if (isShow) {
            isShowFooterProgress = false
            isShowFooterError = true
        } else {
            isShowFooterError = false
        }
        requestModelBuild()
    }

    /**
     * Mirrors showFooterError: showing progress clears the error, while hiding it touches only the
     * progress flag.
     */
    fun showFooterProgress(isShow: Boolean) {
        if (isShow) {
            isShowFooterProgress = true
            isShowFooterError = false
        } else {
            isShowFooterProgress = false
        }
        requestModelBuild()
    }


    /**
     * Combines the error footer's callback and the advert widget callbacks, so one object can be
     * given to both kinds of model.
     */
    interface Listener : FooterErrorViewModelBase.OnMutationListener,
        AdvertWidgetModel.AdvertWidgetListener
}
