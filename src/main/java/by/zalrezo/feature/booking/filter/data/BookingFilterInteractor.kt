/*
 * Gathers the data for a booking filter screen and passes edits and saves on to separate use
 * cases, holding no state of its own. loadInitialScreenData has two paths. For an ad's booking
 * calendar it collects date id lists, the selected range and the calendar's limits. For base
 * filters it uses saved filter content with empty date lists and fixed limits. Every other method
 * hands one call to one use case, covering parameter changes, precalculation, and saving guests,
 * dates, price and base filters.
 */
package by.zalrezo.feature.booking.filter.data

import app.booking3.BookingFilterData
import app.booking3.Price
import by.zalrezo.feature.booking.filter.data.models.GuestsGroupType
import by.zalrezo.feature.booking.filter.data.usecases.adview.BookedAdIdsUseCase
import by.zalrezo.feature.booking.filter.data.usecases.adview.BookingDatesUseCase
import by.zalrezo.feature.booking.filter.data.usecases.adview.GetAvailableDateIdsUseCase
import by.zalrezo.feature.booking.filter.data.usecases.adview.GetBookingCalendarUseCase
import by.zalrezo.feature.booking.filter.data.usecases.adview.GetDateCountByMillisUseCase
import by.zalrezo.feature.booking.filter.data.usecases.adview.GetFirstFlagDateIdsUseCase
import by.zalrezo.feature.booking.filter.data.usecases.adview.GetSecondFlagDateIdsUseCase
import by.zalrezo.feature.booking.filter.data.usecases.adview.GetSelectedDatesUseCase
import by.zalrezo.feature.booking.filter.data.usecases.adview.GuestGroupsUseCase
import by.zalrezo.feature.booking.filter.data.usecases.adview.PreCalculateUseCase
import by.zalrezo.feature.booking.filter.data.usecases.adview.SaveBookingSelectionUseCase
import by.zalrezo.feature.booking.filter.data.usecases.adview.SetBookingAmountUseCase
import by.zalrezo.feature.booking.filter.data.usecases.listing.ChangeTalveRexDataUseCase
import by.zalrezo.feature.booking.filter.data.usecases.listing.GetBaseFilterContentUseCase
import by.zalrezo.feature.booking.filter.data.usecases.listing.GetTalveRexDataUseCase
import by.zalrezo.feature.booking.filter.data.usecases.listing.SaveBaseFiltersUseCase
import suggest.AddressSuggest

/**
 * Each dependency is used in one method only, and nine of them feed loadInitialScreenData.
 */
internal class BookingFilterInteractor(
    private val getGuestsGroupsUseCase: GuestGroupsUseCase,
    private val getFilterCacheUseCase: GetBookingCalendarUseCase,
    private val getDisableDateUseCase: BookedAdIdsUseCase,
    private val getDepartureOnlyDateUseCase: BookingDatesUseCase,
    private val preCalculateUseCase: PreCalculateUseCase,
    private val getSelectedRangeDateUseCase: GetSelectedDatesUseCase,
    private val saveGuestsAndSelectedDatesUseCase: SaveBookingSelectionUseCase,
    private val getRestrictedCheckInDatesUseCase: GetFirstFlagDateIdsUseCase,
    private val restrictedCheckOutDatesUseCase: GetSecondFlagDateIdsUseCase,
    private val getNotAvailableByMinDayDatesUseCase: GetAvailableDateIdsUseCase,
    private val getMinDayForRentUseCase: GetDateCountByMillisUseCase,
    private val savePriceUseCase: SetBookingAmountUseCase,
    private val saveBaseFiltersUseCase: SaveBaseFiltersUseCase,
    private val getBaseFilterContentUseCase: GetBaseFilterContentUseCase,
    private val getSortedChipsUseCase: GetTalveRexDataUseCase,
    private val changeTalveRexDataUseCase: ChangeTalveRexDataUseCase
) {

    /**
     * The value has no fixed type and is handed over as it is, so the use case alone decides what
     * values a parameter accepts.
     */
    suspend fun setParameter(parameterId: String, any: Any) {
        changeTalveRexDataUseCase.changeValue(parameterId, any)
    }

    /**
     * The second element of the pair has no fixed type, so callers must check it before use.
     */
    suspend fun getParameter(parameterId: String): Pair<String, *> {
        return getSortedChipsUseCase.getData(parameterId)
    }

    /**
     * Unlike the loaders, this does not suspend; it returns the count the use case computes for
     * the given millisecond timestamp.
     */
    fun getMinDays(dateTimeMillis: Long): Int {
        return getMinDayForRentUseCase.getCountForDate(dateTimeMillis)
    }

    suspend fun loadInitialScreenData(
        isBaseFilters: Boolean,
        resetDates: Boolean
    ): BookingFilterData {
        // For base filters the groups are built with the BASE_FILTERS type; otherwise the use
        // case's default argument is used.
        val guestsGroups = if (isBaseFilters) {
            getGuestsGroupsUseCase.buildGroups(GuestsGroupType.BASE_FILTERS)
        } else {
            getGuestsGroupsUseCase.buildGroups()
        }

        // Only this path reads the booking-specific date lists; the base-filter path puts empty
        // lists in their place.
        if (!isBaseFilters) {
            val disableDateIds = getDisableDateUseCase.getBookedAdIds()
            val departureOnlyDateIds = getDepartureOnlyDateUseCase.getBookingDates()

            val selectedDates = getSelectedRangeDateUseCase.getSelectedDates()

            val restrictedCheckInIds = getRestrictedCheckInDatesUseCase.getFirstFlagDateIds()
            val restrictedCheckOutIds = restrictedCheckOutDatesUseCase.getSecondFlagDateIds()

            val notAvailableByMinDayDateIds = getNotAvailableByMinDayDatesUseCase.getDateIds()

            // The with block exposes the calendar's personsMax, minDaysForRent, adPrice,
            // priceFormat and countNight as bare names for the result.
            with(getFilterCacheUseCase.getBookingCalendar()) {
                // When resetDates is true, the stored selection is still read but dropped, so the
                // selected dates become null.
                return BookingFilterData(
                        guestsGroups,
                        disableDateIds,
                        departureOnlyDateIds,
                        restrictedCheckInIds,
                        restrictedCheckOutIds,
                        notAvailableByMinDayDateIds,
                        if (resetDates) null else selectedDates,
                        personsMax,
                        minDaysForRent,
                        price = Price(adPrice, priceFormat, countNight)
                )
            }
        } else {
            // On this path the dates and address tag come from saved content, and resetDates is
            // ignored.
            val baseFilterContent = getBaseFilterContentUseCase.getBaseFilterContent()

            // The five empty lists mean no dates are blocked or restricted. The guest cap is fixed
            // at 999 and the minimum stay at 2 days. The price has a null amount and format and a
            // count of 1.
            return BookingFilterData(
                    guestsGroups,
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    baseFilterContent.dates,
                    999,
                    MINIMUM_BOOKING_DAYS_BY_DEFAULT,
                    selectedAddressTag = baseFilterContent.addressTag,
                    price = Price(null, null, 1)
            )
        }
    }

    /**
     * Returns whatever the precalculation use case returns.
     */
    suspend fun precalculate() = preCalculateUseCase.precalculate()

    /**
     * The date range, address suggestion and guest counts keyed by string are passed on unchanged,
     * including a null range or suggestion.
     */
    suspend fun saveBaseFilters(
        selectDates: Pair<Long, Long>?,
        suggest: AddressSuggest?,
        guests: Map<String, Int>
    ) = saveBaseFiltersUseCase.saveFilters(selectDates, suggest, guests)

    /**
     * Unlike saveBaseFilters, this does not suspend.
     */
    fun saveGuestsAndDates(
        selectDates: Pair<Long, Long>?,
        guestsData: Map<String, Int>
    ) = saveGuestsAndSelectedDatesUseCase.saveSelection(selectDates, guestsData)

    /**
     * A null amount is passed straight through to the use case.
     */
    fun savePrice(amount: Long?) { savePriceUseCase.setAmount(amount) }

}

/**
 * Used only as the minimum stay on the base-filter path.
 */
private const val MINIMUM_BOOKING_DAYS_BY_DEFAULT = 2
