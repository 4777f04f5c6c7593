/*
 * Turns a Filter into URL query parameters for search. buildParams first maps each parameter value
 * to its URL name and formatted text, dropping blank values and a prn of -1. It then runs a fixed
 * sequence of put and remove steps over one mutable map, where later steps see, overwrite or
 * delete what earlier ones wrote. buildQueryString joins the result into an ampersand-separated
 * string with URL-encoded values. The only state the class holds is the booking storage holder,
 * which is read when deciding whether to keep the geo box for category 25010.
 */
package by.zalrezo.filter

import by.zalrezo.filter.extensions.booking.getBookingData
import by.zalrezo.filter.extensions.booking.getCalendarRange
import by.zalrezo.local.storage.core.models.BookingFilterContent
import by.zalrezo.taxonomy.ParameterValue
import filter.state.geoBox
import filter.state.getGuests
import filter.state.polygon
import filter.state.isRentCategory
import numberformat.ParameterRangeFormatter
import kotlin.ranges.IntRange
import app.storage4.MutableValueHolder
import java.net.URLEncoder

/**
 * The storage holder is read only by removeBookingParams, to decide whether gbx is kept.
 */
class SearchParamsBuilder(
    private val bookingSerializedStorage: MutableValueHolder<BookingFilterContent>,
) {

    fun buildQueryString(filter: Filter): String = buildParams(filter).toList().joinToString("&", transform = ::encodePair)

    /**
     * Does nothing when the name is missing, when its value is not a List, or when the list has no
     * selection; otherwise it hands the list to putSelectedValues.
     */
    private fun addListParam(paramName: String, filter: Filter, parameterValues: MutableMap<String, String>) {
        val guestsCounterParam =
            filter.parameterValues()[paramName] as? ParameterValue.List
                ?: return
        if (guestsCounterParam.isEmpty()) {
            return
        }

        putSelectedValues(guestsCounterParam, parameterValues)
    }

    private fun putSelectedValues(amountParam: ParameterValue.List?, parameterValues: MutableMap<String, String>) {
        amountParam ?: return

        if (amountParam.isEmpty()) return
        // Only the first selected value that parses as an integer is used. For example, with
        // available values 1,2,3,4 and selection 2, the index is 1, so values 2,3,4 are kept and
        // the copy's displayValue is written under the URL name.
        val values = amountParam.valueSet.mapNotNull { it?.value?.toIntOrNull() }
        val selectedMinCount = values.firstOrNull() ?: return
        val availableAllMinCounts = amountParam.values.map { it?.value?.toIntOrNull() }
        // If the selected count is not among the available values, the method stops without
        // writing anything.
        val selectedMinCountIndex = availableAllMinCounts.indexOf(selectedMinCount).takeIf { it != -1 } ?: return

        val availableSelectedCounts = availableAllMinCounts.subList(selectedMinCountIndex, availableAllMinCounts.size)
        val availableSelectedValues = amountParam.values.filter {
            val count = it?.value?.toIntOrNull()
            availableSelectedCounts.contains(count)
        }
        val param = amountParam.copy(values = availableSelectedValues.toSet())
        val displayValue = param.displayValue

        // A null or empty display value leaves the map unchanged.
        if (displayValue.isNullOrEmpty()) return

        amountParam.urlName?.let { parameterValues[it] = displayValue }
    }

    private fun putBookingCalendar(filter: Filter, parameterValues: MutableMap<String, String>) {
        // bkcl is written only when both calendar ends exist and booking_calendar is a
        // RangeInputValue.
        val (from, to) = filter.getCalendarRange()
        val preparedRange: String? = filter.parameterValues()["booking_calendar"]?.let {
            val param = it as? ParameterValue.RangeInputValue
            if (from == null || to == null || param == null) {
                return@let null
            }
            ParameterRangeFormatter.instance.formatRangeNormalized(param.parameter, from, to)
        }
        if (preparedRange != null) {
            parameterValues["bkcl"] = preparedRange
        }
    }

    private fun putSort(filter: Filter, parameterValues: MutableMap<String, String>) {
        // Because && binds tighter than ||, sort becomes lst.d when it is absent, or when it is
        // scr.d and the query is null or blank.
        if (!parameterValues.containsKey("sort") || filter.query.isNullOrBlank() && parameterValues["sort"] == "scr.d") {
            parameterValues["sort"] = "lst.d"
        }
    }

    private fun putGeoBox(filter: Filter, parameterValues: MutableMap<String, String>) {
        // A polygon takes precedence over the geo box. With a bottom-left of longitude 27.5,
        // latitude 53.8 and a top-right of 27.7, 53.9, the value is b:27.5,53.8,27.7,53.9.
        val geobox = filter.polygon ?: filter.geoBox ?: return
        parameterValues["gbx"] =
            "b:" + geobox.bottomLeft.longitude + "," + geobox.bottomLeft.latitude + "," + geobox.topRight.longitude + "," + geobox.topRight.latitude
    }

    private fun putBookingParams(filter: Filter, parameterValues: MutableMap<String, String>) {
        // Continues only when the parent category is 1000 with at least one guest, or when the
        // category is 25010.
        if (!(filter.getParentCategoryId() == 1000L && filter.getGuests().countGuests() > 0) && filter.categoryId != 25010L) {
            return
        }

        val bkuParamValue = when {
            // For non-rent categories other than 25010, no bku is produced. The guest count, with
            // babies excluded, picks a couchette value that is written like a list selection, and
            // children settings may be added before the early return.
            !filter.isRentCategory && filter.categoryId != 25010L -> {
                val accommodationParam =
                    (
                        filter.parameterValues()["flat_rent_couchettes"]
                            ?: filter.parameterValues()["house_rent_couchettes"]
                        ) as? ParameterValue.List
                        ?: return
                val guestsCount = filter.getGuests().countGuests(includeBaby = false)
                val selectedCouchette = accommodationParam.withRawValue(resolveCouchetteValue(accommodationParam, guestsCount)) as? ParameterValue.List

                selectedCouchette?.let {
                    putSelectedValues(
                        selectedCouchette,
                        parameterValues,
                    )
                }
                if (filter.getGuests().hasGuests()) {
                    // When there are guests, the URL name of re_children_possible is set to 1.
                    // Parameter values are then recomputed with that flag, so that re_children_age
                    // can be read.
                    filter.parameterValuesById().values.find { it.id == "re_children_possible" }?.urlName?.let {
                        parameterValues[it] = "1"
                    }
                    val childrenAgeParametersValues = filter.parameterValues(
                        mapOf(
                            "re_children_possible" to "1",
                        ),
                        isIncludeOriginalQuery = true,
                    )
                    val guestsCounterParams = childrenAgeParametersValues["re_children_age"] as? ParameterValue.List
                    if (guestsCounterParams != null) {
                        // The age values are replaced by the childrenCounters keys whose count is
                        // above zero. The result is written only when both the URL name and the
                        // display value exist.
                        val params = guestsCounterParams.copy(values = filter.getGuests().childrenCounters.filterValues { it > 0 }.keys)
                        if (params.urlName != null && params.displayValue != null) {
                            parameterValues[params.urlName!!] = params.displayValue!!
                        }
                    }
                }
                return
            }

            filter.categoryId == 25010L -> {
                val bookingData = filter.getBookingData()
                // Booking guest counts go through the key remapping in formatGuestCounts.
                bookingData.guestsCount.formatGuestCounts(true)
            }

            else -> {
                val guestsData = filter.getGuests()
                // These keys are used directly, so two adults and one senior give 1,1,4.
                mapOf(
                    1 to guestsData.adultCount,
                    2 to guestsData.childrenCount,
                    4 to guestsData.seniorCount,
                    5 to guestsData.babies,
                ).formatGuestCounts(false)
            }
        }

        // An empty string means no guests, so bku is left out. removeBookingParams later deletes
        // bku again unless the category is 25010.
        if (bkuParamValue.isNotEmpty()) parameterValues["bku"] = bkuParamValue
    }

    private fun putMultiRegion(isMultiRegionEnabled: Boolean, parameterValues: MutableMap<String, String>) {
        if (isMultiRegionEnabled) {
            parameterValues["mle"] = "1"
            // The region value moves to mlr, defaulting to 0 when rgn is absent, and the plain
            // region keys are dropped.
            parameterValues["mlr"] = parameterValues["rgn"] ?: "0"
            parameterValues.remove("rgn")
            parameterValues.remove("ar")
        }
    }

    private fun putExtraParams(filter: Filter, parameterValues: MutableMap<String, String>) {
        // Query map entries only fill names not yet present, so values from earlier steps win.
        // Because this runs after putMultiRegion, an rgn or ar from the query map can reappear
        // here.
        filter.getQueryMap().forEach { (name, value) ->
            if (!parameterValues.containsKey(name)) parameterValues[name] = value
        }
    }

    private fun putGtsyParam(filter: Filter, parameterValues: MutableMap<String, String>) {
        val address = filter.searchAddress ?: return
        // Written only when a search address exists; removeBookingParams may still remove it.
        parameterValues["gtsy"] = address.searchTag
    }

    private fun putOtFlag(filter: Filter, parameterValues: MutableMap<String, String>) {
        // ot is set to 1 for title search unless some ot value is already present.
        val isSearchByTitle =
            (filter.isSearchByTitle) && !parameterValues.containsKey("ot")
        if (isSearchByTitle) {
            parameterValues["ot"] = "1"
        }
    }

    private fun putQuery(filter: Filter, parameterValues: MutableMap<String, String>) {
        val query = filter.query
        if (!query.isNullOrBlank()) parameterValues["query"] = query
    }

    private fun Map<Int, Int>.formatGuestCounts(isTraveling: Boolean): String {
        // In traveling mode, keys 2, 12, 17 and 18 are remapped to 5, 2, 4 and 1, and every other
        // key to 3. Counts that share a target key are summed, so {12 to 2, 18 to 1} becomes {2 to
        // 2, 1 to 1}.
        val finalMap = if (isTraveling) {
            // Daily rent guest keys are mapped onto the common guest keys and summed up
            this.entries.groupBy { entry ->
                when (entry.key) {
                    2 -> 5
                    12 -> 2
                    17 -> 4
                    18 -> 1
                    else -> 3
                }
            }.mapValues { it.value.sumOf { entry -> entry.value } }
        } else {
            this
        }
        // Each key is repeated count times in map order, so {2 to 2, 1 to 1} yields 2,2,1. Zero
        // counts contribute nothing, and a negative count makes List throw.
        val list = finalMap.flatMap { (t, u) -> List(u) { t } }
        return list.joinToString(separator = ",")
    }

    /**
     * Parameters without a URL name all map to the empty key, where the last one wins. Values that
     * format to blank are dropped, and so is a prn of -1.
     */
    fun buildParams(filter: Filter): Map<String, String> {
        /**
         * Return filter params.
         */
        val parameterValues = filter.parameterValues()
            .toMap()
            .mapKeys { (_, value) -> value.urlName ?: "" }
            .mapValues { e ->
                formatParameterValue(filter, e.value) ?: ""
            }
            .filter { (key, value) -> value.isNotBlank() && !isUnsetPrn(key, value) }
        val params = parameterValues.toMutableMap()

        // The order of steps matters: removals placed after a put override it, and putDefaults
        // runs last so promo values only fill gaps.
        putQuery(filter, params)
        putSort(filter, params)
        putOtFlag(filter, params)
        putGtsyParam(filter, params)
        removeRedundantPrn(params)
        putMultiRegion(filter.isMultiRegionEnabled, params)
        putExtraParams(filter, params)
        removeForMarket(filter, params)
        putBookingCalendar(filter, params)
        addListParam("flat_rent_couchettes", filter, params)
        addListParam("house_rent_couchettes", filter, params)
        addListParam("booking_guests", filter, params)
        addListParam("re_single_beds", filter, params)
        addListParam("re_double_beds", filter, params)
        putGeoBox(filter, params)
        putBookingParams(filter, params)
        removeBookingParams(filter, params)
        putDefaults(filter, params)

        // The currency is forced only for rent categories and category 25010.
        if (filter.isRentCategory || filter.categoryId == 25010L) {
            putCurrency(filter, params)
        }

        return params
    }

    private fun formatPriceRange(range: ParameterValue.RangeInputValue, currency: String?, isBooking: Boolean): String? {
        // A missing currency is treated as BYR
        val isBYR = currency == null || currency == "BYR"
        // For BYR, a missing currency, or booking, values are scaled by 100 and truncated, so 12.5
        // becomes 1250.0. Otherwise 12.5 is truncated to 12.0.
        fun Float.toPenny() = if (isBYR || isBooking) {
            (this * 100).toInt()
        }
        else {
            toInt()
        }.toFloat()

        val from = range.from?.toPenny()
        val to = range.to?.toPenny()

        return ParameterRangeFormatter.instance.formatRangeParam(range.parameter, from, to)
    }

    private fun formatParameterValue(filter: Filter, parameterValue: ParameterValue): String? {
        // Only price and square_meter range inputs are rescaled; every other value uses its
        // display value.
        val isPriceParam = parameterValue.name == "price" || parameterValue.name == "square_meter"
        if (!isPriceParam) {
            return parameterValue.displayValue
        }
        if (parameterValue !is ParameterValue.RangeInputValue) {
            return parameterValue.displayValue
        }
        // The currency is the single selected value of the currency parameter, or null when there
        // is none.
        val filterCurrency = (filter.parameterValues()["currency"] as? ParameterValue.SingleValue)?.single?.value
        return formatPriceRange(parameterValue, filterCurrency, filter.isBookingEnabled)
    }

    /**
     * Resolves the actual couchette value to put into URL for a given guest count.
     */
    private fun resolveCouchetteValue(guestsCounterParam: ParameterValue.List, count: Int): String? {
        // For houses, a count of 4 with labels 1, 2 and 3-5 finds no exact label and then matches
        // 3-5. An empty value from an exact match falls through to the next strategy. Names other
        // than the two couchette names yield null.
        return when (guestsCounterParam.name) {
            "flat_rent_couchettes" -> {
                // Apartment: direct match by count as value
                guestsCounterParam.values.find { it.value == count.toString() }?.value
            }

            "house_rent_couchettes" -> {
                // House: try multiple strategies
                // 1. Exact match by labels.ru
                guestsCounterParam.values.find { value ->
                    value.labels?.ru == count.toString()
                }?.value?.takeIf { it.isNotEmpty() }
                    // 2. Match by range labels like "3-5"
                    ?: guestsCounterParam.values.mapNotNull { value ->
                        val ruLabel = value.labels?.ru
                        val range = parseRange(ruLabel)
                        range?.let { Pair(value, it) }
                    }.firstOrNull { (_, range) ->
                        range.contains(count)
                    }?.first?.value
                    // 3. Fallback to first value
                    ?: guestsCounterParam.values.firstOrNull()?.value
            }

            else -> null
        }
    }

    private fun putDefaults(filter: Filter, parameterValues: MutableMap<String, String>) {
        // Promo parameters fill only keys that are absent or empty, so anything built earlier is
        // kept.
        val promoSelection = filter.getPromoSelection() ?: return
        promoSelection.getParameterMap()?.forEach { (param, value) ->
            val paramValue = parameterValues[param]
            val isEmptyParam = paramValue.isNullOrEmpty()
            if (isEmptyParam) parameterValues[param] = value
        }
    }

    // "-1" marks an unset prn value
    private fun isUnsetPrn(name: String, value: String): Boolean = name == "prn" && value == "-1"

    private fun removeBookingParams(filter: Filter, parameterValues: MutableMap<String, String>) {
        when (filter.categoryId) {
            25010L -> {
                // With no stored value the comparison is false, so gbx is removed only when
                // isMapMove is explicitly false.
                val shouldRemoveGeoBox = bookingSerializedStorage.value?.isMapMove == false
                if (shouldRemoveGeoBox) parameterValues.remove("gbx")
                parameterValues.remove("ar")
                parameterValues.remove("rgn")
            }

            else -> {
                parameterValues.remove("bku")
                parameterValues.remove("bkcl")
                parameterValues.remove("booking_search_address_title")
            }
        }

        // gtsy survives only if booking or price filtering is enabled.
        if (!filter.isBookingEnabled && !filter.isPriceFilterEnabled) {
            parameterValues.remove("gtsy")
        }

        // Prevent passing booking_search_address_title to be encoded to query.
        parameterValues.remove("booking_search_address_title")
    }

    private fun removeForMarket(filter: Filter, parameterValues: MutableMap<String, String>) {
        // The market filter drops ar and rgn, including any re-added from the query map.
        if (filter.name == "ZALREZO_MARKET") {
            parameterValues.remove("ar")
            parameterValues.remove("rgn")
        }
    }

    private fun removeRedundantPrn(parameterValues: MutableMap<String, String>) {
        // When cat is present, prn is dropped.
        if (parameterValues.containsKey("cat") && parameterValues.containsKey("prn")) {
            parameterValues.remove("prn")
        }
    }

    private fun putCurrency(filter: Filter, parameterValues: MutableMap<String, String>) {
        // Removes b2c and sets cur to BYR regardless of any selected currency.
        parameterValues.remove("b2c")
        parameterValues["cur"] = "BYR"
    }

    private companion object {
        fun encodePair(pair: Pair<String, String>): CharSequence {
            val encodedKey = pair.first
            // URLEncoder applies form encoding, so a space in a value becomes +. Keys are passed
            // through unencoded.
            val encodedValue = URLEncoder.encode(pair.second, Charsets.UTF_8.name())
            return "$encodedKey=$encodedValue"
        }

        fun parseRange(ru: String?): IntRange? {
            // 3-5 gives 3..5. Both 3- and -1 give null because one side fails to parse. 3-5-7
            // gives 3..5 because extra parts are ignored.
            if (ru.isNullOrEmpty() || !ru.contains("-")) return null
            val parts = ru.split("-").map { it.trim().toIntOrNull() }
            val from = parts.getOrNull(0)
            val to = parts.getOrNull(1)
            return if (from != null && to != null) {
                IntRange(from, to)
            } else {
                null
            }
        }
    }
}
