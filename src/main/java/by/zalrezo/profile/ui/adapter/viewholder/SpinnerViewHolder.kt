/*
 * Epoxy model that shows one ProfileFormItem.Spinner as a SelectView. Epoxy sets the spinner and
 * listener attributes, and bind passes both to the ViewHolder. The ViewHolder fills in the title
 * and the chosen entry, and sends click and clear events back to the listener along with the same
 * item.
 */
package by.zalrezo.profile.ui.adapter.viewholder

import android.view.View
import by.zalrezo.profile.R
import by.zalrezo.profile.ui.data.ProfileFormItem
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.widget.select.SelectView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class SpinnerViewHolder : EpoxyModelWithHolder<SpinnerViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var spinner: ProfileFormItem.Spinner
    @EpoxyAttribute
    lateinit var listener: Listener

    override fun getDefaultLayout(): Int = R.layout.profile_view_spinner

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(spinner, listener)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    class ViewHolder : BaseEpoxyHolder() {

        private val spinner: SelectView by bindView(R.id.select)

        fun bind(spinnerItem: ProfileFormItem.Spinner, listener: Listener) {
            spinner.setTitle(context.getString(spinnerItem.title))

            // Position 0 counts as no choice and clears the text. Any other position indexes the
            // item's string array, so position 2 shows the array's third entry.
            if (spinnerItem.position != 0) spinner.setText(context.resources.getStringArray(spinnerItem.array)[spinnerItem.position])
            else spinner.setText(null)

            // Both listeners are set again on each bind, so a recycled view reports the item it
            // now shows, not an earlier one.
            spinner.setOnClickListener {
                listener.onSpinnerClick(spinnerItem)
            }

            spinner.setOnClearListener {
                listener.onSpinnerClear(spinnerItem)
            }
        }
    }

    interface Listener {

        fun onSpinnerClick(spinnerItem: ProfileFormItem.Spinner)

        fun onSpinnerClear(spinnerItem: ProfileFormItem.Spinner)
    }
}
