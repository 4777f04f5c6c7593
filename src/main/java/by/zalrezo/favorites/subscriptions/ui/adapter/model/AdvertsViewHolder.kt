/*
 * Shows a horizontally scrolling row of adverts as one Epoxy model inside an outer list. The model
 * passes its three attributes to its ViewHolder on each bind. The holder owns a nested
 * RecyclerView whose adapter comes from an AdvertsController made on the first bind, and each
 * later bind only pushes fresh advert data to that controller. The layout manager is set up
 * lazily, when the view is first attached to a window.
 */
package by.zalrezo.favorites.subscriptions.ui.adapter.model

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.favorites.subscriptions.R
import by.zalrezo.favorites.subscriptions.ui.adapter.AdvertsController
import by.zalrezo.favorites.subscriptions.ui.data.Item
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.ribbons.ui.RibbonDecorator
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class AdvertsViewHolder : EpoxyModelWithHolder<AdvertsViewHolder.ViewHolder>() {
    @EpoxyAttribute
    lateinit var listener: Listener
    @EpoxyAttribute
    lateinit var adverts: Item.Adverts
    @EpoxyAttribute
    lateinit var ribbonDecorator: RibbonDecorator

    override fun getDefaultLayout(): Int = R.layout.fs_adverts_view

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(adverts, listener, ribbonDecorator)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    class ViewHolder : BaseEpoxyHolder() {
        private val recyclerView: RecyclerView by bindView(R.id.adverts)
        private var advertsController: AdvertsController? = null

        fun onViewAttachedToWindow() {
            // The null check makes this setup run once per holder, even though the view may be
            // attached many times as it scrolls in and out.
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.itemAnimator = null
            }
        }

        fun bind(adverts: Item.Adverts, listener: Listener, ribbonDecorator: RibbonDecorator) {
            // The controller is created once per holder and reused on rebinds
            if (advertsController == null) {
                // The listener and ribbonDecorator given on this first bind stay with the
                // controller for the holder's life, and later binds don't replace them.
                advertsController = AdvertsController(listener, ribbonDecorator)
                recyclerView.adapter = advertsController?.adapter
            }
            advertsController?.setAdverts(adverts.ads, adverts.shouldShowProfileAction, adverts.userId)
        }
    }

    interface Listener : AdvertsController.Listener
}
