/*
 * Epoxy header row for the search history section, with a title and a clear action. On bind the
 * holder resolves the item's string resource for the title. It then wires the clear view to the
 * listener's onClearClicked.
 */
package app.filter.items

import android.widget.TextView
import androidx.annotation.LayoutRes
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.filter.R
import by.zalrezo.filter.data.SearchForm.SearchFormItem.SearchHistoryTitle as SearchHistoryTitleItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class SearchHistoryModel : EpoxyModelWithHolder<SearchHistoryModel.SearchHistoryClearHolder>() {

    @EpoxyAttribute
    @set:JvmSynthetic // the generated model declares the chained Java setter
    lateinit var item: SearchHistoryTitleItem

    @EpoxyAttribute
    @set:JvmSynthetic // the generated model declares the chained Java setter
    lateinit var listener: SearchHistoryClearListener

    @LayoutRes
    override fun getDefaultLayout(): Int =
        R.layout.filter_item_search_history

    override fun bind(holder: SearchHistoryClearHolder) {
        super.bind(holder)

        with(holder) {
            bindData(listener, item)
        }
    }

    interface SearchHistoryClearListener {

        fun onClearClicked()
    }

    class SearchHistoryClearHolder : EditTextEpoxyHolder() {

        val clear by bindViewById<TextView>(R.id.clear)
        private val title by bindViewById<TextView>(R.id.title)

        fun bindData(
            listener: SearchHistoryClearListener,
            item: SearchHistoryTitleItem
        ) {

            // item.res is a string resource id, looked up through the holder's context each time
            // the row binds.
            title.text = context.getString(item.res)
            // Only the clear view gets a handler, not the whole row, and the callback carries no
            // argument.
            clear.setOnClickListener { listener.onClearClicked() }
        }
    }
}
