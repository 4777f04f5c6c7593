/*
 * Shows a list of location entries through Epoxy and reports taps back to a Listener. Callers push
 * state through setData or changeChosenLocationEntities: each stores the lists, refreshes the
 * cached all-chosen flag and then asks for a rebuild, which buildModels reads. In multiselect mode
 * a choose-all row comes first, then a checkable option per entry; otherwise each entry is a
 * clickable card with a radio button and a divider. Taps never change the chosen list here, so the
 * owner has to push the new selection back before the checks move.
 */
package by.zalrezo.filter.ui.location.adapter

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.filter.ui.location.data.LocationEntity
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import com.airbnb.epoxy.EpoxyController
import compose.radiobutton.ZalrezoRadioButton
import compose.widgets.dividers.ZalrezoMaxWidthDivider as KufarMaxWidthDivider
import filter.compose.ChooseAllView
import filter.compose.LocationOption
import card.AppCard as ZalrezoCard

class LocationEntityController(private val listener: Listener, private val context: Context) :
    EpoxyController() {

    /**
     * Entries shown, in display order; each is rendered with its position as its Epoxy id.
     */
    private var locationEntities: List<LocationEntity> = emptyList()
    /**
     * Selection used for checks and radio states; it is matched by data class equality, so an
     * equal copy of an entity counts as chosen.
     */
    private var chosenLocationEntities: List<LocationEntity> = emptyList()
    private var multiselect = false
    /**
     * Cached result of isAllChosen(), read by buildModels for the choose-all check.
     */
    private var isAllChosen = false

    // True when every shown entity is among the chosen ones; also caches the result.
    private fun isAllChosen(): Boolean {
        // An empty entity list leaves this true, so the choose-all row shows as checked.
        isAllChosen = true
        for (location in locationEntities) {
            if (!chosenLocationEntities.contains(location)) {
                isAllChosen = false
                break
            }
        }
        return isAllChosen
    }

    override fun buildModels() {
        if (multiselect) {
            // The choose-all row exists only in multiselect mode and its id cannot clash with the
            // numeric ids of the entries.
            zalrezoComposableInterop(id = "choose_all") {
                ChooseAllView(checked = isAllChosen, onClick = {
                    listener.onChooseAll()
                })
            }
        }
        locationEntities.forEachIndexed { i, location ->
            if (multiselect) {
                // Ids come from the index, so entries 0, 1 and 2 get "0", "1" and "2" whatever
                // their content.
                zalrezoComposableInterop(id = i.toString()) {
                    EntityItemContent(entity = location, controller = this@LocationEntityController).renderContent()
                }
            } else {
                zalrezoComposableInterop(id = i.toString()) {
                    // A tap on the card and a tap on its radio button both end in onEntityClick
                    // with the same entity.
                    ZalrezoCard(
                        enabled = true,
                        onClick = {
                            listener.onEntityClick(location)
                        }
                    ) {
                        EntityCardContent(entity = location, controller = this@LocationEntityController).renderContent(this)
                    }
                    KufarMaxWidthDivider(
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
            }
        }
    }

    fun changeChosenLocationEntities(chosenLocationEntities: List<LocationEntity>) {
        this.chosenLocationEntities = chosenLocationEntities
        // The flag must be updated before the rebuild, because buildModels reads the cached field
        // and does not recompute it.
        isAllChosen = isAllChosen()
        requestModelBuild()
    }

    fun setData(
        locationEntities: List<LocationEntity>,
        chosenLocationEntities: List<LocationEntity>,
        multiselect: Boolean
    ) {
        this.locationEntities = locationEntities
        this.chosenLocationEntities = chosenLocationEntities
        this.multiselect = multiselect
        isAllChosen = isAllChosen()
        requestModelBuild()
    }

    /**
     * Single-select card body; it needs the card's RowScope so the label can take weight.
     */
    class EntityCardContent(private val entity: LocationEntity, private val controller: LocationEntityController) {
        @Composable
        fun renderContent(rowScope: RowScope) {
            with(rowScope) {
                // Weight 1f lets the label take the free width and pushes the radio button to the
                // row's end.
                ZalrezoTextNew(
                    text = entity.label,
                    modifier = Modifier.weight(1f),
                )

                // Selection is read from the controller at render time, so it follows the last
                // list pushed in.
                ZalrezoRadioButton(
                    selected = controller.chosenLocationEntities.contains(entity),
                    onClick = { selectEntity(controller, entity) }
                )
            }
        }

        companion object {
            /**
             * A nested class may read the outer class's private listener, which is why this works.
             */
            private fun selectEntity(controller: LocationEntityController, entity: LocationEntity) {
                controller.listener.onEntityClick(entity)
            }
        }
    }

    /**
     * Multiselect row body; its checked state comes from the same chosen list as the radio
     * buttons.
     */
    class EntityItemContent(private val entity: LocationEntity, private val controller: LocationEntityController) {
        @Composable
        fun renderContent() {
            LocationOption(
                label = entity.label,
                checked = controller.chosenLocationEntities.contains(entity),
                onClick = {
                    selectEntity(controller, entity)
                }
            )
        }

        companion object {
            private fun selectEntity(controller: LocationEntityController, entity: LocationEntity) {
                controller.listener.onEntityClick(entity)
            }
        }
    }

    /**
     * onChooseAll carries no entity, so the owner decides whether it selects or clears all
     * entries.
     */
    interface Listener {
        fun onEntityClick(locationEntity: LocationEntity)
        fun onChooseAll()
    }
}
