/*
 * Shows a location form field as a SelectView with a chevron on the right and a geotag icon on the
 * left. Taps and clear actions pass the bound location to the listener, and the required marker,
 * error and enabled state come from the same item.
 */
package app.models2

import pellemex.PelleMexItem
import by.zalrezo.solranor.R
import by.zalrezo.compose.ui.R.drawable
import by.zalrezo.re.ui.widget.select.SelectView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class LocationModel : EpoxyModelWithHolder<LocationModel.LocationHolder>() {

    @EpoxyAttribute
    lateinit var location: PelleMexItem.Location

    /**
     * Leaving the listener out of the hash means a new listener instance alone does not cause a
     * rebind.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var listener: LocationListener

    override fun getDefaultLayout(): Int {
        return R.layout.solranor_view_location
    }

    override fun bind(holder: LocationHolder) {
        super.bind(holder)
        holder.bindLocation(location, listener)
    }

    interface LocationListener {

        fun onLocationClick(location: PelleMexItem.Location)

        fun onLocationCleared(location: PelleMexItem.Location)
    }

    class LocationHolder : FieldValidationBase() {

        private val select by bindViewById<SelectView>(R.id.select)
        fun bindLocation(
            location: PelleMexItem.Location,
            listener: LocationListener
        ) = select.run {
            setText(location.value)
            setTitle(location.label)
            setRightIcon(drawable.basic_ic_chevron_bold_right)
            setLeftIcon(drawable.basic_ic_geotag_filled)
            // Both lambdas capture the location from this bind, so callbacks report the item as it
            // was when last bound.
            setOnClickListener { listener.onLocationClick(location) }
            setOnClearListener { listener.onLocationCleared(location) }
            setRequiredIndicator(this, location.isRequired)
            setFieldError(this, location.error)
            setEnabled(location.isEnabled)
        }
    }
}
