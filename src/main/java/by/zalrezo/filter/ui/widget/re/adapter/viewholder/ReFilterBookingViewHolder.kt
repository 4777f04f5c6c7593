/*
 * Shows a booking filter row as a checkbox, a title and a description that starts with a colored
 * prefix string, and sends each checked-state change to a Listener along with the item's booking
 * parameter value. The model holds the item and the listener as Epoxy attributes, and its o9
 * override passes both to ViewHolder.bind. A tap anywhere on the row container flips the checkbox,
 * so it reaches the listener through the same checked-change path as a tap on the box itself.
 */
package by.zalrezo.filter.ui.widget.re.adapter.viewholder

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import by.zalrezo.filter.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import items.FilterItems
import params.ParamValue
import spans.setColorSpan

abstract class ReFilterBookingViewHolder : EpoxyModelWithHolder<ReFilterBookingViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var filterItem: FilterItems.BookingFilterItem

    @EpoxyAttribute
    lateinit var listener: Listener

    override fun w9(): Int = 0

    override fun s9(): Int = R.layout.B

    override fun o9(holder: ViewHolder) {
        super.o9(holder)
        holder.bind(filterItem, listener)
    }

    interface Listener {
        fun onCheckedChanged(isChecked: Boolean, parameterValue: ParamValue.BookingParamValue)
    }

    class ViewHolder : BaseEpoxyHolder() {

        private val bookingCheckbox: CheckBox by bind(R.id.d)

        private val bookingTitle: TextView by bind(R.id.f)

        private val bookingDescription: TextView by bind(R.id.e)

        fun bind(filterItem: FilterItems.BookingFilterItem, listener: ReFilterBookingViewHolder.Listener) {
            // The old listener is removed before isChecked is set, so restoring the item's state
            // on a reused holder does not report a change to any listener.
            bookingCheckbox.setOnCheckedChangeListener(null)
            bookingCheckbox.isChecked = filterItem.isChecked

            bindTitle(filterItem.title)
            bindDescription(filterItem.description)

            // A row tap only flips the checkbox. The checked-change callback below then notifies
            // the listener, so each tap gives one onCheckedChanged call.
            containerView.setOnClickListener {
                toggleCheckbox()
            }
            bookingCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                notifyCheckedChanged(listener, filterItem, buttonView, isChecked)
            }
        }

        private fun toggleCheckbox() {
            bookingCheckbox.isChecked = !bookingCheckbox.isChecked
        }

        private fun notifyCheckedChanged(
            listener: ReFilterBookingViewHolder.Listener,
            filterItem: FilterItems.BookingFilterItem,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            listener.onCheckedChanged(isChecked, filterItem.parameterValue)
        }

        private fun bindDescription(description: String) {
            bookingDescription.text = description
            val prefix = context.getString(R.string.z)
            // Colored prefix followed by the description
            bookingDescription.text = SpannableStringBuilder()
                .apply {
                    append(prefix)
                    append(" ")
                    // The span covers indices 0 until prefix.length. With a 4-character prefix it
                    // colors indices 0 to 3, and the space appended at index 4 lies outside it.
                    setColorSpan(ContextCompat.getColor(context, R.color.e), 0, prefix.length)
                    append(description)
                }
                .let {
                    // SpannedString makes an immutable copy of the built text, and that copy is
                    // what the view shows.
                    SpannedString(it)
                }
        }

        private fun bindTitle(title: String?) {
            // A null or empty title leaves whatever text bookingTitle already holds.
            if (title.isNullOrEmpty()) return
            bookingTitle.text = title
        }
    }
}
