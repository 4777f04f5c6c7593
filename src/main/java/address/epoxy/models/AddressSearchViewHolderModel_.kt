package address.epoxy.models

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.filter.R
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * The address search field with its progress indicator. Every text change is reported through
 * [Listener.onQueryChanged]; a rebind with the same query leaves a focused field as it is.
 * The generated AddressSearchViewHolderModel sets [query], [showProgress] and [listener].
 */
abstract class AddressSearchViewHolderModel_ : EpoxyModelWithHolder<AddressSearchViewHolderModel_.Holder>() {

    var query: String? = null

    var showProgress: Boolean = false

    @JvmField
    var listener: Listener? = null

    override fun getDefaultLayout(): Int = R.layout.filter_view_address_search

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.bindSearch(query, showProgress, listener)
    }

    class Holder : EditTextEpoxyHolder() {
        val query by bindViewById<EditText>(R.id.query)
        val progress by bindViewById<View>(R.id.progress)

        fun bindSearch(searchQuery: String?, showProgress: Boolean, listener: Listener?) {
            progress.visibility = if (showProgress) View.VISIBLE else View.INVISIBLE
            query.bindText(searchQuery)
            // The watcher is added once per field (matched by hash) and reads the listener
            // passed to the first bind.
            query.addTextWatcher(QueryWatcher(listener))
        }
    }

    private class QueryWatcher(private val listener: Listener?) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            listener?.onQueryChanged(s?.toString().orEmpty())
        }

        override fun hashCode(): Int = QueryWatcher::class.hashCode()

        override fun equals(other: Any?): Boolean = other is QueryWatcher
    }

    interface Listener {
        fun onQueryChanged(searchQuery: String)
    }
}
