/*
 * Keeps the latest locations and chosen location in two fields, and setData replaces both before
 * asking for a rebuild. Each rebuild emits one row model and one divider model per location. All
 * rows share a single listener that passes the tapped row's value on to the LocationListener given
 * at construction.
 */
package by.zalrezo.featurelocation.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import by.zalrezo.core.android.utils.Android
import by.zalrezo.featurelocation.data.Location
import by.zalrezo.location.adapter.viewholder.LocationEntityViewHolder
import by.zalrezo.location.adapter.viewholder.locationEntityViewHolder
import by.zalrezo.re.ui.epoxy.spaceDivider
import by.zalrezo.resources.R
import com.airbnb.epoxy.EpoxyController

/**
 * The picker's list: one radio row per location, each followed by a thin divider. The row whose
 * value equals the chosen location's value is checked; a tap reports the row's value.
 */
class LocationEntityController(
    private val listener: LocationListener,
    private val context: Context
) : EpoxyController() {

    private var locations: List<Location> = emptyList()
    private var chosenLocation: Location? = null

    fun setData(locations: List<Location>, chosenLocation: Location?) {
        this.locations = locations
        this.chosenLocation = chosenLocation
        // This only schedules buildModels, so several setData calls in a row can end in a single
        // rebuild.
        requestModelBuild()
    }

    override fun buildModels() {
        // Built once per rebuild and shared by every row. It carries only the value and drops the
        // label.
        val rowListener = object : LocationEntityViewHolder.Listener {
            override fun onLocationEntityChoosen(value: String) {
                listener.onLocationSelected(value)
            }
        }
        locations.forEachIndexed { index, location ->
            locationEntityViewHolder {
                // Ids come from positions, so 3 locations give rows 0, 1, 2 and dividers
                // "divider0" to "divider2". The string prefix keeps the two kinds of id apart.
                id(index.toLong())
                label(location.label)
                value(location.value)
                // Matching is by value alone. When chosenLocation is null, the right side is null,
                // which never equals a non-null value, so no row is checked.
                isChosen(location.value == chosenLocation?.value)
                listener(rowListener)
            }

            spaceDivider {
                id("divider$index")
                // Converts 1 dp to whole pixels for the line's height.
                height(Android.dpToPxInt(1))
                background(ColorDrawable(ContextCompat.getColor(context, R.color.pale_grey)))
            }
        }
    }

    interface LocationListener {
        fun onLocationSelected(value: String)
    }
}
