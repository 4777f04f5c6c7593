/*
 * Epoxy model for a boolean parameter shown as a SelectCheckbox. Each user toggle goes to the
 * listener with the new checked state and the item's ParameterValue.Bool.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder

import by.zalrezo.solranor.R
import by.zalrezo.solranor.ui.adinsertion.data.entity.PelleMexItem
import by.zalrezo.re.taxonomy.ParameterValue
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.widget.select.SelectCheckbox

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class CheckboxViewHolder : EpoxyModelWithHolder<CheckboxViewHolder.ViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.solranor_view_checkbox

    @EpoxyAttribute
    lateinit var listener: Listener

    @EpoxyAttribute
    lateinit var item: PelleMexItem.Checkbox

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(item ,listener)
    }

    class ViewHolder : BaseEpoxyHolder() {

        /**
         * The view is looked up by id on first access, so itemView must already be set on the
         * holder when bind first runs.
         */
        private val selectCheckbox: SelectCheckbox by lazy {
            itemView.findViewById<SelectCheckbox>(R.id.selectCheckbox)
        }

        fun bind(item: PelleMexItem.Checkbox, listener: Listener) {
            // The old listener is removed first so that setChecked below cannot reach the previous
            // item's callback when a view is recycled. It is attached again only after the new
            // state is applied.
            selectCheckbox.setOnCheckedChangeListener(null)
            selectCheckbox.setTitle(item.label)
            selectCheckbox.setChecked(item.isChecked)
            selectCheckbox.setOnCheckedChangeListener { isChecked ->
                listener.onCheckedChanged(isChecked, item.parameterValue)
            }
        }
    }

    interface Listener {
        fun onCheckedChanged(isChecked: Boolean, parameterValue: ParameterValue.Bool)
    }
}
