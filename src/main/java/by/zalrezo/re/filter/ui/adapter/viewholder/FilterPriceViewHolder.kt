/*
 * Renders a price filter row as an Epoxy model, using the same bind and unbind flow as the
 * multiselect row. The holder shows the item's name and current value, sends a clear to
 * onDeleteValue and sends a click to onPriceClicked. That click passes the range parameter and the
 * item's currencies, which may be null, so the listener gets both in one call. The click
 * subscription lives from bind until unbind disposes it.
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

abstract class FilterPriceViewHolder : EpoxyModelWithHolder<FilterPriceViewHolder.ViewHolder>() {

    override fun getDefaultLayout() = R.layout.filter_view_filter_price

    lateinit var filterItem: FilterItem.Price
    lateinit var listener: Listener

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(filterItem, listener)
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        holder.unbind()
    }

    class ViewHolder : BaseEpoxyHolder() {

        /**
         * Looked up once on first access and then cached, so repeated binds of this recycled
         * holder reuse the same view.
         */
        private val selectView: SelectView by lazy { itemView.findViewById<SelectView>(R.id.select) }
        var clicksDisposable: Disposable? = null

        fun bind(filterItem: FilterItem.Price, listener: Listener) {
            selectView.setTitle(filterItem.name)
            selectView.setText(filterItem.value)
            selectView.setOnClearListener(object : SelectView.OnClearListener {
                override fun onClear() {
                    listener.onDeleteValue(filterItem.parameterValue)
                }
            })
            clicksDisposable = selectView.skipFastClicks {
                listener.onPriceClicked(
                    filterItem.parameterValue,
                    filterItem.currencies
                )
            }
        }

        fun unbind() {
            clicksDisposable?.dispose()
        }
    }

    interface Listener {
        fun onPriceClicked(parameterValue: ParameterValue.RangeInput, currencies: ParameterValue.Single?)
        fun onDeleteValue(parameterValue: ParameterValue)
    }
}
