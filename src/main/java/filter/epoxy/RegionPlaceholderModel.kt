/*
 * Shows a region placeholder row: a FilterSelectView with only the item's name and the geotag
 * icon, with no value text and no clear listener. A tap anywhere on the row calls the
 * parameterless onClick, so the listener receives nothing about the item and must know from
 * context which row was tapped. The click listener is replaced on every bind.
 */
package filter.epoxy

import android.view.View
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.compose.ui.R as ComposeUiR
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.filter.ui.view.FilterSelectView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

/***
 * Модель обертка для плейсхолдера региона
 */
abstract class RegionPlaceholderModel : EpoxyModelWithHolder<RegionPlaceholderModel.PlaceholderHolder>() {

    @EpoxyAttribute
    lateinit var filterItem: FilterItem.RegionPlaceholder

    @EpoxyAttribute
    lateinit var listener: PlaceholderListener

    override fun bind(holder: PlaceholderHolder) {
        super.bind(holder)
        holder.bindItem(filterItem, listener)
    }

    override fun getDefaultLayout(): Int = R.layout.filter_view_filter_region_placeholder

    class PlaceholderHolder : EditTextEpoxyHolder() {
        private val selectView: FilterSelectView by lazy { this.findSelectView() }

        fun bindItem(filterItem: FilterItem.RegionPlaceholder, listener: PlaceholderListener) {
            selectView.title = filterItem.name
            selectView.setLeftIcon(ComposeUiR.drawable.basic_ic_geotag_filled)
            selectView.setRightIcon(-1)
            // The listener is set on itemView, which findSelectView casts to FilterSelectView, so
            // this is the same view the other row models attach their click listeners to.
            itemView.setOnClickListener { notifyClick(listener, it) }
        }

        companion object {
            private fun notifyClick(listener: PlaceholderListener, view: View) {
                listener.onClick()
            }

            /**
             * The layout root must be a FilterSelectView, or the first bindItem call throws
             * ClassCastException when the lazy selectView is read.
             */
            private fun PlaceholderHolder.findSelectView() = this.itemView as FilterSelectView
        }
    }

    interface PlaceholderListener {
        fun onClick()
    }
}
