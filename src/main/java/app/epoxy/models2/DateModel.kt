/*
 * Epoxy row for a date field: an InputView shows the item's hint, value and optional helper text,
 * and a tap on the separate button reports the item to DateClickListener. The model passes its
 * item and listener attributes to DateHolder on every bind.
 */
package app.epoxy.models2

import android.view.View
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.re.ui.widget.InputView
import by.zalrezo.settings.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import form.DateItem

abstract class DateModel : EpoxyModelWithHolder<DateModel.DateHolder>() {

    interface DateClickListener {
        fun onDateClicked(item: DateItem)
    }

    @EpoxyAttribute
    lateinit var item: DateItem

    @EpoxyAttribute
    lateinit var listener: DateClickListener

    override fun getDefaultLayout(): Int = R.layout.settings_view_date

    override fun bind(holder: DateHolder) {
        super.bind(holder)
        holder.bind(item, listener)
    }

    class DateHolder : EditTextEpoxyHolder() {

        private val input by bindViewById<InputView>(R.id.select)
        private val button by bindViewById<View>(R.id.button)

        fun bind(item: DateItem, listener: DateClickListener) {
            // item.hint is used as a string resource id.
            input.setHint(context.getString(item.hint))
            input.setText(item.value)
            // A null description clears the helper text; otherwise it is turned into a resource id
            // with toInt().
            input.setHelperText(item.description?.let {
                context.getString(it.toInt())
            })
            // Reset on each bind so a recycled view reports its current item.
            button.setOnClickListener {
                listener.onDateClicked(item)
            }
        }
    }
}
