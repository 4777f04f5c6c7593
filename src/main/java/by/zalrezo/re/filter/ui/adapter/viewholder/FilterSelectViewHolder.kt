/*
 * Shows a select filter entry as an Epoxy model that passes its item, listener and icon resource
 * to a holder bound to a SelectView. Clicks go through skipFastClicks, which returns a Disposable.
 * The holder keeps that Disposable and disposes it when Epoxy unbinds the model, so each bind and
 * unbind pair handles one click subscription.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder

import by.zalrezo.re.core.kotlin.extensions.skipFastClicks
import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.ui.data.FilterItem
import by.zalrezo.re.taxonomy.ParameterValue
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.widget.select.SelectView
import com.airbnb.epoxy.EpoxyModelWithHolder
import io.reactivex.disposables.Disposable

abstract class FilterSelectViewHolder : EpoxyModelWithHolder<FilterSelectViewHolder.ViewHolder>() {

    lateinit var filterItem: FilterItem.Select
    lateinit var listener: Listener
    /**
     * When no icon is assigned, -1 is passed to setLeftIcon unchanged.
     */
    var iconResId: Int = -1

    override fun getDefaultLayout(): Int {
        return R.layout.filter_view_filter_select
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(filterItem, listener, iconResId)
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        holder.unbind()
    }

    class ViewHolder : BaseEpoxyHolder() {
        var clicksObservable: Disposable? = null
        private val selectView: SelectView by lazy {
            itemView.findViewById<SelectView>(R.id.select)
        }

        fun bind(filterItem: FilterItem.Select, listener: Listener, iconResId: Int) {
            selectView.setTitle(filterItem.name)
            selectView.setText(filterItem.value)
            selectView.setOnClearListener {
                listener.onDeleteValue(filterItem.parameterValue)
            }
            // Kept so that unbind can stop the click subscription once the view is recycled.
            clicksObservable = selectView.skipFastClicks { listener.onSelectClicked(filterItem) }
            selectView.setLeftIcon(iconResId)
        }

        fun unbind() {
            // The null check covers an unbind that happens before any bind has stored a
            // subscription.
            clicksObservable?.dispose()
        }
    }

    interface Listener {
        fun onDeleteValue(parameterValue: ParameterValue)
        fun onSelectClicked(parameterValue: FilterItem.Select)
    }
}
