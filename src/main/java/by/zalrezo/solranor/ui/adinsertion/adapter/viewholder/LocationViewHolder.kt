/*
 * Shows one location entry as a SelectView with a title, a value and two icons, and forwards taps
 * and clears to a Listener together with the bound Location. The model's bind passes both
 * attributes to the holder. The holder fills the view, then uses inherited helpers to show the
 * required mark and any error. Both attributes must be set before binding.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder

import android.view.View

import by.zalrezo.solranor.R
import by.zalrezo.solranor.ui.adinsertion.data.entity.PelleMexItem
import by.zalrezo.re.ui.widget.select.SelectView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class LocationViewHolder : EpoxyModelWithHolder<LocationViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var listener: Listener

    @EpoxyAttribute
    lateinit var location: PelleMexItem.Location

    override fun getDefaultLayout() = R.layout.solranor_view_location

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(location, listener)
    }

    class ViewHolder : BaseAdvertItemViewHolder() {

        private val select by bindView<SelectView>(R.id.select)

        fun bind(location: PelleMexItem.Location, listener: Listener) {
            select.setText(location.value)
            select.setTitle(location.label)
            select.setRightIcon(R.drawable.kufarui_ic_arrow_right)
            select.setLeftIcon(R.drawable.ic_geotag_24dp)
            // Both listeners are created anew on every bind and capture that bind's location, so a
            // reused holder reports its latest item rather than an earlier one.
            select.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener.onLocationClick(location)
                }
            })
            select.setOnClearListener(object : SelectView.OnClearListener {
                override fun onClear() {
                    listener.onLocationClear(location)
                }
            })
            showRequiredText(select, location.isRequired)
            showError(select, location.error)
        }
    }

    interface Listener {

        fun onLocationClick(location: PelleMexItem.Location)

        fun onLocationClear(location: PelleMexItem.Location)
    }
}
