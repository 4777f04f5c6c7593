/*
 * Builds the Epoxy list of location rows from three pieces of state: the entities to show, the
 * chosen subset and the multiselect flag. setData replaces all three, and
 * changeChosenLocationEntities replaces only the chosen list. Each one recomputes isAllChosen and
 * then requests a rebuild. buildModels adds a choose-all row in multiselect mode, then a row and a
 * divider for each entity. Clicks go to the one Listener, which covers both row types; the
 * controller never changes the selection itself, so the caller must push the new chosen list back.
 */
package by.zalrezo.re.filter.ui.location.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable

import androidx.core.content.ContextCompat

import by.zalrezo.re.core.utils.Android
import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.ui.location.adapter.viewholder.ChooseAllViewholder
import by.zalrezo.re.filter.ui.location.adapter.viewholder.LocationEntityViewHolder
import by.zalrezo.re.filter.ui.location.adapter.viewholder.chooseAllViewholder
import by.zalrezo.re.filter.ui.location.adapter.viewholder.locationEntityViewHolder
import by.zalrezo.re.filter.ui.location.data.LocationEntity
import by.zalrezo.re.ui.epoxy.spaceDivider

import com.airbnb.epoxy.EpoxyController

class LocationEntityController(private val listener: Listener,
                               private val context: Context) : EpoxyController() {

  private var multiselect = false
  private var locationEntities: List<LocationEntity> = emptyList()
  private var chosenLocationEntities: List<LocationEntity> = emptyList()
  /**
   * Cached result of isAllChosen(), shown by the choose-all row; it is true when locationEntities
   * is empty.
   */
  private var isAllChosen = false

  fun setData(locationEntities: List<LocationEntity>,
              chosenLocationEntities: List<LocationEntity>,
              multiselect: Boolean) {
    this.locationEntities = locationEntities
    this.chosenLocationEntities = chosenLocationEntities
    this.multiselect = multiselect
    // Runs after both lists are assigned, because isAllChosen() reads the fields rather than the
    // parameters.
    isAllChosen = isAllChosen()
    requestModelBuild()
  }

  fun changeChosenLocationEntities(chosenLocationEntities: List<LocationEntity>) {
    this.chosenLocationEntities = chosenLocationEntities
    isAllChosen = isAllChosen()
    requestModelBuild()
  }

  /**
   * The choose-all row exists only in multiselect mode and always comes before the entity rows.
   */
  override fun buildModels() {
    if (multiselect) {
      chooseAllViewholder {
        id("choose_all")
        isChosen(isAllChosen)
        listener(listener)
      }
    }
    locationEntities.forEachIndexed { index, locationEntity ->
      locationEntityViewHolder {
        // Row ids are list positions, so Epoxy diffs by position and not by entity.
        id(index)
        locationEntity(locationEntity)
        // contains relies on LocationEntity equality and scans the chosen list once per row.
        isChosen(chosenLocationEntities.contains(locationEntity))
        multiselect(multiselect)
        listener(listener)
      }
      spaceDivider {
        // A divider follows every row, including the last one.
        id("divider$index")
        height(Android.dp(1))
        background(ColorDrawable(ContextCompat.getColor(context, R.color.pale_grey)))
        marginLeft(Android.dp(16))
        marginRight(Android.dp(16))
      }
    }
  }

  /**
   * Sets the isAllChosen field as a side effect and also returns it. For example, with entities
   * [A, B] and chosen [A], B is missing, so the result is false.
   */
  private fun isAllChosen(): Boolean {
    isAllChosen = true
    for (locationEntity in locationEntities) {
      if (!chosenLocationEntities.contains(locationEntity)) {
        isAllChosen = false
        break
      }
    }
    return isAllChosen
  }

  interface Listener : LocationEntityViewHolder.Listener, ChooseAllViewholder.Listener
}
