/*
 * Epoxy row for one saved search. The model keeps a SavedSearchItem and a SavedSearchListener as
 * Epoxy attributes, and bind passes both to its holder. The holder fills the title, time and
 * counter texts. While the item is in progress, it shows a progress view in place of the delete
 * button. It sends row taps and delete taps to the listener with that same item.
 */
package app.ui.epoxy

import android.view.View
import android.widget.TextView
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.saved.search.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import by.zalrezo.saved.search.ui.data.SavedSearchItem

@EpoxyModelClass
abstract class SavedSearchModel : EpoxyModelWithHolder<SavedSearchModel.SavedSearchViewHolder>() {

    /**
     * Both attributes are lateinit and are read in bind, so each must be set before the model is
     * bound.
     */
    @EpoxyAttribute
    lateinit var savedSearchItem: SavedSearchItem
    @EpoxyAttribute
    lateinit var listener: SavedSearchListener

    override fun getDefaultLayout(): Int = R.layout.view_saved_search

    override fun bind(holder: SavedSearchViewHolder) {
        super.bind(holder)

        holder.bindItem(savedSearchItem, listener)
    }

    class SavedSearchViewHolder : EditTextEpoxyHolder() {

        private val title: TextView by bindViewById(R.id.title)
        private val delete: View by bindViewById(R.id.delete)
        private val time: TextView by bindViewById(R.id.time)
        private val counter: TextView by bindViewById(R.id.counter)
        private val progress: View by bindViewById(R.id.progress)

        fun bindItem(savedSearchItem: SavedSearchItem, listener: SavedSearchListener) {
            title.text = savedSearchItem.title
            time.text = savedSearchItem.timeCreated
            counter.text = savedSearchItem.newCount

            // Both click handlers are set again on every bind, so a recycled holder reports the
            // item it shows now and not an earlier one.
            delete.setOnClickListener { view -> onDeleteClick(listener, savedSearchItem, view) }
            if (savedSearchItem.progress) {
                // INVISIBLE rather than GONE keeps the delete view's space in the layout while
                // progress is shown.
                delete.visibility = View.INVISIBLE
                progress.visibility = View.VISIBLE
            } else {
                delete.visibility = View.VISIBLE
                progress.visibility = View.GONE
            }

            itemView.setOnClickListener { view -> onItemClick(listener, savedSearchItem, view) }
        }

        private fun onDeleteClick(listener: SavedSearchListener, savedSearchItem: SavedSearchItem, view: View) {
            listener.onDeleteRequested(savedSearchItem)
        }

        private fun onItemClick(listener: SavedSearchListener, savedSearchItem: SavedSearchItem, view: View) {
            listener.onItemClicked(savedSearchItem)
        }
    }

    interface SavedSearchListener {
        fun onItemClicked(savedSearchItem: SavedSearchItem)

        fun onDeleteRequested(savedSearchItem: SavedSearchItem)
    }
}
