/*
 * Renders a list of removable chips. Assigning items triggers a rebuild, and each chip becomes a
 * SearchChipModel keyed by its id and sharing one listener.
 */
package by.zalrezo.filter.ui.widget.chips.adapter

import by.zalrezo.filter.ui.widget.chips.data.FilterChips
import com.airbnb.epoxy.EpoxyController

class SearchChipsController(val listener: SearchChipListener) : EpoxyController() {

    var items: List<FilterChips.Chip> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }


    override fun buildModels() {
        items.forEach { chip ->
            add(
                SearchChipModel()
                    .setId(chip.id)
                    .chip(chip)
                    .listener(listener)
            )
        }
    }

    /**
     * Adds nothing to the removal callback. It only names the listener type this controller takes.
     */
    interface SearchChipListener : RemovableChipModel.RemovableChipListener
}
