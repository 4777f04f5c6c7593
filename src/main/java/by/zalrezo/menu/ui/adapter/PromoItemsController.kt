/*
 * Builds Epoxy models for a promo list made of content blocks and placeholders, and rebuilds
 * whenever items is reassigned. Block events go to the single listener passed in.
 */
package by.zalrezo.menu.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyVisibilityTracker
import by.zalrezo.menu.ui.data.PromoItem
import by.zalrezo.menu.ui.adapter.viewholder.PromoPlaceholderViewHolder_ as PlaceholderModel
import by.zalrezo.menu.ui.adapter.viewholder.PromoViewHolder as PromoItemModel
import by.zalrezo.menu.ui.adapter.viewholder.PromoViewHolder_ as PromoItemModel_

class PromoItemsController(private val listener: PromoItemModel.Listener) :
    EpoxyController() {

    var items: List<PromoItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Attaching a visibility tracker lets the models receive Epoxy visibility events for the
     * recycler this controller is attached to.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        EpoxyVisibilityTracker().attach(recyclerView)
    }

    override fun buildModels() {
        // Blocks are keyed by title, so two blocks with the same title in one list would collide
        // as ids.
        items.forEachIndexed { index, it ->
            when (it) {
                is PromoItem.Block ->
                    PromoItemModel_()
                        .id(it.title)
                        .listener(listener)
                        .item(it)
                        .addTo(this)
                // Placeholder is a singleton, so each placeholder's id includes its position to keep
                // ids unique when a list holds more than one.
                PromoItem.Placeholder ->
                    PlaceholderModel()
                        .id("promo_placeholder", index.toLong())
                        .addTo(this)
            }
        }
    }
}
