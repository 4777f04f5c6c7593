/*
 * Keeps a filter's related parameters consistent when one of them changes: onParameterChanged runs
 * nine rules in a fixed order, and each rule clears or sets other parameters on the same filter.
 * Only updateBookingState keeps state between calls: the category and rent parameter seen last. It
 * uses them to carry a rent choice across a category switch inside parent category 1000.
 */
package filter.parameters

import by.zalrezo.filter.Filter
import by.zalrezo.filter.extensions.booking.clearBookingSearch
import by.zalrezo.filter.Filters
import by.zalrezo.taxonomy.ParameterValue
import filter.state.clearGeoBox
import filter.state.clearPolygon
import filter.state.convertRentParameter
import filter.state.rentParameterValue
import filter.state.rentPairFor

class ParameterChangeHandler : ParameterChangeListener {

    /**
     * Rent parameter value recorded on the last call made under parent category 1000. It is null
     * before the first such call and after leaving that parent.
     */
    private var previousParameter: ParameterValue? = null
    /**
     * Category id recorded alongside previousParameter; a later call compares it with the current
     * category to detect a switch.
     */
    private var previousSelection: Long? = null

    /**
     * Every rule runs on every change, in this order. updateBookingState and applyDealerRule read
     * only the filter, while the others check the changed value first.
     */
    override fun onParameterChanged(filter: Filter, parameterValue: ParameterValue) {
        applyCompanyAdRule(filter, parameterValue)
        applyB2cAvailabilityRule(filter, parameterValue)
        applyBookingEnabledRule(filter, parameterValue)
        clearBookingFlag(filter, parameterValue)
        updateBookingState(filter)
        applyRegdateRule(filter, parameterValue)
        applyBookingExtensionRule(filter, parameterValue)
        applyDealerRule(filter)
        applyAddressRule(filter, parameterValue)
    }

    // Converts the remembered rent parameter when the category changes inside parent category 1000
    @Synchronized
    fun updateBookingState(filter: Filter) {
        // Outside parent 1000 both remembered values are dropped, so returning later starts afresh
        // without converting anything.
        if (filter.getParentCategoryId() != 1000L) {
            previousSelection = null
            previousParameter = null
            return
        }
        val prevSelection = previousSelection
        val streamCategory = filter.categoryId

        val prevParam = previousParameter

        // The first call in parent 1000, a filter with no category, or an unchanged category only
        // records the current state. E.g. if category A is remembered and B now arrives, the value
        // is converted from A to B.
        if (prevSelection == null || prevParam == null || streamCategory == null || prevSelection == streamCategory) {
            previousParameter = filter.rentParameterValue
            previousSelection = filter.categoryId
            return
        }

        val newParameter = convertRentParameter(prevParam, prevSelection, streamCategory)

        // The new state is read from the filter before the editor below runs.
        previousParameter = filter.rentParameterValue
        previousSelection = filter.categoryId

        if (newParameter != null) {
            filter.buildFilterEditor {
                applyLetTransaction(newParameter, this)
            }
        } else {
            previousSelection = filter.categoryId
        }
    }

    private fun applyLetTransaction(
        newParameter: Pair<String, String>,
        transaction: Filter.FilterEditor
    ) {
        // Sets type to let, then the converted name and value, and emits the change only after
        // both are set.
        transaction.setParameter("type", "let")
        transaction.setParameter(newParameter.first, newParameter.second)
        transaction.emitChange()
    }

    private fun applyRegdateRule(filter: Filter, parameterValue: ParameterValue) {
        // In category 2040, a change to brand or cars_level_1 clears regdate.
        if (filter.categoryId == 2040L && (parameterValue.name == "brand" || parameterValue.name == "cars_level_1")) {
            filter.updateParameter("regdate", null)
        }
    }

    // Rules for b2c_availability
    private fun applyB2cAvailabilityRule(filter: Filter, parameterValue: ParameterValue) {
        // Selecting sets company_ad to 1 and condition to 2 and clears lanvomex_enabled,
        // delivery_enabled and halva. Deselecting clears only company_ad and condition.
        if (parameterValue.name == "b2c_availability" && parameterValue is ParameterValue.BoolValue) {
            if (parameterValue.isSelected) {
                filter.updateParameter("company_ad", "1")
                filter.updateParameter("condition", "2")
                filter.updateParameter("lanvomex_enabled", null, true)
                filter.updateParameter("delivery_enabled", null, true)
                filter.updateParameter("halva", null, true)
            } else {
                filter.updateParameter("company_ad", null)
                filter.updateParameter("condition", null)
            }
        }
    }

    // Rules for booking_enabled
    private fun applyBookingEnabledRule(filter: Filter, parameterValue: ParameterValue) {
        if (parameterValue.name == "booking_enabled" && parameterValue is ParameterValue.BoolValue) {
            if (parameterValue.isSelected) {
                // Selecting writes the daily rent pair for the current category; deselecting
                // clears booking_calendar instead.
                val dailyParam = rentPairFor(filter.categoryId, true)
                filter.updateParameter(dailyParam?.first ?: "", dailyParam?.second)
            } else {
                filter.updateParameter("booking_calendar", null)
            }
        }
    }

    // Clears the geo box outside parent categories 1000 and 13000
    private fun applyDealerRule(filter: Filter) {
        // Runs on every change: only parents 1000 and 13000 keep their geo box.
        if (filter.getParentCategoryId() != 1000L && filter.getParentCategoryId() != 13000L) {
            filter.clearGeoBox()
        }
    }

    // Rules for address parameters
    private fun applyAddressRule(filter: Filter, parameterValue: ParameterValue) {
        // Matches on the value's id, not its name; only address, region and the area-hack id clear
        // the polygon.
        if (parameterValue.id != "address"
            && parameterValue.id != "region"
            && parameterValue.id != Filters.AreaHackConfig.areaHack
        ) {
            return
        }
        filter.clearPolygon()
    }

    //Rules for booking extensions
    private fun applyBookingExtensionRule(filter: Filter, parameterValue: ParameterValue) {
        // A category change always clears the booking search. Any other change clears it only when
        // the filter holds none of these three parameters.
        if (parameterValue.id != "category") {
            if (filter.parameterValues()["flat_rent_couchettes"] != null || filter.parameterValues()["booking_guests"] != null
                || filter.parameterValues()["house_rent_couchettes"] != null
            ) {
                return
            }
        }
        filter.clearBookingSearch()
    }

    // Rules for booking daily type event
    private fun clearBookingFlag(filter: Filter, parameterValue: ParameterValue) {
        val dailyType = rentPairFor(filter.categoryId, true)
        // Picking a non-daily value for the category's daily-type parameter resets booking_enabled
        // to an empty copy, if the filter has one.
        if (parameterValue.name == dailyType?.first && parameterValue.serializedValue != dailyType?.second) {
            val bookingEnabled = filter.parameterValues()["booking_enabled"]
            bookingEnabled?.run { filter.applyParameterValue(emptyCopy()) }
        }
    }

    // Rules for company_ad
    private fun applyCompanyAdRule(filter: Filter, parameterValue: ParameterValue) {
        // Any change to company_ad clears these five flags, whatever its new value.
        if (parameterValue.name == "company_ad") {
            filter.updateParameter("lanvomex_enabled", null, true)
            filter.updateParameter("delivery_enabled", null, true)
            filter.updateParameter("halva", null, true)
            filter.updateParameter("delivery_pro", null, true)
            filter.updateParameter("installment_pro", null, true)
        }
    }
}
