/*
 * Shows each filter chip as an Epoxy model keyed by the chip's id, all sharing one listener.
 */
package by.zalrezo.re.listing.ui.adapter

import chips.FilterChipModel
import chips.FilterChipView
import com.airbnb.epoxy.EpoxyController
import filters.FilterChips

class ChipsController(private val listener: FilterChipView.Listener) : EpoxyController() {

    private lateinit var filterChips: FilterChips

    override fun buildModels() {
        // Reading filterChips before setChips has been called throws
        // UninitializedPropertyAccessException.
        filterChips.chips.forEach {
            FilterChipModel()
                .id(it.id)
                .chip(it)
                .listener(listener)
                .addTo(this)
        }
    }

    fun setChips(filterChips: FilterChips) {
        this.filterChips = filterChips
        // Schedules a rebuild so the new chips replace the old models.
        requestModelBuild()
    }
}
