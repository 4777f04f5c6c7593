/*
 * Shows the active filter chips as an Epoxy list and, for the filters screen, adds a Compose
 * display-view chip after them. setData stores the chips and filter type and then requests a
 * rebuild; buildModels reads both stored fields, so setData must run before any build. Each chip
 * becomes one model keyed by its id, and every tap or selection goes to the single listener given
 * to the constructor.
 */
package by.zalrezo.filter.ui.widget.chips.adapter

import app.navigation.FilterConfig
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.filter.ui.widget.chips.data.FilterChips
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import com.airbnb.epoxy.EpoxyController
import filter.compose.DisplayViewChip

class ChipsController(private val listener: ChipsListener) : EpoxyController() {

    /**
     * Both fields are lateinit, so a build before setData throws on access.
     */
    private lateinit var filterChips: FilterChips
    private lateinit var filterType: FilterConfig.FilterType

    override fun buildModels() {
        // For FiltersType with isFromTravelingAV, only the chip with id "category" is dropped; a
        // "parent_category" chip still shows.
        val chips = if (filterType is FilterConfig.FilterType.FiltersType &&
            (filterType as FilterConfig.FilterType.FiltersType).isFromTravelingAV
        ) {
            filterChips.chips.filterNot { it.id == "category" }
        } else {
            filterChips.chips
        }

        for (chip in chips) {
            // The chip id becomes the Epoxy model id, which Epoxy uses to diff models, so ids
            // should be unique within one build.
            add(
                FilterChipModel()
                    .setId(chip.id)
                    .chip(chip)
                    .listener(listener)
                    .filterType(filterType)
            )
        }

        // The display-view chip only appears for FiltersType and always comes after the filter
        // chips.
        if (filterType is FilterConfig.FilterType.FiltersType) {
            zalrezoComposableInterop("display_view_chip_item", filterChips.displayView) {
                DisplayViewChip(
                    filterChips.displayView,
                    { selectedDisplayView -> listener.onDisplayViewSelected(selectedDisplayView) },
                )
            }
        }
    }

    fun setData(filterChips: FilterChips, filterType: FilterConfig.FilterType) {
        this.filterChips = filterChips
        this.filterType = filterType
        requestModelBuild()
    }

    /**
     * Carries the chip click callbacks plus the display-view choice, so one object handles both
     * kinds of model.
     */
    interface ChipsListener : FilterChipModel2.ChipListener {
        fun onDisplayViewSelected(newDisplayView: DisplayView)
    }
}
