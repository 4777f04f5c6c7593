/*
 * Renders a PelleMex Select item in a SelectView and forwards taps and clears to a SelectListener.
 * Each bind writes the value, title, enabled state, left icon, required marker, helper text and
 * error. Because every property is rewritten, a recycled view shows nothing left over from another
 * item. Clicks and clears go through callbacks that capture the item from the most recent bind.
 */
package app.models2

import pellemex.PelleMexItem.Select
import by.zalrezo.solranor.R
import by.zalrezo.re.ui.widget.select.SelectView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.solranor_view_select)
abstract class SelectModel : EpoxyModelWithHolder<SelectModel.SelectHolder>() {

    @EpoxyAttribute
    lateinit var select: Select

    @EpoxyAttribute
    lateinit var listener: SelectListener

    class SelectHolder : FieldValidationBase() {
        private val select: SelectView by bindViewById(R.id.select)

        fun bindSelect(select: Select, listener: SelectListener) {
            val selectView = this.select
            selectView.setText(select.value)
            selectView.setTitle(select.label)
            selectView.isEnabled = select.isEnabled
            // Each callback captures the Select from this bind, so onSelected and onSelectCleared
            // receive the item that is currently shown.
            selectView.setOnClickListener { listener.onSelected(select) }
            selectView.setOnClearListener(object : SelectView.OnClearListener {
                override fun onClear() {
                    listener.onSelectCleared(select)
                }
            })
            // A missing leftIcon still leads to a setLeftIcon call, with -1, so the icon is set on
            // every bind.
            selectView.setLeftIcon(select.leftIcon ?: -1)
            setRequiredIndicator(selectView, select.isRequired && select.isRequired)
            // Helper text is set when helperTextRes is non-null and cleared
            // otherwise.
            if (select.helperTextRes != null) {
                selectView.setHelperText(context.getString(select.helperTextRes!!))
            } else {
                selectView.setHelperText("")
            }
            // The error is written on every bind, so an error from the previous item is replaced
            // by this item's error, which may be null.
            setFieldError(selectView, select.error)

            if (select.isEnabled)
                selectView.isEnabled = true
            else
                selectView.isEnabled = false
        }
    }

    override fun getDefaultLayout() = R.layout.solranor_view_select

    override fun bind(holder: SelectHolder) {
        super.bind(holder)
        holder.bindSelect(select, listener)
    }

    interface SelectListener {
        fun onSelected(selectItem: Select)
        fun onSelectCleared(selectItem: Select)
    }
}
