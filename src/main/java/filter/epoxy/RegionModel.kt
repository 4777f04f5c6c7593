/*
 * Shows a FilterItem.Region as a FilterSelectView row with the item's name, its value and a geotag
 * icon from the compose UI resources, and passes gestures to a RegionListener. A tap sends the
 * whole item to onRegionClick, so the receiver gets more than the parameter value. Clearing the
 * view sends the item's parameterValue to onValueSelected. Both listeners are replaced on every
 * bindItem call, so a recycled holder reports only its current item.
 */
package filter.epoxy

import android.view.View
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.compose.ui.R as ComposeUiR
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.filter.ui.view.FilterSelectView
import by.zalrezo.taxonomy.ParameterValue
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class RegionModel : EpoxyModelWithHolder<RegionModel.RegionHolder>() {

    @EpoxyAttribute
    lateinit var filterItem: FilterItem.Region

    @EpoxyAttribute
    lateinit var listener: RegionListener

    override fun bind(holder: RegionHolder) {
        super.bind(holder)
        holder.bindItem(filterItem, listener)
    }

    override fun getDefaultLayout(): Int = R.layout.filter_view_filter_region

    class RegionHolder : EditTextEpoxyHolder() {
        private val selectView: FilterSelectView by lazy { this.findSelectView() }

        fun bindItem(filterItem: FilterItem.Region, listener: RegionListener) {
            selectView.title = filterItem.name
            selectView.setText(filterItem.value)
            // The icon comes from the compose UI module's resources, which are imported under an
            // alias because both modules supply a class named R.
            selectView.setLeftIcon(ComposeUiR.drawable.basic_ic_geotag_filled)
            selectView.setOnClickListener { notifyRegionClick(listener, filterItem, it) }
            selectView.setOnClearListener(RegionClearListener(listener, filterItem))
        }

        private class RegionClearListener(
                private val listener: RegionListener,
                private val filterItem: FilterItem.Region
        ) : FilterSelectView.OnClearListener {
            override fun onClear() {
                listener.onValueSelected(filterItem.parameterValue)
            }
        }

        companion object {
            private fun notifyRegionClick(listener: RegionListener, filterItem: FilterItem.Region, view: View) {
                // The listener gets the full FilterItem.Region, not just its parameterValue as in
                // the clear path.
                listener.onRegionClick(filterItem)
            }

            /**
             * This casts the root view directly, so filter_view_filter_region must have a
             * FilterSelectView as its root, or the first bind throws ClassCastException.
             */
            private fun RegionHolder.findSelectView() = this.itemView as FilterSelectView
        }
    }

    interface RegionListener {
        fun onRegionClick(filterItem: FilterItem.Region)
        fun onValueSelected(parameterValue: ParameterValue)
    }
}
