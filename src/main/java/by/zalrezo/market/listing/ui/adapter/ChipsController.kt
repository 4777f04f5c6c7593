package by.zalrezo.market.listing.ui.adapter

import chipmodels.FilterChipModel
import chipmodels.FilterChipModel_
import com.airbnb.epoxy.EpoxyController
import filtermodels.FilterChips

class ChipsController(private val listener: FilterChipModel.ListenerRegistry) : EpoxyController() {

    private lateinit var filterChips: FilterChips

    /**
     * A build before setChips would read the uninitialized lateinit property and throw.
     */
    override fun buildModels() {
        filterChips.chips.forEach {
            add(FilterChipModel_().apply {
                id(it.id)
                data(it)
                onClick(listener)
            })
        }
    }

    fun setChips(filterChips: FilterChips) {
        this.filterChips = filterChips
        requestModelBuild()
    }
}
