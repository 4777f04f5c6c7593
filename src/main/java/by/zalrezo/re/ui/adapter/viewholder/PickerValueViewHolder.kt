/*
 * Shows one Value's title as a picker row, coloured by whether it is the snapped row. On bind the
 * model passes the value and flag to the ViewHolder, which finds the text view once and recolours
 * it on every bind.
 */
package by.zalrezo.re.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.data.Value
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class PickerValueViewHolder :
    EpoxyModelWithHolder<PickerValueViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var value: Value<*>

    /**
     * This is a hashed attribute, so flipping it changes the model and causes a rebind with the
     * other colour.
     */
    @EpoxyAttribute
    open var isSnapped: Boolean = false

    override fun getDefaultLayout() = R.layout.view_picker_text

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(value, isSnapped)
    }

    class ViewHolder : BaseEpoxyHolder() {

        lateinit var text: TextView

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            text = itemView.findViewById(R.id.option)
        }

        fun bind(value: Value<*>, isSnapped: Boolean) {
            text.text = value.title

            // A snapped row gets charcoal_grey and any other row gets blue_grey. Both branches set
            // a colour, so a recycled row never keeps its previous colour.
            if (isSnapped) {
                text.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey))
            } else {
                text.setTextColor(ContextCompat.getColor(context, R.color.blue_grey))
            }
        }
    }
}
