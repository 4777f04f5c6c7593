package by.zalrezo.re.filter.ui.adapter.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import by.zalrezo.re.filter.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * Epoxy model for the search query row on top of the filters: every edit is reported through
 * [Listener.onSearch], the field taking focus through [Listener.onSearchClicked]; the clear button
 * empties the field.
 */
@EpoxyModelClass
abstract class FilterSearchViewHolder : EpoxyModelWithHolder<FilterSearchViewHolder.ViewHolder>() {

    @JvmField @EpoxyAttribute var searchQuery: String? = null
    @EpoxyAttribute lateinit var listener: Listener

    override fun getDefaultLayout(): Int = R.layout.filter_view_search_legacy

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(searchQuery, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {

        private val search: EditText by bindView(R.id.search)
        private val close: View by bindView(R.id.close)
        private var watcher: TextWatcher? = null

        fun bind(searchQuery: String?, listener: Listener) {
            watcher?.let { search.removeTextChangedListener(it) }
            // The field keeps what the user is typing; the query is written back only when it differs.
            if (search.text.toString() != searchQuery.orEmpty()) search.setText(searchQuery)
            close.visibility = if (searchQuery.isNullOrEmpty()) View.GONE else View.VISIBLE
            close.setOnClickListener { search.setText(null) }
            search.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) listener.onSearchClicked() }
            watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    close.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                    listener.onSearch(s?.toString())
                }
            }.also { search.addTextChangedListener(it) }
        }
    }

    interface Listener {
        fun onSearch(searchQuery: String?)
        fun onSearchClicked()
    }
}
