/*
 * Turns a list of location entities into an Epoxy list of selectable rows, each followed by a thin
 * grey divider. setData replaces the stored list and choice, then asks Epoxy to rebuild, and
 * buildModels reads those fields back. Every row gets the same listener, which receives the tapped
 * row's value.
 */
package by.zalrezo.solranor.ui.location.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import by.zalrezo.solranor.R
import by.zalrezo.solranor.ui.location.adapter.viewholder.LocationEntityViewHolder
import by.zalrezo.solranor.ui.location.adapter.viewholder.locationEntityViewHolder
import by.zalrezo.solranor.ui.location.data.LocationEntity
import by.zalrezo.re.core.utils.Android
import by.zalrezo.re.ui.epoxy.spaceDivider
import com.airbnb.epoxy.EpoxyController

class LocationEntityController(private val listener: LocationEntityController.Listener, private val context: Context) :
    EpoxyController() {

    private var chosenLocationEntity: LocationEntity? = null
    private var locationEntities: List<LocationEntity> = emptyList()

    fun setData(locationEntities: List<LocationEntity>, chosenLocationEntity: LocationEntity?) {
        this.locationEntities = locationEntities
        this.chosenLocationEntity = chosenLocationEntity

        // Without this call the new fields are stored but the screen keeps showing the old models.
        requestModelBuild()
    }

    override fun buildModels() {
        locationEntities.forEachIndexed { index, locationEntity ->
            locationEntityViewHolder {
                id(index)
                label(locationEntity.label)
                value(locationEntity.value)
                // Matching is by value only, so with a null choice no row is checked.
                isChosen(locationEntity.value == chosenLocationEntity?.value)
                listener(listener)
            }

            spaceDivider {
                // A string key keeps divider ids apart from the numeric row ids.
                id("divider$index")
                height(Android.dp(1))
                background(ColorDrawable(ContextCompat.getColor(context, R.color.pale_grey)))
                marginLeft(Android.dp(16))
                marginRight(Android.dp(16))
            }
        }
    }

    interface Listener : LocationEntityViewHolder.Listener
}
