/*
 * Epoxy controller that shows one FilterChipModel for each chip in the last FilterChips passed to
 * setChips. Every model shares the given listener and is tagged with the market filter kind.
 */
package by.zalrezo.market.listing.ui.adapter

import app.navigation.FilterConfig
import by.zalrezo.filter.ui.widget.chips.adapter.FilterChipModel
import by.zalrezo.filter.ui.widget.chips.adapter.FilterChipModel2
import com.airbnb.epoxy.EpoxyController
import by.zalrezo.filter.ui.widget.chips.data.FilterChips

class ChipsController(private val listener: FilterChipModel2.ChipListener) : EpoxyController() {

    /**
     * Read by buildModels, so setChips must be called before any model build or the lateinit
     * access throws.
     */
    private lateinit var filterChips: FilterChips

    override fun buildModels() {
        filterChips.chips.forEach {
            add(FilterChipModel().apply {
                // The chip's own id becomes the model id, which Epoxy uses to diff old and new
                // lists.
                id(it.id)
                chip(it)
                listener(listener)
                filterType(FilterConfig.FilterType.MarketFilterKind)
            })
        }
    }

    fun setChips(filterChips: FilterChips) {
        this.filterChips = filterChips
        requestModelBuild()
    }
}
