/*
 * Epoxy model for one saved-search row: the model holds a SavedSearchItem and a Listener, and its
 * ViewHolder copies the item's texts into the row, switches between delete button and progress,
 * and sends delete and row taps back to the listener with the item.
 */
package by.zalrezo.saved.search.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.saved.search.R
import by.zalrezo.saved.search.ui.data.SavedSearchItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class SavedSearchItemViewHolder : EpoxyModelWithHolder<SavedSearchItemViewHolder.ViewHolder>() {
    /**
     * Part of the model's hash, so a changed item makes Epoxy rebind the row.
     */
    @EpoxyAttribute
    lateinit var savedSearchItem: SavedSearchItem

    /**
     * Left out of the hash, so swapping only the listener does not trigger a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: Listener

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.view_saved_search

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.bind(savedSearchItem, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {

        private val title by bindView<TextView>(R.id.title)
        private val delete by bindView<View>(R.id.delete)
        private val time by bindView<TextView>(R.id.time)
        private val counter by bindView<TextView>(R.id.counter)
        private val progress by bindView<View>(R.id.progress)

        /**
         * Click listeners are set again on every bind because the recycled views may still capture
         * a previous item.
         */
        fun bind(savedSearchItem: SavedSearchItem, listener: Listener) {
            title.text = savedSearchItem.title
            time.text = savedSearchItem.timeCreated
            counter.text = savedSearchItem.newCount
            delete.setOnClickListener { listener.onDeleteClick(savedSearchItem) }
            // INVISIBLE keeps the delete button's space while progress shows, so the row layout
            // does not shift; progress uses GONE when hidden.
            if (savedSearchItem.progress) {
                delete.visibility = View.INVISIBLE
                progress.visibility = View.VISIBLE
            } else {
                delete.visibility = View.VISIBLE
                progress.visibility = View.GONE
            }
            itemView.setOnClickListener { listener.onSavedSearchItemClick(savedSearchItem) }
        }
    }

    interface Listener {
        fun onDeleteClick(savedSearchItem: SavedSearchItem)
        fun onSavedSearchItemClick(savedSearchItem: SavedSearchItem)
    }
}
