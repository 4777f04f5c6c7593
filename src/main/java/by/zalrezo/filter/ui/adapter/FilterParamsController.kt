/*
 * Builds the rows of a filter screen from a list of FilterItem values, one Epoxy model or
 * composable per item, chosen by the item's subtype. setData stores the items, a booking string
 * and a feature provider, then asks Epoxy to rebuild. buildModels reads those fields and gives
 * each row an id from getItemId. The single Listener passed in at construction receives every user
 * action from every row, so it has to implement all the listener interfaces it extends.
 */
package by.zalrezo.filter.ui.adapter

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.filter.ui.data.ParamCheckedValue
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import by.zalrezo.taxonomy.ParameterValue

import com.airbnb.epoxy.EpoxyController

import disclaimer.TravelingDisclaimer

import filter.compose.FilterBookingPrepayment
import filter.compose.FilterChipsItem
import filter.compose.FilterSortByView
import filter.compose.ParamCheckedListener
import filter.compose.FilterEcomView
import filter.compose.FilterReTypeChips

import filter.epoxy.AddressFilterModel
import filter.epoxy.AddressFilterViewHolderModel
import filter.epoxy.CalendarInputModel
import filter.epoxy.CategoryModel
import filter.epoxy.CheckboxModel
import filter.epoxy.CheckboxViewHolder
import filter.epoxy.DisplayToggleModel
import filter.epoxy.DisplayToggleViewHolder
import filter.epoxy.DropdownFilterModel
import filter.epoxy.DropdownViewHolder
import filter.epoxy.ExternalSelectFilterModel
import filter.epoxy.FilterAllChipsModel
import filter.epoxy.FilterCalendarModel
import filter.epoxy.FilterCategoryModel
import filter.epoxy.FilterCheckboxSearchByTitleBaseModel
import filter.epoxy.FilterCheckboxSearchByTitleModel
import filter.epoxy.FilterMultipleModel
import filter.epoxy.FilterMultiselectModel
import filter.epoxy.FilterPriceModel
import filter.epoxy.FilterRadioBaseModel
import filter.epoxy.FilterRegionModel
import filter.epoxy.FilterRegionPlaceholderModel
import filter.epoxy.GroupedFilterModel
import filter.epoxy.MoreFiltersButtonViewHolderModel
import filter.epoxy.MoreFiltersModel
import filter.epoxy.MultiselectModel
import filter.epoxy.PriceFilterModel
import filter.epoxy.QuestsFilterModel
import filter.epoxy.RangeFilterModel
import filter.epoxy.RangeInputViewHolderModel
import filter.epoxy.RangeViewHolderModel
import filter.epoxy.RegionModel
import filter.epoxy.RegionPlaceholderModel
import filter.epoxy.SearchFilterLegacyModel
import filter.epoxy.SearchFilterModel
import filter.epoxy.SelectExternalModel
import filter.epoxy.SelectFilterViewHolderModel
import filter.epoxy.SelectedFiltersChipsModel

import app.mediator.FeatureProvider

import taxonomy.ui.compose.TaxonomyInput

/**
 * Holds no state until setData is called; before then a build produces an empty list and the
 * traveling guests row has no provider to draw with.
 */
internal class FilterParamsController(
    private val listener: Listener
) : EpoxyController() {

    /**
     * Stays null until the first setData, so the traveling guests branch reaches it through safe
     * calls.
     */
    private var mediator: FeatureProvider? = null
    /**
     * Read by buildModels on each build; it is only replaced as a whole by setData, never changed
     * in place here.
     */
    private var filterItems: List<FilterItem> = mutableListOf()
    /**
     * Passed unchanged to the booking prepayment composable; a new value reaches the screen only
     * through setData, which triggers a rebuild.
     */
    private var bookingBallBack: String = ""

    /**
     * Items that carry a parameter value get that value's hashCode appended, so two items sharing
     * an itemId but bound to different values still get different model ids. For example itemId
     * "rooms" with hashCode 17 gives "rooms:17", while any other item keeps its bare itemId.
     */
    private fun getItemId(filterItem: FilterItem): String {
        return when (filterItem) {
            is FilterItem.ParameterValueProvider -> {
                "${filterItem.itemId}:${filterItem.parameterValue.hashCode}"
            }

            else -> {
                filterItem.itemId
            }
        }
    }

    /**
     * Walks filterItems in order, so rows appear in list order. Each branch adds either an Epoxy
     * model wired to the shared listener or a composable whose callbacks forward to that listener.
     */
    override fun buildModels() {
        filterItems.forEach { filterItem ->
            val itemId = getItemId(filterItem)
            // FilterItem subtypes not matched below fall to the final branch and add nothing, so
            // they do not appear on screen.
            when (filterItem) {
                is FilterItem.Search -> {
                    add(SearchFilterLegacyModel().id(itemId).listener(listener).filterItem(filterItem))
                }

                is FilterItem.Address -> {
                    add(
                        AddressFilterViewHolderModel()
                            .setId(itemId)
                            .listener(listener)
                            .filterItem(filterItem)
                    )
                }

                is FilterItem.DisplayView -> {
                    add(
                        DisplayToggleModel()
                            .withId(itemId)
                            .listener(listener)
                            .displayView(filterItem.displayView)
                            .parentCategoryId(filterItem.parentCategory?.toString().orEmpty())
                    )
                }

                is FilterItem.Switch -> {
                    add(
                        FilterCheckboxSearchByTitleModel()
                            .idWithSequence(itemId)
                            .listener(listener)
                            .filterItem(filterItem)
                    )
                }

                is FilterItem.Checkbox -> {
                    add(
                        CheckboxModel()
                            .withId(itemId)
                            .listener(listener)
                            .filterItem(filterItem)
                    )
                }

                is FilterItem.CheckboxBookingPrepayment -> {
                    // This call is given the filterItem as well as the id, unlike the EcomCheckbox
                    // and SortBy calls.
                    zalrezoComposableInterop(itemId, filterItem) {
                        FilterBookingPrepayment(
                            filterItem = filterItem,
                            onUrlClicked = { url ->
                                listener.onLinkClicked(url)
                            },
                            bookingBallBack = bookingBallBack,
                            onCheckboxChanged = { checked, param ->
                                listener.onParameterChecked(checked, param)
                            }
                        )
                    }

                }

                is FilterItem.EcomCheckbox -> {
                    // The callback sends the item's own parameterValue along with the new checked
                    // state, so the listener learns which parameter changed.
                    zalrezoComposableInterop(itemId) {
                        FilterEcomView(
                            title = filterItem.name,
                            description = filterItem.description,
                            checked = filterItem.isChecked,
                            onClick = { checked ->
                                listener.onParameterChecked(checked, filterItem.parameterValue)
                            },
                        )
                    }
                }

                is FilterItem.SortBy -> {
                    zalrezoComposableInterop(itemId) {
                        FilterSortByView(
                            filterItem = filterItem,
                            onOptionSelected = { paramSingle, checkedValue ->
                                listener.onParamChecked(paramSingle, checkedValue)
                            }
                        )
                    }
                }

                is FilterItem.Select -> {
                    add(
                        SelectFilterViewHolderModel()
                            .setId(itemId)
                            .listener(listener)
                            .filterItem(filterItem)
                            .iconResId(filterItem.iconResId)
                    )
                }

                is FilterItem.SelectExternal -> {
                    add(
                        SelectExternalModel()
                            .withId(itemId)
                            .listener(listener)
                            .filterItem(filterItem)
                            .iconResId(filterItem.iconResId)
                    )
                }

                is FilterItem.Multiselect -> {
                    add(
                        FilterMultiselectModel()
                            .idText(itemId)
                            .listener(listener)
                            .filterItem(filterItem)
                    )
                }

                is FilterItem.Price -> {
                    add(
                        FilterPriceModel()
                            .id(itemId)
                            .listener(listener)
                            .filterItem(filterItem)
                    )
                }

                is FilterItem.Range -> {
                    add(
                        RangeViewHolderModel()
                            .setId(itemId)
                            .listener(listener)
                            .filterItem(filterItem)
                    )
                }

                is FilterItem.Chips -> {
                    // The "chips_" prefix makes this id differ from the bare itemId an item would
                    // otherwise get.
                    zalrezoComposableInterop("chips_$itemId", filterItem) {
                        // Forwards the checked values, the chips item itself and the collapsed
                        // flag to the listener without changing them.
                        FilterChipsItem(filterItem) { paramChecked, chips, collapsed ->
                            listener.onChipsChanged(paramChecked, chips, collapsed)
                        }
                    }
                }

                is FilterItem.Category -> {
                    add(
                        FilterCategoryModel()
                            .idText(itemId)
                            .listener(listener)
                            .filterItem(filterItem)
                    )
                }

                is FilterItem.Region -> {
                    add(
                        FilterRegionModel()
                            .id(itemId)
                            .listener(listener)
                            .filterItem(filterItem)
                    )
                }

                is FilterItem.RegionPlaceholder -> {
                    add(
                        FilterRegionPlaceholderModel()
                            .idText(itemId)
                            .listener(listener)
                            .filterItem(filterItem)
                    )
                }

                is FilterItem.RangeInput -> {
                    add(
                        RangeInputViewHolderModel()
                            .withId(itemId)
                            .listener(listener)
                            .filterItem(filterItem)
                    )
                }

                is FilterItem.CalendarRange -> {
                    // Adds a row under the id itemId followed by "_disclaimer", placed just before
                    // the calendar model, so a calendar item yields two rows.
                    zalrezoComposableInterop("${itemId}_disclaimer") {}

                    add(
                        FilterCalendarModel()
                            .idText(itemId)
                            .listener(listener)
                            .filterItem(filterItem)
                    )
                }

                is FilterItem.MultipleFilters -> {
                    add(
                        FilterMultipleModel()
                            .idText(itemId)
                            .listener(listener)
                            .filterItem(filterItem)
                    )
                }

                is FilterItem.MoreFiltersButton -> {
                    add(
                        MoreFiltersButtonViewHolderModel()
                            .setId(itemId)
                            .listener(listener)
                    )
                }

                is FilterItem.SelectedFilters -> {
                    add(
                        FilterAllChipsModel()
                            .id(itemId)
                            .filterItem(filterItem)
                            .listener(listener)
                    )
                }

                is FilterItem.Guests -> {
                    // Traveling categories draw guests through the provider's date filter
                    // navigator; all other categories use the Epoxy guests model.
                    if (filterItem.isTravelingCategory) {
                        // Uses a fixed id instead of itemId, so it does not vary with the item.
                        zalrezoComposableInterop("booking_guests") {
                            // When mediator is null, or its navigator is, nothing is shown inside
                            // this row and guest changes never reach the listener.
                            mediator?.dateFilterNavigator?.showFilter(filterItem.guestData, isForSearch = true, setParameters = { guests ->
                                listener.onGuestsChanged(guests)
                            })
                        }
                    } else {
                        add(
                            QuestsFilterModel()
                                .id(itemId)
                                .filterItem(filterItem)
                                .listener(listener)
                        )
                    }
                }

                is FilterItem.ReTypeChips -> {
                    // Prefixed like the chips row, so its id differs from the bare itemId.
                    zalrezoComposableInterop("re_type_chips_$itemId", filterItem) {
                        FilterReTypeChips(
                            item = filterItem,
                            onReTypeChipSelected = {
                                listener.onReTypeSelected(it)
                            }
                        )
                    }
                }

                is FilterItem.Input -> {
                    zalrezoComposableInterop(itemId, filterItem) {
                        // The text field state starts from the item's current value, with null
                        // shown as an empty field. The edits are kept here while the listener is
                        // told of each change.
                        val value = remember { mutableStateOf(filterItem.value.orEmpty()) }
                        TaxonomyInput(
                            value = value.value,
                            label = filterItem.hint,
                            onValueChange = {
                                value.value = it
                                listener.onInputChanged(
                                    filterItem.parameterValue,
                                    if (value.value.isEmpty()) {
                                        // An empty field is reported as null. For example,
                                        // clearing "5" to "" calls onInputChanged(parameterValue,
                                        // null), while typing "50" reports "50".
                                        null
                                    } else {
                                        it
                                    }
                                )
                            }
                        )
                    }
                }

                is FilterItem.TravelingDisclaimer -> {
                    // Uses a fixed id, so it does not vary with the item.
                    zalrezoComposableInterop("TravelingDisclaimer") {
                        // A click on the disclaimer asks the listener to fetch filters and passes
                        // no data.
                        TravelingDisclaimer(
                            onTravelingDisclaimerClick = { listener.onFetchFilters() }
                        )
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Must be called to show anything. It also supplies the provider that the traveling guests row
     * needs.
     */
    fun setData(
        filterItems: List<FilterItem>,
        bookingBallBack: String,
        mediator: FeatureProvider
    ) {
        // All three fields are assigned before requestModelBuild, because buildModels reads them.
        this.filterItems = filterItems
        this.bookingBallBack = bookingBallBack
        this.mediator = mediator
        requestModelBuild()
    }

    /**
     * Gathers the callbacks of every row type into one interface, so one object can be handed to
     * every model and composable that buildModels creates. The methods declared below are used by
     * the composable rows.
     */
    interface Listener :
        CheckboxViewHolder.Listener,
        DropdownFilterModel.DropdownFilterListener,
        MultiselectModel.MultiselectListener,
        PriceFilterModel.PriceListener,
        RangeFilterModel.RangeFilterListener,
        CategoryModel.CategoryListener,
        RegionModel.RegionListener,
        DisplayToggleViewHolder.Listener,
        DropdownViewHolder.Listener,
        FilterCheckboxSearchByTitleBaseModel.Listener,
        AddressFilterModel.AddressFilterListener,
        SearchFilterModel.SearchListener,
        ExternalSelectFilterModel.ExternalSelectListener,
        RegionPlaceholderModel.PlaceholderListener,
        ParamCheckedListener,
        CalendarInputModel.CalendarListener,
        MoreFiltersModel.MoreFiltersListener,
        GroupedFilterModel.GroupedListener,
        SelectedFiltersChipsModel.SelectedFiltersChipsListener,
        FilterRadioBaseModel.Listener {

        /**
         * value is null when the field was emptied, otherwise it is the text now in the field.
         */
        fun onInputChanged(
            parameterValue: ParameterValue,
            value: String?
        )

        /**
         * Called with the chip picked in the real estate type chips row.
         */
        fun onReTypeSelected(onReTypeSelected: FilterItem.ReTypeChips.ReTypeChip)

        /**
         * Called with the url clicked in the booking prepayment row.
         */
        fun onLinkClicked(url: String)

        /**
         * Called when the traveling disclaimer is clicked.
         */
        fun onFetchFilters()

        /**
         * collapsed is passed as given by the chips composable, together with the item it came
         * from.
         */
        fun onChipsChanged(
            values: List<ParamCheckedValue>,
            chipsItem: FilterItem.Chips,
            collapsed: Boolean
        )

        /**
         * Receives the map the date filter navigator passes to setParameters, unchanged.
         */
        fun onGuestsChanged(guests: Map<Int, Int>)
    }
}
