/*
 * Epoxy model for a multiregion widget. On bind, the holder maps the display style, connects the
 * widget's callbacks to the listener and then binds the item's adverts and title. Clicks reach
 * MultiRegionListener together with the bound item. A visibility change reported as state 5 calls
 * onVisible. All three lateinit attributes must be set before bind or any visibility event, or
 * reading them throws.
 */
package app.listing.epoxy

import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.re.listing.R
import by.zalrezo.re.listing.ui.data.ListingItem
import by.zalrezo.re.listing.widget.MultiRegionWidget
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class MultiRegionModel :
    EpoxyModelWithHolder<MultiRegionModel.MultiRegionHolder>() {

    @EpoxyAttribute
    lateinit var displayView: DisplayView

    @EpoxyAttribute
    lateinit var multiregionItem: ListingItem.MultiregionWidgetItem

    @EpoxyAttribute
    lateinit var listener: MultiRegionListener

    override fun getDefaultLayout(): Int = R.layout.view_multiregion_widget_item

    override fun bind(holder: MultiRegionHolder) {
        super.bind(holder)
        holder.bindWidget(displayView, multiregionItem, listener)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: MultiRegionHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)

        // Every other visibility state is ignored. onVisible can fire again each time Epoxy
        // reports 5 for this model.
        if (visibilityState == 5) {
            listener.onVisible(multiregionItem)
        }
    }

    class MultiRegionHolder : EditTextEpoxyHolder() {

        fun bindWidget(
            displayView: DisplayView,
            multiregionItem: ListingItem.MultiregionWidgetItem,
            listener: MultiRegionListener
        ) {
            // The layout's root view must be a MultiRegionWidget; any other root type throws
            // ClassCastException here.
            val widget = itemView as MultiRegionWidget
            // The when has no else branch, so any new DisplayView value must be mapped here before
            // this compiles.
            val style = when (displayView) {
                DisplayView.BIG -> MultiRegionWidget.Style.BIG
                DisplayView.MINI -> MultiRegionWidget.Style.MINI
                DisplayView.VERTICAL -> MultiRegionWidget.Style.VERTICAL
            }
            // A new listener is installed on every bind and captures this bind's item, so a
            // recycled widget reports clicks for the item it currently shows.
            widget.setListener(object : MultiRegionWidget.MultiRegionWidgetListener {
                override fun onShowAllClick() {
                    listener.onHeaderClick(multiregionItem)
                }

                override fun onAdvertClick(position: Int, advert: AnalyticsAdvert) {
                    listener.onAdvertClick(multiregionItem, position, advert)
                }
            })
            widget.bind(style, multiregionItem.adverts, multiregionItem.multiregionTitle)
        }
    }

    interface MultiRegionListener {
        fun onVisible(multiregionItem: ListingItem.MultiregionWidgetItem)
        fun onHeaderClick(multiregionItem: ListingItem.MultiregionWidgetItem)
        fun onAdvertClick(
            multiregionItem: ListingItem.MultiregionWidgetItem,
            position: Int,
            analyticsAdvert: AnalyticsAdvert
        )
    }
}
