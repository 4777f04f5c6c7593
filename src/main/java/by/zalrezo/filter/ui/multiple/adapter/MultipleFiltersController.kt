/*
 * Turns a list of filter items into Epoxy rows, one per supported item, all wired to a single
 * shared listener. Callers pass items to setData, which stores them and asks Epoxy to rebuild;
 * Epoxy then calls buildModels, which reads the stored list.
 */
package by.zalrezo.filter.ui.multiple.adapter

import by.zalrezo.filter.ui.data.FilterItem
import com.airbnb.epoxy.EpoxyController
import filter.epoxy.AddressFilterModel
import filter.epoxy.AddressFilterViewHolderModel as AddressFilterViewHolderModel_
import filter.epoxy.DropdownFilterModel
import filter.epoxy.FilterMultiselectModel as FilterMultiselectModel_
import filter.epoxy.MultiselectModel
import filter.epoxy.SelectFilterViewHolderModel as SelectFilterViewHolderModel_

class MultipleFiltersController(private val listener: FilterActionListener) :
    EpoxyController() {

    /**
     * Replaced wholesale by setData and read only in buildModels; it starts empty, so a build
     * before setData shows no rows.
     */
    private var filterItems: List<FilterItem> = mutableListOf()


    override fun buildModels() {
        // Rows follow list order; itemId becomes the Epoxy id used for diffing, and items of any
        // other kind get no row.
        filterItems.forEach { filterItem ->
            when (filterItem) {

                is FilterItem.Select -> {
                    add(SelectFilterViewHolderModel_().apply {
                        id(filterItem.itemId)
                        // The qualified this is needed because inside apply, listener names the
                        // model's setter, not the controller's property.
                        listener(this@MultipleFiltersController.listener)
                        filterItem(filterItem)
                        iconResId(filterItem.iconResId)
                    })
                }

                is FilterItem.Multiselect -> {
                    add(FilterMultiselectModel_().apply {
                        id(filterItem.itemId)
                        listener(this@MultipleFiltersController.listener)
                        filterItem(filterItem)
                    })
                }

                is FilterItem.Address -> {
                    add(AddressFilterViewHolderModel_().apply {
                        id(filterItem.itemId)
                        listener(this@MultipleFiltersController.listener)
                        filterItem(filterItem)
                    })
                }

                else -> Unit
            }
        }
    }

    fun setData(filterItems: List<FilterItem>) {
        this.filterItems = filterItems
        // This schedules buildModels rather than calling it directly.
        requestModelBuild()
    }

    /**
     * Combining the three callbacks lets one object serve every row type.
     */
    interface FilterActionListener : DropdownFilterModel.DropdownFilterListener,
        MultiselectModel.MultiselectListener, AddressFilterModel.AddressFilterListener
}
