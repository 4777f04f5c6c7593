/*
 * Renders a search field row through Epoxy and forwards its events to a SearchListener. bind
 * passes the FilterItem.Search to bindSearch, which syncs the text through bindQuery, sets the
 * clear button's visibility and the hint, and wires the editor action and focus callbacks. One
 * SearchTextWatcher per holder reports each text change and toggles the clear button; bindQuery
 * detaches it while writing model text so those writes are not reported back.
 */
package filter.epoxy

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import by.zalrezo.core.android.ktx.isContentDifferent
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.data.FilterItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.epoxy.base.EditTextEpoxyHolder

@EpoxyModelClass
internal abstract class SearchFilterModel : EpoxyModelWithHolder<SearchFilterModel.SearchHolder>() {

    @EpoxyAttribute
    lateinit var listener: SearchListener

    @EpoxyAttribute
    lateinit var item: FilterItem.Search

    public override fun getDefaultLayout(): Int = R.layout.filter_view_search_legacy

    override fun bind(holder: SearchHolder) {
        super.bind(holder)
        holder.bindSearch(item, listener)
    }

    internal class SearchHolder : EditTextEpoxyHolder() {

        val search by bindViewById<EditText>(R.id.search)
        val close by bindViewById<View>(R.id.close)
        /**
         * Created once per holder on the first bindQuery, so it keeps the listener passed on that
         * first bind.
         */
        var searchWatcher: TextWatcher? = null

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            close.setOnClickListener {
                // With the watcher attached, clearing the text reports an empty query and hides
                // this button.
                search.setText(null)
            }
        }

        internal fun bindSearch(
            item: FilterItem.Search,
            listener: SearchListener,
        ) {
            bindQuery(item.query, listener)
            close.visibility = if (item.query.isNullOrEmpty()) View.GONE else View.VISIBLE
            search.apply {
                hint = this@SearchHolder.context.getString(item.placeholder)
                // Done and Search both submit and consume the action; any other action returns
                // false so the default handling still runs.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_SEARCH
                    ) {
                        listener.onSearchSubmitted()
                        return@setOnEditorActionListener true
                    }
                    return@setOnEditorActionListener false
                }
                // Fires both when focus is gained and when it is lost; the listener is not told
                // which.
                setOnFocusChangeListener { _, _ -> listener.onSearchFocusChanged() }
            }
        }

        fun bindQuery(
            searchQuery: String?,
            listener: SearchListener,
        ) {
            if (searchWatcher == null) {
                searchWatcher = SearchTextWatcher(listener, this)
                search.addTextChangedListener(searchWatcher)
            }
            // Replace the text without notifying the watcher when a detached view shows stale content or the query is cleared.
            if ((
                    !search.isAttachedToWindow &&
                        search.text.toString().isContentDifferent(searchQuery)
                    ) ||
                searchQuery.isNullOrEmpty()
            ) {
                // Detaching the watcher keeps this write from calling onSearchChanged. When the
                // view is attached and the query is non-empty, the field is left as typed, e.g. a
                // model query "sho" does not replace the field's "shoe".
                search.removeTextChangedListener(searchWatcher)
                search.setText(searchQuery)
                // Puts the cursor after the new text; a null query places it at 0.
                search.setSelection(searchQuery?.length ?: 0)
                search.addTextChangedListener(searchWatcher)
            }
        }

        class SearchTextWatcher(
            private val listener: SearchListener,
            private val holder: SearchHolder,
        ) : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Passes null only when the Editable itself is null; an emptied field reports an
                // empty string.
                listener.onSearchChanged(s?.toString())
                holder.close.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    interface SearchListener {

        fun onSearchSubmitted()

        fun onSearchChanged(searchQuery: String?)

        fun onSearchFocusChanged()
    }
}
