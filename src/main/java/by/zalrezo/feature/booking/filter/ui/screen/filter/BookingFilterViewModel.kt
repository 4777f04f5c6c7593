/*
 * Drives a booking filter screen. It loads guest groups, blocked and restricted dates, a price and
 * an optional address from BookingFilterInteractor, and keeps them in one BookingFilterState flow.
 * It turns user actions into state changes, saved selections and one-shot BookingEffect events.
 * Guest and date changes recompute whether saving is allowed; outside base-filter mode they also
 * trigger a price precalculation that first saves the selection and then asks the interactor for a
 * quote. The calendar rules are an anonymous SelectableDates built once from the loaded data, so
 * they read the lists captured at load time rather than later state. Saving checks dates, address,
 * guest count and minimum stay in that order, then either stores base filters or returns the
 * chosen range and price.
 */
package by.zalrezo.feature.booking.filter.ui.screen.filter

import androidx.lifecycle.viewModelScope
import suggest.AddressSuggest
import app.booking3.BookingEffect
import app.booking3.BookingFilterAction
import app.booking3.BookingFilterState
import app.booking3.ChildrenAge
import app.booking3.GuestGroup
import app.booking3.PriceInfo
import by.zalrezo.booking.datasource.cache.model.BookingGuestType
import by.zalrezo.compose.ui.theme.widgets.datepicker.SelectableType
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.feature.booking.filter.data.BookingFilterInteractor
import by.zalrezo.feature.booking.filter.ui.screen.filter.compose.models.BookingCalendarErrors
import by.zalrezo.resources.R
import datepicker.SelectableDates
import app.util.DateUtils
import app.booking.guests.GuestOptionsAdjuster
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.resources.StringProvider
import app.result.valueOrNull

/**
 * The isBaseFilters flag selects one of two modes. In base-filter mode an address is required, the
 * minimum stay is two days, no price is precalculated and saving goes through saveBaseFilters.
 * Otherwise minDaysForRent applies, each guest or date change precalculates a price, and saving
 * emits Back. resetDates is only forwarded to loadInitialScreenData.
 */
internal class BookingFilterViewModel(
    private val bookingFilterInteractor: BookingFilterInteractor,
    private val resourcesProvider: StringProvider,
    private val guestsCalculator: GuestOptionsAdjuster,
    private val isBaseFilters: Boolean,
    private val resetDates: Boolean,
) : BaseComposeViewModel<BookingFilterState, BookingFilterAction, BookingEffect>() {

    /**
     * Starts from BookingFilterState.DEFAULT and gets loaded data only once the coroutine started
     * in init completes, so actions arriving earlier act on the default options and ranges.
     */
    override val mutableState = MutableStateFlow(BookingFilterState.DEFAULT)

    /**
     * Carries one-shot effects such as dialogs, errors and navigation. The buffered channel queues
     * effects until a collector receives them, up to its buffer capacity, instead of suspending
     * the sender at once.
     */
    override val eventChannel = Channel<BookingEffect>(Channel.BUFFERED)

    init {
        // Loading starts as soon as the view model is created and runs in viewModelScope, so it is
        // cancelled together with the view model.
        loadInitialData()
    }

    /**
     * Dispatches each screen action. Although processAction is suspend, most branches only update
     * state or launch their own coroutines in viewModelScope, so it returns before network work
     * finishes.
     */
    override suspend fun processAction(action: BookingFilterAction) {
        when (action) {
            BookingFilterAction.Clear -> clearFilters()
            BookingFilterAction.ClearSelectedDates -> clearSelectedDates()
            is BookingFilterAction.DecrementRangeGuests -> changeGuests(action.id, false)
            is BookingFilterAction.IncrementRangeGuests -> changeGuests(action.id, true)
            BookingFilterAction.Save -> savePrice()
            is BookingFilterAction.SelectRange -> setRange(action.range)
            // Opening a picker clears the validation flag first, so hints raised by a failed save
            // disappear while the user corrects the input.
            BookingFilterAction.ClickDatePick -> {
                updateState { copy(isValidation = false) }
                sendEvent(BookingEffect.ShowCalendarEvent)
            }

            is BookingFilterAction.RemoveChips -> removeChildAge(action)
            is BookingFilterAction.SelectAge -> addChildAge(action)
            is BookingFilterAction.Search -> processAction(BookingFilterAction.IncrementRangeGuests(id = action.query))
            // Clearing the address also resets validation; dates and guests are left as they are.
            BookingFilterAction.ClearAddress -> {
                updateState { copy(selectAddress = null, isValidation = false) }
            }

            BookingFilterAction.ClickAddressPick -> {
                updateState { copy(isValidation = false) }
                sendEvent(BookingEffect.ShowSuggestSelectDialog)
            }

            is BookingFilterAction.SelectAddress -> {
                updateState { copy(selectAddress = action.suggest) }
            }
        }
    }

    /**
     * Backend exceptions are mapped by their code through BookingCalendarErrors to a specific
     * message, with a missing code passed as an empty string. Any other throwable gets the generic
     * booking_error_other text. The message is delivered as a ShowError effect and is not stored
     * in state.
     */
    private fun showError(exception: Throwable) {
        val message = if (exception is ZalrezoBackendException) {
            resourcesProvider.getString(BookingCalendarErrors.find(exception.code ?: "").errorMessage)
        } else {
            resourcesProvider.getString(R.string.booking_error_other)
        }
        sendEvent(BookingEffect.ShowError(message))
    }

    /**
     * Searching needs at least one adult and a chosen range; other guest groups are not counted.
     * For example, two adults with a range give true, while zero adults, a missing ADULTS group or
     * a null range give false.
     */
    private fun canSearch(options: List<GuestGroup>, range: Pair<Long, Long>?): Boolean {
        val adults = options.find { it.id == BookingGuestType.ADULTS.id }
        val countAdults = adults?.count ?: 0
        return countAdults > 0 && range != null
    }

    private fun loadInitialData() {
        viewModelScope.launch {
            // Suspends until the interactor returns; isBaseFilters and resetDates are passed
            // through to decide what it loads.
            val result = bookingFilterInteractor.loadInitialScreenData(isBaseFilters, resetDates)
            // A missing adPrice becomes an empty cachePrice; nightCount and price are used as the
            // interactor formatted them.
            val price = PriceInfo(
                nightCount = result.price.countNight,
                price = result.price.calculatePriceFormat,
                cachePrice = result.price.adPrice ?: ""
            )
            // Only the saved tag is restored; the address text stays empty until a new suggestion
            // is picked.
            val address = result.selectedAddressTag?.let { tag -> AddressSuggest(addressTag = tag, address = "") }

            // Replaces all loaded fields in one atomic update; fields not listed, such as
            // isValidation and isButtonSaveEnabled, keep their current values.
            mutableState.update { data ->
                data.copy(
                    options = result.options,
                    disableDates = result.disableDates,
                    selectedDatesRange = result.selectedDatesRange,
                    maxCountGuests = result.maxCountGuests,
                    minDaysForRent = result.minDaysForRent,
                    priceInfo = price,
                    selectableDates = object : SelectableDates {
                        // Returns true for dates found in the restricted lists. With no start date
                        // these are departure-only, restricted check-in and min-rent dates; with a
                        // start date they are restricted check-out dates and dates fewer than the
                        // minimum nights from the start. Every lookup is an exact match on the
                        // millisecond value, so the lists and the calendar must use the same
                        // day-start timestamps.
                        override fun isSelectableDate(
                            startDateMillis: Long?,
                            utcTimeMillis: Long
                        ): Boolean {
                            return if (startDateMillis == null) {
                                // 1. Departure only
                                if (result.departureOnly.contains(utcTimeMillis)) return true

                                // 2. Restricted check-in
                                if (result.restrictedCheckInDates.contains(utcTimeMillis)) return true

                                // 3. Minimum stay restriction
                                if (result.notAvailableDatesByMinRent.contains(utcTimeMillis)) return true

                                false
                            } else {
                                // 4. Restricted check-out
                                if (result.restrictedCheckOutDates.contains(utcTimeMillis)) return true

                                // 5. Minimum stay duration from start date
                                if (isWithinMinNights(startDateMillis, utcTimeMillis)) return true

                                false
                            }
                        }

                        // Follows the same idea as isSelectableDate but classifies the day through
                        // getSelectableType, so globally disabled and past days return false when
                        // no start date is set. With a start date, a restricted check-out on the
                        // start day itself is not flagged by the first check, but
                        // isWithinMinNights still returns true for that day when the minimum is
                        // above zero, since the difference is zero nights.
                        override fun isSelectableDay(
                            startDateMillis: Long?,
                            dateInMillis: Long
                        ): Boolean {
                            return if (startDateMillis == null) {
                                // Если ничего не выбрано
                                // 1. Departure only, restricted check-in или minimum stay
                                when (getSelectableType(dateInMillis)) {
                                    SelectableType.DEPARTURE_ONLY -> true
                                    SelectableType.RESTRICTED_CHECK_IN -> true
                                    SelectableType.RESTRICTED_MIN_DAY -> true
                                    else -> false
                                }

                            } else {
                                // Если выбрана начальная дата
                                // 1. RESTRICTED_CHECK_OUT, кроме самой начальной даты
                                if (getSelectableType(dateInMillis) == SelectableType.RESTRICTED_CHECK_OUT && dateInMillis != startDateMillis) return true

                                // 2. Меньше минимального количества ночей от startDate
                                if (isWithinMinNights(startDateMillis, dateInMillis)) return true

                                false
                            }
                        }

                        // With no start date, a day is allowed unless getSelectableType reports it
                        // DISABLED, which covers disableDates and days more than 24 hours in the
                        // past. With a start date, disableDates are rejected directly, and
                        // getSelectableTypeAfter rejects days before the start or beyond a blocked
                        // date.
                        override fun isSelectableYear(
                            startDateMillis: Long?,
                            dateInMillis: Long,
                            year: Int
                        ): Boolean {
                            return if (startDateMillis == null) {
                                if (getYearSelectableType(year) != SelectableType.OPEN) return false
                                if (getSelectableType(dateInMillis) == SelectableType.DISABLED) return false
                                true
                            } else {
                                if (result.disableDates.contains(dateInMillis)) return false
                                if (getSelectableTypeAfter(dateInMillis, startDateMillis) == SelectableType.DISABLED) return false
                                true
                            }
                        }

                        // The checks run in a fixed order and the first match wins. A date in both
                        // disableDates and departureOnly is DISABLED, and a departure-only date
                        // that is also restricted for check-in is DEPARTURE_ONLY.
                        private fun getSelectableType(utcTimeMillis: Long): SelectableType {
                            // 1. Глобальные блокировки
                            if (result.disableDates.contains(utcTimeMillis)) {
                                return SelectableType.DISABLED
                            }

                            // 2. Past days
                            if (System.currentTimeMillis() - utcTimeMillis > 24 * 60 * 60 * 1000) {
                                return SelectableType.DISABLED
                            }

                            // 3. Departure only
                            if (result.departureOnly.contains(utcTimeMillis)) {
                                return SelectableType.DEPARTURE_ONLY
                            }

                            // 4. Ограниченный заезд
                            if (result.restrictedCheckInDates.contains(utcTimeMillis)) {
                                return SelectableType.RESTRICTED_CHECK_IN
                            }

                            // 5. Ограниченный выезд
                            if (result.restrictedCheckOutDates.contains(utcTimeMillis)) {
                                return SelectableType.RESTRICTED_CHECK_OUT
                            }

                            // 6. Минимальное количество ночей
                            if (result.notAvailableDatesByMinRent.contains(utcTimeMillis)) {
                                return SelectableType.RESTRICTED_MIN_DAY
                            }

                            // 7. Все остальные — доступны для выбора
                            return SelectableType.OPEN
                        }

                        private fun getYearSelectableType(year: Int): SelectableType {
                            return SelectableType.OPEN
                        }

                        // Gives the message for a flagged day, using the same priority as
                        // isSelectableDate. Departure-only and restricted check-in return early;
                        // the min-rent branch is the value of the if-expression, and an unflagged
                        // date yields an empty string.
                        override fun getDateErrorText(startDateMillis: Long?, dateInMillis: Long): String {
                            return if (startDateMillis == null) {
                                if (result.departureOnly.contains(dateInMillis)) {
                                    return resourcesProvider.getString(R.string.booking_error_departure_only_date)
                                }
                                if (result.restrictedCheckInDates.contains(dateInMillis)) {
                                    return resourcesProvider.getString(R.string.booking_error_restricted_check_in_date)
                                }
                                if (result.notAvailableDatesByMinRent.contains(dateInMillis)) {
                                    // The minimum number of nights is fetched from the interactor
                                    // for each date and passed both as the plural quantity and as
                                    // the format argument. For example, 3 yields the plural form
                                    // for three nights, inserted into booking_error_min_days_date.
                                    val minDays = bookingFilterInteractor.getMinDays(dateInMillis)
                                    resourcesProvider.getFormattedString(
                                        R.string.booking_error_min_days_date,
                                        resourcesProvider.getQuantityString(
                                            id = R.plurals.booking_nights_simple,
                                            quantity = minDays,
                                            minDays
                                        )
                                    )
                                } else {
                                    ""
                                }
                            } else {
                                // Minimum-stay violations take priority over restricted check-out,
                                // so a check-out-restricted date that is also too close to the
                                // start shows the minimum-nights message.
                                if (isWithinMinNights(startDateMillis, dateInMillis)) {
                                    val minDays = bookingFilterInteractor.getMinDays(dateInMillis)
                                    resourcesProvider.getFormattedString(
                                        R.string.booking_error_min_days_date,
                                        resourcesProvider.getQuantityString(
                                            id = R.plurals.booking_nights_simple,
                                            quantity = minDays,
                                            minDays
                                        )
                                    )
                                } else if (result.restrictedCheckOutDates.contains(dateInMillis)) {
                                    resourcesProvider.getString(R.string.booking_error_restricted_check_out_date)
                                } else ""
                            }
                        }

                        // Вспомогательная функция для проверки диапазонов
                        fun hasBlockedDateBetween(
                            blockedDates: List<Long>,
                            startDateMillis: Long,
                            dateInMillis: Long
                        ): Boolean {
                            // Takes the earliest blocked date at or after the start and reports
                            // whether it lies before the candidate. Example: blocked [5, 10],
                            // start 7 and candidate 12 give earliest 10, and 10 < 12 is true.
                            // Candidate 9 gives false, and no blocked date at or after the start
                            // also gives false.
                            return blockedDates
                                .filter { it >= startDateMillis }
                                .minOrNull()?.let { it < dateInMillis } ?: false
                        }

                        // Вспомогательная функция для минимального количества дней
                        private fun isWithinMinNights(selectedDate: Long, currentDate: Long): Boolean {
                            // Counts whole days from the selected start to the current date and
                            // compares them with the minimum looked up for the start date.
                            // Example: start at day 0, current at day 2 and a minimum of 3 give 2
                            // < 3, so true. Dates before the start give a negative difference and
                            // are also true.
                            val daysDiff = daysBetween(currentDate, selectedDate)
                            return daysDiff < bookingFilterInteractor.getMinDays(selectedDate)
                        }

                        // Вспомогательная функция для вычисления разницы в днях
                        private fun daysBetween(date1Millis: Long, date2Millis: Long): Long {
                            // Integer division truncates toward zero, so 1.9 days count as 1 and
                            // −0.5 days as 0.
                            return (date1Millis - date2Millis) / (1000 * 60 * 60 * 24)
                        }

                        // Check-out restrictions are reported before the range checks. A
                        // restricted check-out date therefore never comes out DISABLED here, even
                        // when a blocked date lies between it and the start.
                        private fun getSelectableTypeAfter(utcTimeMillis: Long, startDateMillis: Long): SelectableType {
                            // 1. Глобальные блокировки вместе с departureOnly
                            val allDisableDate = result.disableDates + result.departureOnly

                            // 2. Ограниченный выезд
                            if (result.restrictedCheckOutDates.contains(utcTimeMillis)) {
                                return SelectableType.RESTRICTED_CHECK_OUT
                            }

                            // 3. Запрещённые даты между start и end
                            if (hasBlockedDateBetween(allDisableDate, startDateMillis, utcTimeMillis)) {
                                return SelectableType.DISABLED
                            }

                            // 4. Не раньше start
                            if (utcTimeMillis >= startDateMillis) {
                                // Days on or after the start with no blocked date in between are
                                // open; the start day itself counts.
                                return SelectableType.OPEN
                            }

                            // 5. Всё остальное — запрещено
                            return SelectableType.DISABLED
                        }
                    },
                    selectAddress = address,
                    departureOnlyList = result.departureOnly,
                    restrictedCheckInDates = result.restrictedCheckInDates,
                    restrictedCheckOutDates = result.restrictedCheckOutDates,
                    notAvailableByMinDay = result.notAvailableDatesByMinRent,
                )
            }
        }
    }

    /**
     * Reloads the screen data only to get the list of guest groups, then sets every count to zero.
     * The groups and their other fields therefore come from the interactor rather than from
     * current state.
     */
    private fun clearFilters() {
        viewModelScope.launch {
            val options = bookingFilterInteractor.loadInitialScreenData(isBaseFilters, resetDates).options
            val emptyOptions = options.map { it.copy(count = 0) }
            // The cached price is kept while the computed night count and price are cleared;
            // saving is disabled because no range remains.
            updateState {
                copy(
                    options = emptyOptions,
                    priceInfo = PriceInfo(nightCount = null, price = null, cachePrice = priceInfo.cachePrice),
                    selectedDatesRange = null,
                    isButtonSaveEnabled = false,
                )
            }
            // The cleared selection is saved after the UI update: no dates, no guests and no
            // price.
            bookingFilterInteractor.saveGuestsAndDates(null, emptyMap())
            bookingFilterInteractor.savePrice(null)
        }
    }

    /**
     * The state is reset synchronously, before the coroutine starts, so the calendar and the save
     * button update immediately.
     */
    private fun clearSelectedDates() {
        mutableState.update {
            it.copy(
                priceInfo = PriceInfo(nightCount = null, price = null, cachePrice = it.priceInfo.cachePrice),
                selectedDatesRange = null,
                isButtonSaveEnabled = false,
                isValidation = false
            )
        }
        viewModelScope.launch {
            // Current guest counts are kept and saved with a null range, so only the dates are
            // forgotten in storage.
            val guests = state.value.options.associate { guest -> guest.id to guest.count }
            bookingFilterInteractor.saveGuestsAndDates(null, guests)
            bookingFilterInteractor.savePrice(null)
        }
    }

    /**
     * Runs only outside base-filter mode and only with a selected range; both are checked before
     * launching, so no coroutine starts that would do nothing.
     */
    private fun precalculate() {
        if (isBaseFilters) return
        if (state.value.selectedDatesRange == null) return
        viewModelScope.launch {
            // The range is read again inside the coroutine because state can change between the
            // launch and its execution.
            val dateRange = state.value.selectedDatesRange ?: return@launch
            // No quote is requested while all guest counts add up to zero or less.
            if (state.value.options.sumOf { it.count } <= 0) return@launch
            mutableState.update { it.copy(isProgress = true) }

            val selectedGuests = state.value.options.associate {
                it.id to it.count
            }
            // The selection is saved first; the precalculate call after it takes no arguments.
            bookingFilterInteractor.saveGuestsAndDates(dateRange, selectedGuests)
            val result = bookingFilterInteractor.precalculate()

            val error = result.exceptionOrNull()
            // Backend errors stop the progress indicator and show the mapped message; the previous
            // price stays in state.
            if (error is ZalrezoBackendException) {
                mutableState.update { state ->
                    state.copy(
                        isProgress = false
                    )
                }
                showError(error)
            } else {
                val priceQuote = result.valueOrNull()
                if (priceQuote != null) {
                    // The quote replaces night count, price and tempPrice, while cachePrice is
                    // carried over from the current state.
                    mutableState.update { state ->
                        state.copy(
                            priceInfo = PriceInfo(
                                nightCount = priceQuote.nightCount,
                                price = priceQuote.price,
                                tempPrice = priceQuote.tempPrice,
                                cachePrice = state.priceInfo.cachePrice
                            ),
                            isProgress = false
                        )
                    }
                } else {
                    // A missing quote without a backend error is wrapped in
                    // ZalrezoBackendException, with the returned error or a new
                    // NullPointerException as cause, so it goes through the same showError path.
                    val exception = error ?: NullPointerException()
                    val backendError = ZalrezoBackendException(cause = exception)
                    mutableState.update { state ->
                        state.copy(
                            isProgress = false
                        )
                    }
                    showError(backendError)
                }
            }
        }
    }

    private fun changeGuests(key: String, increment: Boolean) {
        // The adjustment runs inside update, so the new options and the save flag are computed
        // from the same snapshot; maxCountGuests from the loaded data caps the total.
        mutableState.update { state ->
            val resOptions = guestsCalculator.adjustGuests(
                key = key,
                options = state.options,
                maxGuests = state.maxCountGuests,
                isIncrement = increment,
            )
            state.copy(
                options = resOptions,
                isButtonSaveEnabled = canSearch(resOptions, state.selectedDatesRange)
            )
        }
        // Called after the update so that precalculate sees the new counts.
        precalculate()
    }

    /**
     * Decrements the children count through the adjuster with the global maxTotalGuests cap. It
     * then drops the age chip with the given id and clears the children group's error flag; other
     * groups pass through unchanged.
     */
    private fun removeChildAge(action: BookingFilterAction.RemoveChips) {
        var options = state.value.options
        options = guestsCalculator.adjustGuests(
            key = BookingGuestType.CHILDREN.id,
            options = options,
            maxGuests = GuestOptionsAdjuster.maxTotalGuests,
            isIncrement = false,
        ).map {
            if (it.id == BookingGuestType.CHILDREN.id) {
                val childOption = it.copy(
                    isError = false,
                    childrenAge = it.childrenAge.filter { child ->
                        child.id != action.id
                    }
                )
                childOption
            } else {
                it
            }
        }
        updateState { copy(options = options) }
    }

    /**
     * Validation stops at the first failure: missing range, missing address in base-filter mode,
     * zero guests, then too short a stay. The first two only raise the validation flag; the others
     * send a ShowError effect.
     */
    private fun savePrice() {
        if (state.value.selectedDatesRange == null) {
            isValidation()
            return
        }
        if (isBaseFilters && state.value.selectAddress == null) {
            isValidation()
            return
        }
        val countGuest = state.value.options.sumOf { it.count }
        if (countGuest == 0) {
            sendEvent(BookingEffect.ShowError(resourcesProvider.getString(R.string.booking_error_incorrect_count_guests)))
            return
        }
        // The stay length is the number of day starts returned for the range; the zero fallbacks
        // are not reached because the range was checked above.
        val days = DateUtils.listDayStarts(
            state.value.selectedDatesRange?.first ?: 0L,
            state.value.selectedDatesRange?.second ?: 0L
        ).size
        // Base filters need at least two days, whatever minDaysForRent is.
        if (isBaseFilters && days < 2) {
            sendEvent(BookingEffect.ShowError(resourcesProvider.getFormattedString(R.string.booking_error_incorrect_min_period, 2)))
            return
        }
        // Example: a range whose listDayStarts size is 3 with minDaysForRent 4 sends the
        // minimum-period error with 4.
        if (!isBaseFilters && days < state.value.minDaysForRent) {
            sendEvent(BookingEffect.ShowError(resourcesProvider.getFormattedString(R.string.booking_error_incorrect_min_period, state.value.minDaysForRent)))
            return
        }

        if (isBaseFilters) {
            viewModelScope.launch {
                // Values are read from state when the coroutine runs, so they reflect any changes
                // made after savePrice was called.
                val selectedAddress = state.value.selectAddress
                val selectedDateRange = state.value.selectedDatesRange
                val guests = state.value.options.associate { it.id to it.count }
                val result = bookingFilterInteractor.saveBaseFilters(selectedDateRange, selectedAddress, guests)
                val error = result.exceptionOrNull()
                // Backend errors show a message and stop here.
                if (error is ZalrezoBackendException) {
                    showError(error)
                    return@launch
                }

                // Navigates to the listing only when the save returned a value.
                val hasResult = result.valueOrNull() != null
                if (hasResult == true) {
                    sendEvent(BookingEffect.ShowBookingListing)
                }
            }
        } else {
            if (days >= state.value.minDaysForRent && state.value.selectedDatesRange != null) {
                // Hands the precalculated tempPrice together with the selected range back through
                // the Back effect.
                sendEvent(BookingEffect.Back(state.value.priceInfo.tempPrice, state.value.selectedDatesRange))
                return
            }
            sendEvent(BookingEffect.ShowError(resourcesProvider.getFormattedString(R.string.booking_error_incorrect_min_period, state.value.minDaysForRent)))
        }
    }

    /**
     * Sets the flag the UI uses for validation hints; the picker actions, ClearAddress and
     * clearSelectedDates reset it.
     */
    private fun isValidation() {
        updateState { copy(isValidation = true) }
    }

    /**
     * Increments children through the adjuster with the global cap and appends a chip for the
     * chosen age, clearing the children group's error flag. The new ChildrenAge is built from the
     * age value only.
     */
    private fun addChildAge(action: BookingFilterAction.SelectAge) {
        var options = state.value.options
        options = guestsCalculator.adjustGuests(
            key = BookingGuestType.CHILDREN.id,
            options = options,
            maxGuests = GuestOptionsAdjuster.maxTotalGuests,
            isIncrement = true,
        ).map {
            if (it.id == BookingGuestType.CHILDREN.id) {
                val newChildrenAge = it.childrenAge.toMutableList().apply {
                    add(ChildrenAge(value = action.childrenAge.value))
                }
                it.copy(isError = false, childrenAge = newChildrenAge)
            } else {
                it
            }
        }
        updateState { copy(options = options) }
    }

    /**
     * Range and save flag are updated atomically, and a null range disables saving; precalculate
     * then reads the new range from state.
     */
    private fun setRange(range: Pair<Long, Long>?) {
        mutableState.update { state ->
            state.copy(
                isButtonSaveEnabled = canSearch(state.options, range),
                selectedDatesRange = range
            )
        }
        precalculate()
    }
}
