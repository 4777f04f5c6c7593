/*
 * Shows a row of three action views (show on map, show adverts, more filters) and sends each click
 * to the matching Listener method. The model's o9 override passes its filterItem and listener to
 * ViewHolder.bind. bind registers the three click listeners and puts the item's title on the
 * adverts button.
 */
package by.zalrezo.filter.ui.widget.re.adapter.viewholder

import android.view.View
import android.widget.TextView
import by.zalrezo.filter.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import items.FilterItems

abstract class ReFilterButtonsViewHolder : EpoxyModelWithHolder<ReFilterButtonsViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var filterItem: FilterItems.ButtonsFilterItem

    @EpoxyAttribute
    lateinit var listener: Listener

    override fun w9(): Int = 0

    override fun s9(): Int = R.layout.C

    override fun o9(holder: ViewHolder) {
        super.o9(holder)
        holder.bind(filterItem, listener)
    }

    interface Listener {
        fun onShowAdverts()
        fun onMoreFilters()
        fun onShowOnMap()
    }

    class ViewHolder : BaseEpoxyHolder() {

        private val showOnMap: View by bind(R.id.i0)

        private val showAdverts: TextView by bind(R.id.g0)

        private val moreFilters: View by bind(R.id.K)

        fun bind(filterItem: FilterItems.ButtonsFilterItem, listener: Listener) {
            // All three click listeners are set again on each bind, so a reused holder calls the
            // listener from the latest model and not from an earlier one.
            showOnMap.setOnClickListener { onShowOnMapClick(listener, it) }
            showAdverts.setOnClickListener { onShowAdvertsClick(listener, it) }
            moreFilters.setOnClickListener { onMoreFiltersClick(listener, it) }

            // Only the adverts button takes text from the item; the other two views keep what
            // their layout defines.
            showAdverts.text = filterItem.title
        }

        private fun onShowOnMapClick(listener: Listener, it: View) {
            listener.onShowOnMap()
        }

        private fun onShowAdvertsClick(listener: Listener, it: View) {
            listener.onShowAdverts()
        }

        private fun onMoreFiltersClick(listener: Listener, it: View) {
            listener.onMoreFilters()
        }
    }
}
