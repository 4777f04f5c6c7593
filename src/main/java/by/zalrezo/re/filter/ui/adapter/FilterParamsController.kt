/*
 * Turns a list of filter items into Epoxy models for a scrolling filter screen, with one row per
 * item followed by a save-search button. Callers push state through setData and
 * showSaveSearchProgress. Each of these stores its value and asks Epoxy to rebuild, and
 * buildModels then reads both fields to emit the models. Every model gets the same listener, so
 * user actions from any row come back to one object that implements the combined Listener
 * interface.
 */
package by.zalrezo.re.filter.ui.adapter

import by.zalrezo.re.filter.ui.adapter.viewholder.DisplayToggleViewHolder
import by.zalrezo.re.filter.ui.adapter.viewholder.DisplayToggleViewHolder_
import by.zalrezo.re.filter.ui.adapter.viewholder.FilterCategoryViewHolder
import by.zalrezo.re.filter.ui.adapter.viewholder.FilterCategoryViewHolder_
import by.zalrezo.re.filter.ui.adapter.viewholder.FilterCheckboxSearchByTitleViewHolder
import by.zalrezo.re.filter.ui.adapter.viewholder.FilterCheckboxSearchByTitleViewHolder_
import by.zalrezo.re.filter.ui.adapter.viewholder.FilterCheckboxViewHolder
import by.zalrezo.re.filter.ui.adapter.viewholder.FilterCheckboxViewHolder_
import by.zalrezo.re.filter.ui.adapter.viewholder.FilterChipsViewHolder
import by.zalrezo.re.filter.ui.adapter.viewholder.FilterChipsViewHolder_
import by.zalrezo.re.filter.ui.adapter.viewholder.FilterMultiselectViewHolder
import by.zalrezo.re.filter.ui.adapter.viewholder.FilterMultiselectViewHolder_
import by.zalrezo.re.filter.ui.adapter.viewholder.FilterPriceViewHolder
import by.zalrezo.re.filter.ui.adapter.viewholder.FilterPriceViewHolder_
import by.zalrezo.re.filter.ui.adapter.viewholder.FilterRangeInputViewHolder
import by.zalrezo.re.filter.ui.adapter.viewholder.FilterRangeInputViewHolder_
import by.zalrezo.re.filter.ui.adapter.viewholder.FilterRangeViewHolder
import by.zalrezo.re.filter.ui.adapter.viewholder.FilterRangeViewHolder_
import by.zalrezo.re.filter.ui.adapter.viewholder.FilterRegionViewHolder
import by.zalrezo.re.filter.ui.adapter.viewholder.FilterRegionViewHolder_
import by.zalrezo.re.filter.ui.adapter.viewholder.FilterSearchViewHolder
import by.zalrezo.re.filter.ui.adapter.viewholder.FilterSearchViewHolder_
import by.zalrezo.re.filter.ui.adapter.viewholder.FilterSelectViewHolder
import by.zalrezo.re.filter.ui.adapter.viewholder.FilterSelectViewHolder_
import by.zalrezo.re.filter.ui.adapter.viewholder.SaveSearchButtonViewHolder
import by.zalrezo.re.filter.ui.adapter.viewholder.SaveSearchButtonViewHolder_
import by.zalrezo.re.filter.ui.data.FilterItem

import com.airbnb.epoxy.EpoxyController

/**
 * The single listener passed in is handed to every row model and to the save button, so it must
 * handle callbacks for all the row kinds.
 */
class FilterParamsController(private val listener: Listener) : EpoxyController() {
    /**
     * Starts empty, so a build that runs before setData shows only the save button.
     */
    private var filterItems: List<FilterItem> = listOf()
    /**
     * Only the save button model reads this flag.
     */
    private var showSaveSearchProgress = false

    /**
     * Replaces the whole list rather than merging into it. Epoxy matches the new models to the
     * previous build by id, so an item should keep the same id across calls for its row to be
     * updated in place.
     */
    fun setData(filterItems: List<FilterItem>) {
        this.filterItems = filterItems
        // Schedules a model build rather than running buildModels directly, so several setters
        // called in a row can be served by one rebuild.
        requestModelBuild()
    }

    /**
     * Changes only the button's spinner state, but still triggers a full rebuild. Rows whose
     * models are unchanged are matched by id and left as they are.
     */
    fun showSaveSearchProgress(isShow: Boolean) {
        this.showSaveSearchProgress = isShow
        requestModelBuild()
    }

    override fun buildModels() {
        // Rows appear in the same order as the list, and each item's id becomes its model id. Two
        // items with the same id would clash within a single build.
        filterItems.forEach {
            when (it) {
                is FilterItem.Search -> {
                    // The search row receives only the query string, not the whole item.
                    FilterSearchViewHolder_()
                        .id(it.id)
                        .listener(listener)
                        .searchQuery(it.query)
                        .addTo(this)
                }
                is FilterItem.DisplayView -> {
                    // The display toggle row gets just the item's displayView value.
                    DisplayToggleViewHolder_()
                        .id(it.id)
                        .listener(listener)
                        .displayView(it.displayView)
                        .addTo(this)
                }
                is FilterItem.SearchByTitle -> {
                    FilterCheckboxSearchByTitleViewHolder_()
                        .id(it.id)
                        .listener(listener)
                        .filterItem(it)
                        .addTo(this)
                }
                is FilterItem.Checkbox -> {
                    FilterCheckboxViewHolder_()
                        .id(it.id)
                        .listener(listener)
                        .filterItem(it)
                        .addTo(this)
                }
                is FilterItem.Select -> {
                    // Besides the item itself, the select row receives the icon resource as a
                    // separate model property.
                    FilterSelectViewHolder_()
                        .id(it.id)
                        .listener(listener)
                        .filterItem(it)
                        .iconResId(it.iconResId)
                        .addTo(this)
                }
                is FilterItem.Multiselect -> {
                    FilterMultiselectViewHolder_()
                        .id(it.id)
                        .listener(listener)
                        .filterItem(it)
                        .addTo(this)
                }
                is FilterItem.Price -> {
                    FilterPriceViewHolder_()
                        .id(it.id)
                        .listener(listener)
                        .filterItem(it)
                        .addTo(this)
                }
                is FilterItem.Range -> {
                    FilterRangeViewHolder_()
                        .id(it.id)
                        .listener(listener)
                        .filterItem(it)
                        .addTo(this)
                }
                is FilterItem.Chips -> {
                    FilterChipsViewHolder_()
                        .id(it.id)
                        .listener(listener)
                        .filterItem(it)
                        .addTo(this)
                }
                is FilterItem.Category -> {
                    FilterCategoryViewHolder_()
                        .id(it.id)
                        .listener(listener)
                        .filterItem(it)
                        .addTo(this)
                }
                is FilterItem.Region -> {
                    FilterRegionViewHolder_()
                        .id(it.id)
                        .listener(listener)
                        .filterItem(it)
                        .addTo(this)
                }
                is FilterItem.RangeInput -> {
                    FilterRangeInputViewHolder_()
                        .id(it.id)
                        .listener(listener)
                        .filterItem(it)
                        .addTo(this)
                }
            }
        }

        // Added after the loop, so the button is always the last row. Its fixed id must not be
        // reused by any filter item.
        SaveSearchButtonViewHolder_()
            .id("save_button")
            .showProgress(showSaveSearchProgress)
            .listener(listener)
            .addTo(this)

    }

    /**
     * Combines the listener interfaces of all thirteen view holders, so one implementation can be
     * passed to every model built above.
     */
    interface Listener : FilterCheckboxViewHolder.Listener,
                         FilterSelectViewHolder.Listener,
                         FilterMultiselectViewHolder.Listener,
                         FilterPriceViewHolder.Listener,
                         FilterRangeViewHolder.Listener,
                         FilterChipsViewHolder.Listener,
                         FilterCategoryViewHolder.Listener,
                         FilterRegionViewHolder.Listener,
                         FilterSearchViewHolder.Listener,
                         DisplayToggleViewHolder.Listener,
                         SaveSearchButtonViewHolder.Listener,
                         FilterRangeInputViewHolder.Listener,
                         FilterCheckboxSearchByTitleViewHolder.Listener
}
