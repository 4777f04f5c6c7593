/*
 * Renders a SelectExternal item as a SelectView that shows its label and current value, and
 * forwards taps and clears to an ExternalSelectListener. On each bind the holder rewrites the
 * text, title, click and clear listeners, required marker and error. Because of this, a recycled
 * view carries nothing over from an earlier item.
 */
package app.models2

import pellemex.PelleMexItem.SelectExternal
import by.zalrezo.solranor.R
import by.zalrezo.re.ui.widget.select.SelectView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.solranor_view_select_external)
abstract class ExternalSelectModel : EpoxyModelWithHolder<ExternalSelectModel.ExternalSelectHolder>() {

    @EpoxyAttribute
    lateinit var select: SelectExternal

    @EpoxyAttribute
    lateinit var listener: ExternalSelectListener

    class ExternalSelectHolder : FieldValidationBase() {
        private val select: SelectView by bindViewById(R.id.select)

        fun bindSelect(select: SelectExternal, listener: ExternalSelectListener) {
            val selectView = this.select
            selectView.setText(select.value)
            selectView.setTitle(select.label)
            // Both callbacks capture the item passed to this bind, so the listener always receives
            // the item shown at the time of the tap or clear.
            selectView.setOnClickListener { listener.onSelectClicked(select) }
            selectView.setOnClearListener(object : SelectView.OnClearListener {
                override fun onClear() {
                    listener.onSelectCleared(select)
                }
            })
            setRequiredIndicator(selectView, select.isRequired && select.isRequired)
            setFieldError(selectView, select.error)
        }
    }

    override fun getDefaultLayout() = R.layout.solranor_view_select_external

    override fun bind(holder: ExternalSelectHolder) {
        super.bind(holder)
        holder.bindSelect(select, listener)
    }

    interface ExternalSelectListener {
        fun onSelectClicked(selectItem: SelectExternal)
        fun onSelectCleared(selectItem: SelectExternal)
    }
}
