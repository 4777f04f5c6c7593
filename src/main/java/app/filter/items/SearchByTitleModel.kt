/*
 * Epoxy row with a single checkbox that toggles search by title. On bind the model gives the
 * holder its data and listener. The holder shows data.isChecked and reports later user toggles
 * through onSearchByTitleChanged.
 */
package app.filter.items

import androidx.annotation.LayoutRes
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.filter.R
import by.zalrezo.re.ui.widget.select.SelectCheckbox
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class SearchByTitleModel : EpoxyModelWithHolder<SearchByTitleModel.SearchByTitleHolder>() {

    @EpoxyAttribute
    lateinit var data: SearchByTitleData

    @EpoxyAttribute
    @set:JvmSynthetic // the generated model declares the chained Java setter
    lateinit var listener: SearchByTitleListener

    @LayoutRes
    override fun getDefaultLayout(): Int =
        R.layout.filter_item_search_by_title

    override fun bind(holder: SearchByTitleHolder) {
        super.bind(holder)

        with(holder) {
            bindData(listener, data)
        }
    }

    /**
     * This is a plain class, so it compares by identity. Epoxy treats each new instance as a
     * changed attribute even when isChecked is the same.
     */
    class SearchByTitleData(
        val isChecked: Boolean
    )

    interface SearchByTitleListener {
        fun onSearchByTitleChanged(isSearchByTitle: Boolean)
    }

    class SearchByTitleHolder : EditTextEpoxyHolder() {

        val cbSearchByTitle by bindViewById<SelectCheckbox>(R.id.cb_search_by_title)

        fun bindData(listener: SearchByTitleListener, data: SearchByTitleData) {
            // Detach the listener first so restoring the state does not report a change
            cbSearchByTitle.setOnCheckedChangeListener(null)
            cbSearchByTitle.setChecked(data.isChecked)
            // The lambda's argument is passed straight on as the new search-by-title flag.
            cbSearchByTitle.setOnCheckedChangeListener { listener.onSearchByTitleChanged(it) }
        }
    }
}
