/*
 * Epoxy row for one past search, showing its title and subtitle with a close icon. The model
 * passes the history item and the listener to the holder on bind. The holder fills the text views
 * and sends either a delete or a select callback, each carrying the bound item.
 */
package app.filter.items

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.filter.R
import by.zalrezo.filter.data.SearchForm.SearchFormItem.History as HistoryItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class SearchHistorySuggestModel : EpoxyModelWithHolder<SearchHistorySuggestModel.SearchHistorySuggestHolder>() {

    @EpoxyAttribute
    @set:JvmSynthetic // the generated model declares the chained Java setter
    lateinit var suggest: HistoryItem

    @EpoxyAttribute
    @set:JvmSynthetic // the generated model declares the chained Java setter
    lateinit var listener: SearchHistoryListener

    @LayoutRes
    override fun getDefaultLayout(): Int =
        R.layout.filter_item_search_history_suggest

    override fun bind(holder: SearchHistorySuggestHolder) {
        super.bind(holder)

        with(holder) {
            bindData(suggest, listener)
        }
    }

    interface SearchHistoryListener {
        fun onHistorySelected(history: HistoryItem)
        fun onHistoryDeleted(history: HistoryItem)
    }

    class SearchHistorySuggestHolder : EditTextEpoxyHolder() {

        val close by bindViewById<ImageView>(R.id.close)
        val subtitle by bindViewById<TextView>(R.id.subtitle)
        val query by bindViewById<TextView>(R.id.query)

        fun bindData(
            suggest: HistoryItem,
            listener: SearchHistoryListener
        ) {

            // Both values are assigned as they are, so an empty subtitle leaves that view blank
            // rather than hiding it.
            query.text = suggest.title
            subtitle.text = suggest.subtitle

            // The close icon deletes the entry; a tap on the rest of the row selects it.
            close.setOnClickListener {
                listener.onHistoryDeleted(suggest)
            }

            // Both handlers are set again on every bind, so a recycled row always reports the item
            // it currently shows.
            itemView.setOnClickListener {
                listener.onHistorySelected(suggest)
            }
        }
    }
}
