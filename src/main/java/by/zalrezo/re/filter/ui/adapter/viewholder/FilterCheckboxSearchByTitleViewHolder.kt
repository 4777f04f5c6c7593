/*
 * Binds one checkbox row, titled from a fixed string resource, to the checked state of a
 * FilterItem.SearchByTitle and reports the user's toggles through Listener. The Epoxy model holds
 * the item and listener as attributes and passes both to its ViewHolder on every bind. The
 * ViewHolder looks up the SelectCheckbox lazily, once per holder, and rewires it on each bind.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder

import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.ui.data.FilterItem
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.widget.select.SelectCheckbox
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class FilterCheckboxSearchByTitleViewHolder : EpoxyModelWithHolder<FilterCheckboxSearchByTitleViewHolder.ViewHolder>() {

  @EpoxyAttribute lateinit var filterItem: FilterItem.SearchByTitle
  @EpoxyAttribute lateinit var listener: Listener

  override fun bind(holder: ViewHolder) {
    super.bind(holder)
    holder.bind(filterItem, listener)
  }

  override fun getDefaultLayout(): Int = R.layout.filter_view_filter_search_by_title

  class ViewHolder : BaseEpoxyHolder() {

    private val selectCheckbox by lazy { itemView.findViewById<SelectCheckbox>(R.id.selectCheckbox) }


    fun bind(filterItem: FilterItem.SearchByTitle, listener: Listener) {
      // The old callback is removed before setChecked, so setting the bound state cannot reach the
      // listener of this or an earlier item bound to the recycled view.
      selectCheckbox.setOnCheckedChangeListener(null)
      selectCheckbox.setTitle(context.getString(R.string.filter_search_by_title))
      selectCheckbox.setChecked(filterItem.isChecked)
      selectCheckbox.setOnCheckedChangeListener { isChecked -> listener.onSearchByTitleChanged(isChecked) }
    }
  }

  interface Listener {
    fun onSearchByTitleChanged(isChecked: Boolean)
  }
}
