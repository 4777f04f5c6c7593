/*
 * Shows a PelleMex Checkbox item in a SelectCheckbox, as a switch or as a checkbox, and reports
 * toggles to a CheckboxListener. Epoxy calls bind, which hands the item and listener to the
 * holder. The holder sets up the widget and installs the change callback only as its last step.
 */
package app.models2

import pellemex.PelleMexItem.Checkbox
import android.view.View
import by.zalrezo.solranor.R
import by.zalrezo.re.ui.widget.select.SelectCheckbox
import by.zalrezo.taxonomy.ParameterValue
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.epoxy.base.EditTextEpoxyHolder

@EpoxyModelClass(layout = R.layout.solranor_view_checkbox)
abstract class CheckboxModel : EpoxyModelWithHolder<CheckboxModel.CheckboxHolder>() {

    @EpoxyAttribute
    lateinit var item: Checkbox

    @EpoxyAttribute
    lateinit var listener: CheckboxListener

    class CheckboxHolder : EditTextEpoxyHolder() {
        val checkbox: SelectCheckbox by lazy { itemView.findViewById<SelectCheckbox>(R.id.selectCheckbox) }

        fun bindItem(item: Checkbox, listener: CheckboxListener) {
            checkbox.setType(if (item.isSwitch) SelectCheckbox.Type.SWITCH else SelectCheckbox.Type.CHECKBOX)
            // The previous callback is detached before setChecked so that restoring the item's
            // stored state on a reused view is not reported to the listener as a user toggle.
            checkbox.setOnCheckedChangeListener(null)
            // The divider is visible only in checkbox mode and gone for switches.
            itemView.findViewById<View>(R.id.divider).visibility = if (!item.isSwitch) View.VISIBLE else View.GONE
            checkbox.setTitle(item.label)
            checkbox.setChecked(item.isChecked)
            // Each toggle reports the parameterValue of the item from this bind, so a recycled
            // view reports its current item.
            checkbox.setOnCheckedChangeListener { isChecked: Boolean ->
                listener.onCheckedChanged(isChecked, item.parameterValue)
            }
        }
    }

    override fun getDefaultLayout() = R.layout.solranor_view_checkbox

    override fun bind(holder: CheckboxHolder) {
        super.bind(holder)
        holder.bindItem(item, listener)
    }

    interface CheckboxListener {
        fun onCheckedChanged(isChecked: Boolean, parameterValue: ParameterValue.BoolValue)
    }
}
