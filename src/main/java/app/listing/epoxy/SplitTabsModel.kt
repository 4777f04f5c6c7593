/*
 * Epoxy model for a two-tab switch between all adverts and new goods. On bind, the holder picks
 * one of two color schemes from the item's isNewGoodsSelected flag. It then writes both tab
 * counters as plural strings and makes each tab report its fixed SplitTabs.Type to the listener.
 * The model keeps no selection state of its own: the highlighted tab changes only when a SplitTabs
 * item with a different flag is bound.
 */
package app.listing.epoxy

import android.view.View
import android.widget.TextView
import app.epoxy.base.EditTextEpoxyHolder
import androidx.core.content.ContextCompat as ContextResources
import by.zalrezo.re.listing.R
import by.zalrezo.re.listing.ui.data.ListingItem.SplitTabs
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class SplitTabsModel : EpoxyModelWithHolder<SplitTabsModel.SplitTabsHolder>() {

    @EpoxyAttribute
    lateinit var splitTabsItem: SplitTabs

    @EpoxyAttribute
    lateinit var listener: SplitTabsListener

    override fun getDefaultLayout(): Int = R.layout.view_split_tabs

    override fun bind(holder: SplitTabsHolder) {
        super.bind(holder)
        holder.bindTabs(splitTabsItem, listener)
    }

    /**
     * Each view is resolved by id through a bindViewById delegate on the view that this holder is
     * bound to.
     */
    class SplitTabsHolder : EditTextEpoxyHolder() {

        val splitTabs by bindViewById<View>(R.id.splitTabs)
        val tabAllAdverts by bindViewById<View>(R.id.tabAllAdverts)
        val tabNewGoods by bindViewById<View>(R.id.tabNewGoods)
        val tabAllAdvertsTitle by bindViewById<TextView>(R.id.tabAllAdvertsTitle)
        val tabNewGoodsAdvertsTitle by bindViewById<TextView>(R.id.tabNewGoodsAdvertsTitle)
        val tabNewGoodsAdvertsCounter by bindViewById<TextView>(R.id.tabNewGoodsAdvertsCounter)
        val tabAllAdvertsCounter by bindViewById<TextView>(R.id.tabAllAdvertsCounter)

        fun bindTabs(splitTabsItems: SplitTabs, listener: SplitTabsListener) {
            // Each style method sets all three backgrounds and all four text colors, so switching
            // the flag on a recycled holder leaves nothing from the previous scheme.
            if (splitTabsItems.isNewGoodsSelected) {
                applyPurpleStyle()
            } else {
                applyGreenStyle()
            }

            // The count is passed twice: first to choose the plural form, then as the format
            // argument. A count of 3 therefore selects the form for 3 and inserts 3 into it.
            tabAllAdvertsCounter.text = context.resources.getQuantityString(
                by.zalrezo.resources.R.plurals.listing_tab_counter,
                splitTabsItems.allAdvertsCount,
                splitTabsItems.allAdvertsCount
            )

            tabNewGoodsAdvertsCounter.text = context.resources.getQuantityString(
                by.zalrezo.resources.R.plurals.listing_tab_counter,
                splitTabsItems.newGoodsCount,
                splitTabsItems.newGoodsCount
            )

            // Each tab reports its own type even when it is already selected; acting on a repeated
            // selection is up to the listener. Both click listeners are replaced on every bind.
            tabAllAdverts.setOnClickListener { listener.onTabSelected(SplitTabs.Type.GENERAL) }
            tabNewGoods.setOnClickListener { listener.onTabSelected(SplitTabs.Type.NEW_GOODS) }
        }

        /**
         * Highlights the all-adverts tab with the green tab background and primary_surface text.
         * The new-goods tab loses its background and gets green title and counter text.
         */
        fun applyGreenStyle() {
            splitTabs.setBackgroundResource(R.drawable.bg_split_tabs_green)
            tabAllAdverts.setBackgroundResource(R.drawable.bg_split_tab_background_green)
            tabNewGoods.background = null

            tabNewGoodsAdvertsTitle.setTextColor(
                ContextResources.getColor(
                    context,
                    by.zalrezo.re.ui.R.color.zalrezo_green
                )
            )
            tabNewGoodsAdvertsCounter.setTextColor(
                ContextResources.getColor(
                    context,
                    by.zalrezo.re.ui.R.color.zalrezo_green
                )
            )

            tabAllAdvertsTitle.setTextColor(
                ContextResources.getColor(
                    context,
                    by.zalrezo.re.ui.R.color.primary_surface
                )
            )
            tabAllAdvertsCounter.setTextColor(
                ContextResources.getColor(
                    context,
                    by.zalrezo.re.ui.R.color.primary_surface
                )
            )
        }

        /**
         * Inverse of applyGreenStyle using the purple drawables: the new-goods tab is highlighted
         * with primary_surface text, while the all-adverts tab is cleared and colored ecom.
         */
        fun applyPurpleStyle() {
            splitTabs.setBackgroundResource(R.drawable.bg_split_tabs_purple)
            tabAllAdverts.background = null
            tabNewGoods.setBackgroundResource(R.drawable.bg_split_tab_background_purple)

            tabNewGoodsAdvertsTitle.setTextColor(
                ContextResources.getColor(
                    context,
                    by.zalrezo.re.ui.R.color.primary_surface
                )
            )
            tabNewGoodsAdvertsCounter.setTextColor(
                ContextResources.getColor(
                    context,
                    by.zalrezo.re.ui.R.color.primary_surface
                )
            )

            tabAllAdvertsTitle.setTextColor(ContextResources.getColor(context, by.zalrezo.re.ui.R.color.ecom))
            tabAllAdvertsCounter.setTextColor(ContextResources.getColor(context, by.zalrezo.re.ui.R.color.ecom))
        }
    }

    /**
     * Receives GENERAL from the all-adverts tab and NEW_GOODS from the new-goods tab.
     */
    interface SplitTabsListener {
        fun onTabSelected(type: SplitTabs.Type)
    }
}
