/*
 * Builds listing filter data on top of the shared Filters store: parent categories from loaded
 * parameters, filter flows moved to the IO dispatcher, and the booking search header. The header
 * path reads the GENERAL filter. It takes its title from stored booking content or address fields,
 * its subtitle from a date range plus a guest count, and its chips from four booking parameters.
 * Date range and guest count fall back to raw query map entries when the typed filter data is
 * missing.
 */
package by.zalrezo.re.listing.data.repository

import app.stories.BookingChips
import booking.BookingSearchHeader
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.extensions.booking.BookingGuestsKeys
import by.zalrezo.filter.extensions.booking.getCalendarRange
import by.zalrezo.filter.extensions.booking.getGuestsMap
import by.zalrezo.local.storage.core.models.BookingFilterContent
import by.zalrezo.resources.R
import by.zalrezo.taxonomy.ParameterValue
import app.util.DateUtils
import listing.mapping.ParameterValueMapper
import app.category.CategoryIconMapper
import app.device.LocaleSource
import app.region2.DefaultLocation
import logging.ErrorLogger
import app.parameters.FilterSearchParams
import app.resources.StringProvider
import app.storage4.MutableValueHolder
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

open class FilterRepository(
    private val filters: Filters,
    private val dispatchers: DispatcherProvider,
    private val parametersRepositoryApi: FilterSearchParams,
    private val resourcesProvider: StringProvider,
    private val bookingFilterFormatter: ParameterValueMapper,
    private val bookingSerializedStorage: MutableValueHolder<BookingFilterContent>,
) {

    suspend fun getParents(
        appLocale: LocaleSource,
    ): List<CategoryEntity> = withContext(dispatchers.io) {
        // Runs on the IO dispatcher and throws when there is no parent_category parameter or it
        // has no values, so callers must handle the failure.
        val parameterData = parametersRepositoryApi.loadParameters(-1L)
        val parentsParam = parameterData.params.values.firstOrNull { parameter -> parameter.name == "parent_category" }
        if (parentsParam == null || parentsParam.values.isEmpty()) {
            throw RuntimeException("Parents not found in parameter data: $parameterData")
        }
        // A value that is not numeric becomes parent id -1, and missing labels give an empty
        // label.
        parentsParam.values.map { v ->
            val value = v.value.toLongOrNull() ?: -1L
            val label = v.labels?.let { localizeString(it, appLocale) } ?: ""
            CategoryEntity(parentId = value, label = label, iconRes = CategoryIconMapper.getNewIcon(value))
        }
    }

    open fun getFilter(filterName: String = "GENERAL"): Flow<Filter> =
        filters.getFilter(filterName)
            .flowOn(dispatchers.io)

    fun observeFilters(): Flow<Filter.FilterApply> = filters.filterApplyEvents()

    fun findFilter(key: String): Filter? = filters.findFilter(key)

    /**
     * Each emitted filter is changed in place: the parent is changed first, then both category
     * parameters are written; a null categoryId passes null for category.
     */
    fun changeCategory(filterName: String, parentId: Long, categoryId: Long?): Flow<Filter> =
        filters.getFilter(filterName)
            .onEach { filter ->
                filter.changeParent(parentId)
                // Errors are logged and the flow then ends without rethrowing, so collectors see
                // completion, not a failure.
                filter.setParameter("category", categoryId?.toString(), true, false)
                filter.setParameter("parent_category", parentId.toString(), true, false)
            }
            .catch { ErrorLogger.log(it) }
            .flowOn(dispatchers.io)

    fun getSearchHeader(isMap: Boolean): BookingSearchHeader {
        // Without a GENERAL filter the result is BookingSearchHeader.empty.
        findFilter("GENERAL")?.let { filter ->
            val addressTitle = filter.getAddressTitle()
            val location = filter.formatLocation()

            return BookingSearchHeader(
                mainTitle = addressTitle,
                subtitle = formatBookingSubtitle(location, filter.countGuests()),
                chips = if (isMap) {
                    // Map mode shows no chips.
                    emptyList()
                } else {
                    filter.collectBookingParameters()
                },
                isFilterApplied = !filter.hasActiveParameters()
            )
        }
        return BookingSearchHeader.empty
    }

    /**
     * Gives up to four chips in a fixed order; each appears only if its id is present with the
     * expected ParameterValue subtype.
     */
    fun Filter.collectBookingParameters(): List<BookingChips> {
        val parameters = parameterValuesById().values
        return listOfNotNull(
            (parameters.firstOrNull { it.id == "booking_building_type" } as? ParameterValue.List)
                ?.let { bookingFilterFormatter.map(it) },
            (parameters.firstOrNull { it.id == "price" } as? ParameterValue.RangeInputValue)
                ?.let { bookingFilterFormatter.map(it) },
            (parameters.firstOrNull { it.id == "sort_by" } as? ParameterValue.SingleValue)
                ?.let { bookingFilterFormatter.map(it) },
            (parameters.firstOrNull { it.id == "re_superhost" } as? ParameterValue.BoolValue)
                ?.let { bookingFilterFormatter.map(it) },
        )
    }

    /**
     * A null date text is dropped, so formatBookingSubtitle(null, 3) yields only the pluralised
     * guest string; otherwise the two parts are joined with " • ".
     */
    fun formatBookingSubtitle(dateFormat: String?, guestsCount: Int): String {
        return listOfNotNull(
            dateFormat,
            resourcesProvider.getQuantityString(
                R.plurals.booking_guests,
                guestsCount,
                guestsCount
            )
        ).joinToString(" • ")
    }

    fun Filter.formatLocation(): String? {
        // The typed calendar range wins when both ends are set; otherwise bkcl is parsed.
        val (from, to) = getCalendarRange()
        if (from != null && to != null) {
            return DateUtils.formatDateRange(from, to)
        }
        // Takes text after the first ':' and needs exactly two comma parts, e.g. "x:1.5,2.5" gives
        // formatDateRange(1.5f, 2.5f). With no colon the text is empty, one part results, and null
        // is returned.
        return getQueryMap()["bkcl"]?.substringAfter(':', "")?.split(',')?.let {
            if (it.size == 2) {
                DateUtils.formatDateRange(it[0].toFloatOrNull(), it[1].toFloatOrNull())
            } else {
                null
            }
        }
    }

    fun Filter.getAddressTitle(): String {
        val storage = bookingSerializedStorage.value
        // While isMapMove is set, the temporary title is used; otherwise blank names fall through
        // to the query title and then DefaultLocation.name.
        return if (storage?.isMapMove == true) {
            bookingSerializedStorage.value?.temporaryTitle ?: DefaultLocation.name
        } else {
            searchAddress?.name?.takeIf(String::isNotBlank) ?:
            getQueryMap()["booking_search_address_title"]?.takeIf(String::isNotBlank) ?:
            DefaultLocation.name
        }
    }

    fun isDefaultGuests(filter: Filter): Boolean {
        val guestsMap = filter.getGuestsMap()
        // True only for a map holding just the adults key with value 2: {adults=2} is default,
        // {adults=2, children=1} is not.
        if (guestsMap.size == 1) {
            guestsMap[BookingGuestsKeys.ADULTS.keyString]?.let {
                /* This is the default value */
                return it == 2
            }
        }
        return false;
    }

    fun Filter.countGuests(): Int {
        // A non-default map sums all counts except pets, e.g. adults 2, children 1, pets 1 gives
        // 3.
        if (getGuestsMap().isNotEmpty() && !isDefaultGuests(this)) {
            // Do not count pets
            return getGuestsMap().filterKeys { key -> key != BookingGuestsKeys.PETS.keyString }.values.sum()
        }
        // Fallback when the map is empty or default: blank bku gives 2, else the count of
        // comma-separated entries, so "a,b,c" gives 3.
        val guests = getQueryMap()["bku"]
        return if (guests.isNullOrBlank()) {
            2
        } else {
            guests.split(',').size
        }
    }

    data class CategoryEntity(val parentId: Long, val label: String, val iconRes: Int)
}
