/*
 * Renders a multiselect filter row as an Epoxy model. Epoxy calls bind with a recycled ViewHolder,
 * which fills the SelectView with the item's name and selected values and sends clear and click
 * events to the Listener. The click subscription is kept on the holder from bind until unbind
 * disposes it, so a reused view stops firing for the item it showed before.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder

import by.zalrezo.re.core.kotlin.extensions.skipFastClicks
import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.ui.data.FilterItem
import by.zalrezo.re.taxonomy.ParameterValue
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.widget.select.SelectView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import io.reactivex.disposables.Disposable

@EpoxyModelClass
abstract class FilterMultiselectViewHolder : EpoxyModelWithHolder<FilterMultiselectViewHolder.ViewHolder>() {

    override fun getDefaultLayout() = R.layout.filter_view_filter_multiselect

    @EpoxyAttribute
    lateinit var filterItem: FilterItem.Multiselect
    /**
     * Left out of Epoxy's equals and hashCode, so a new listener instance on its own does not make
     * Epoxy treat the model as changed and rebind it.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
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

        private val selectView: SelectView by lazy { itemView.findViewById<SelectView>(R.id.select) }
        var clicksDisposable: Disposable? = null

        fun bind(filterItem: FilterItem.Multiselect, listener: Listener) {
            selectView.setTitle(filterItem.name)
            selectView.setText(filterItem.values)
            selectView.setOnClearListener(object : SelectView.OnClearListener {
                override fun onClear() {
                    listener.onDeleteValue(filterItem.parameterValue)
                }
            })
            // The returned Disposable is stored so that unbind can dispose this subscription
            // before the view is reused.
            clicksDisposable = selectView.skipFastClicks { listener.onMultiselectClicked(filterItem.parameterValue) }
        }

        fun unbind() {
            clicksDisposable?.dispose()
        }
    }

    interface Listener {
        fun onMultiselectClicked(parameterValue: ParameterValue.List)
        fun onDeleteValue(parameterValue: ParameterValue)
    }
}
