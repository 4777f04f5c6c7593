/*
 * Renders a date field as an Epoxy model. The caller sets date and listener, and bind passes them
 * to the view holder. The holder shows the hint resource as the SelectView title and the value
 * formatted by TimeFormatter.formatLegacyBirthDayMonthYear as its text. A tap hands the item to
 * onDateChoosed, which leaves the actual date picking to the listener.
 */
package by.zalrezo.profile.ui.adapter.viewholder

import by.zalrezo.profile.R
import by.zalrezo.profile.ui.data.ProfileFormItem
import by.zalrezo.re.core.formatter.TimeFormatter
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.widget.select.SelectView

import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class DateViewHolder : EpoxyModelWithHolder<DateViewHolder.ViewHolder>() {

    /**
     * Both fields are lateinit and must be set before bind runs.
     */
    lateinit var date: ProfileFormItem.Date
    lateinit var listener: Listener

    override fun getDefaultLayout() = R.layout.profile_view_date

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(date, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {

        /**
         * This holder field shares the name date with the outer model's field. There is no clash
         * because ViewHolder is a nested class, not an inner one, so it cannot see the outer
         * field.
         */
        private val date by bindView<SelectView>(R.id.select)

        fun bind(dateItem: ProfileFormItem.Date, listener: Listener) {
            date.setTitle(context.getString(dateItem.hint))
            date.setText(TimeFormatter.formatLegacyBirthDayMonthYear(dateItem.value))
            date.setOnClickListener {
                listener.onDateChoosed(dateItem)
            }
        }

    }

    interface Listener {
        fun onDateChoosed(dateItem: ProfileFormItem.Date)
    }

}
