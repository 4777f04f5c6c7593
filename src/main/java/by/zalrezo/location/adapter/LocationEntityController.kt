/*
 * Builds an Epoxy list from the data given to setData. Each setData call stores the list and the
 * chosen location and requests a rebuild. buildModels then emits a row and a divider for each
 * entry, in list order. A row is checked when its value equals the chosen location's value, so a
 * chosen object that is a different instance still matches.
 */
package by.zalrezo.location.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import by.zalrezo.location.R
import by.zalrezo.location.adapter.viewholder.LocationEntityViewHolder
import by.zalrezo.location.adapter.viewholder.locationEntityViewHolder
import by.zalrezo.featurelocation.data.Location
import by.zalrezo.re.core.utils.Android
import by.zalrezo.re.ui.epoxy.spaceDivider
import com.airbnb.epoxy.EpoxyController

/**
 * The location list: one radio row per location, the chosen one (matched by value) checked, each
 * followed by an inset divider.
 */
class LocationEntityController(private val listener: LocationListener, private val context: Context) :
    EpoxyController() {

    private var chosenLocationEntity: Location? = null
    private var locationEntities: List<Location> = emptyList()

    /** Replaces the list and the selection (null checks no row), then rebuilds. */
    fun setData(locationEntities: List<Location>, chosenLocationEntity: Location?) {
        this.locationEntities = locationEntities
        this.chosenLocationEntity = chosenLocationEntity
        requestModelBuild()
    }

    override fun buildModels() {
        locationEntities.forEachIndexed { index, location ->
            locationEntityViewHolder {
                // Row ids come from the position; the divider ids carry a text prefix, so a row
                // and its divider never share an id.
                id(index)
                label(location.label)
                value(location.value)
                // A null selection makes the right side null, so no row with a real value is
                // checked.
                isChosen(location.value == chosenLocationEntity?.value)
                listener(listener)
            }

            spaceDivider {
                id("divider$index")
                height(Android.dp(1))
                background(ColorDrawable(ContextCompat.getColor(context, R.color.pale_grey)))
                marginLeft(Android.dp(16))
                marginRight(Android.dp(16))
            }
        }
    }

    /**
     * Row clicks go to the listener passed to the constructor, which has to implement the row view
     * holder's Listener.
     */
    interface LocationListener : LocationEntityViewHolder.Listener
}
