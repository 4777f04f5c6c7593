/*
 * Holds the state of a booking search filter screen and turns each user action into a state update
 * or a one-off effect. Actions enter through processAction, which either edits the single
 * BaseFilterScreenState held in mutableState through pure companion functions or sends effects
 * into the buffered eventChannel. The where, when and guests sections open one at a time, and each
 * step advances to the next section. Only once an address and a date range are both present does
 * the flow write search history and the saved filters, then emit ShowResult on success.
 */
package by.zalrezo.feature.booking.filter.ui.screen.base

import by.zalrezo.booking.datasource.cache.model.BookingGuestType
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.feature.booking.filter.data.models.AddressResult
import by.zalrezo.feature.booking.filter.data.usecases.base.GetBaseFiltersSavedDataUseCase
import by.zalrezo.feature.booking.filter.data.usecases.base.GetPopularCitiesUseCase
import by.zalrezo.feature.booking.filter.data.usecases.base.SaveSearchHistoryUseCase
import by.zalrezo.feature.booking.filter.data.usecases.listing.SaveBaseFiltersUseCase
import by.zalrezo.feature.booking.filter.ui.screen.base.composables.models.FilterExpandedState
import booking.filter.state.BaseFilterScreenState
import booking.filter.state.CurrentAddress
import booking.filter.state.FilterAction
import booking.filter.state.FilterEffect
import booking.filter.state.Guests
import booking.filter.state.PopularCity
import booking.filter.state.When
import booking.filter.state.Where
import app.booking.BookingDateFormatter
import app.booking.GuestSummaryFormatter
import java.time.LocalDate
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import models.SavedFilters

@Suppress("LongParameterList")
internal class BaseFiltersViewModel(
    private val getPopularCitiesUseCase: GetPopularCitiesUseCase,
    private val saveBaseFiltersUseCase: SaveBaseFiltersUseCase,
    private val saveSearchHistoryUseCase: SaveSearchHistoryUseCase,
    private val getBaseFiltersSavedDataUseCase: GetBaseFiltersSavedDataUseCase,
    private val rangeDateFormatter: BookingDateFormatter,
    private val guestFormater: GuestSummaryFormatter,
) : BaseComposeViewModel<BaseFilterScreenState, FilterAction, FilterEffect>() {
    /**
     * Starts from DEFAULT; the Initial action replaces it with loaded or passed-in data.
     */
    override val mutableState = MutableStateFlow(BaseFilterScreenState.DEFAULT)
    /**
     * Buffered, so effects sent while nothing is collecting are held until the buffer fills
     * instead of suspending the sender at once.
     */
    override val eventChannel = Channel<FilterEffect>(capacity = Channel.BUFFERED)

    /**
     * Each branch runs to completion before returning, and every state change goes through
     * updateState with a companion function that receives the current state as its receiver.
     */
    override suspend fun processAction(action: FilterAction) =
        when (action) {
            is FilterAction.Initial -> loadInitialData(action.addressResult)
            is FilterAction.SelectPopularCity -> selectCity(action.id)
            is FilterAction.SelectRangeDate -> setDateRange(action.from, action.to)
            is FilterAction.UpdateGuests -> changeGuestCount(action.guestId, action.newValue)
            is FilterAction.CardClick -> updateState { updateCurrentState(action, this) }

            FilterAction.Show -> navigateBack()
            FilterAction.Clear -> resetFilters()
            FilterAction.SearchAddress -> sendEvent(FilterEffect.ShowSearchAddress)
            FilterAction.Close -> sendEvent(FilterEffect.Close)
            FilterAction.ClearAddress -> clearDates()
        }

    /**
     * An address handed back from the address search is merged into the existing state, and
     * popular cities and saved data are not reloaded. Only a fresh start with no address fetches
     * both, and then the earlier state is replaced wholesale.
     */
    private suspend fun loadInitialData(addressResult: AddressResult?) =
        if (addressResult != null) {
            applyAddress(addressResult)
        } else {
            val cities = getPopularCitiesUseCase.invoke()
            val lastSavedData = getBaseFiltersSavedDataUseCase.invoke()
            updateState { applyInitialData(cities, lastSavedData, this) }
        }

    // Expands the next section, or saves the filters once address and dates are set.
    private suspend fun navigateBack() =
        when (state.value.currentState) {
            // Show works as a "next" button: NONE goes to WHERE, WHERE to WHEN and WHEN to GUESTS.
            FilterExpandedState.NONE -> updateState { expandWhere(this) }
            FilterExpandedState.WHERE -> updateState { expandWhen(this) }
            FilterExpandedState.WHEN -> updateState { expandGuests(this) }
            FilterExpandedState.GUESTS -> {
                when {
                    // Missing fields are checked in screen order. For example, pressing Show on
                    // GUESTS with an address set but no dates reopens WHEN and does not save.
                    state.value.where.selectAddress == null -> updateState { showWhereSection(this) }
                    state.value.whenData.selectedDates == null -> updateState { showWhenSection(this) }
                    else -> saveFilters()
                }
            }
        }

    /**
     * An unknown id gives a null city, and setWhereSelection then still stores a CurrentAddress
     * built from empty name and tag, so the address counts as set for navigateBack.
     */
    private fun selectCity(cityId: Int) {
        val selectedCity = state.value.where.popularCities.firstOrNull { it.id == cityId }
        updateState { setWhereSelection(selectedCity, this) }
    }

    private fun applyAddress(addressResult: AddressResult) {
        // Guests and dates are read before the single updateState, so the merge is based on the
        // state as it was when the address result arrived.
        val currentWhen = state.value.whenData
        val currentGuests = state.value.guest
        val guestPalsItems = state.value.guest.rangeItems
        // Dates count only with both ends set, as in setDateRange.
        val selectedDates = addressResult.selectedDates?.let { (from, to) -> if (from != null && to != null) from to to else null }

        // Stays null when the result has no complete date range, and applyAddressResult then keeps
        // the current whenData.
        val newWhenValue =
            selectedDates?.let {
                currentWhen.copy(
                    selectedDates = it,
                    selectedDatesFormat = rangeDateFormatter.formatRange(it.first, it.second),
                    nightCountFormat = rangeDateFormatter.formatNights(it.first, it.second),
                )
            }

        val newGuestsValue =
            if (addressResult.guests != null) {
                // Each existing guest row takes its count from the result map by id. Rows whose id
                // is missing from the map drop to 0, and ids in the map with no matching row are
                // ignored.
                val updatedItems =
                    guestPalsItems.map { guest ->
                        guest.copy(count = addressResult.guests[guest.id] ?: 0)
                    }
                currentGuests.copy(
                    rangeItems = updatedItems,
                    guestsFormat = guestFormater.formatGuestsSummary(updatedItems.associate { BookingGuestType.fromId(it.id).filteredIndex to it.count }),
                )
            } else {
                val initialDefaultItems =
                    guestPalsItems.map { item ->
                        val isAdult = item.id == BookingGuestType.ADULTS.id
                        item.copy(count = if (isAdult) 2 else 0)
                    }
                currentGuests.copy(rangeItems = initialDefaultItems)
            }

        updateState { applyAddressResult(addressResult, newWhenValue, newGuestsValue, this) }
    }

    /**
     * A range counts only when both ends are present. If either is null, the date, its formatted
     * text and the night count are all cleared together. Either way the guests section is expanded
     * next.
     */
    private fun setDateRange(from: LocalDate?, to: LocalDate?) {
        val currentWhen = state.value.whenData
        val newValue =
            if (from != null && to != null) {
                currentWhen.copy(
                    selectedDates = from to to,
                    selectedDatesFormat = rangeDateFormatter.formatRange(from, to),
                    nightCountFormat = rangeDateFormatter.formatNights(from, to),
                )
            } else {
                currentWhen.copy(
                    selectedDates = null,
                    selectedDatesFormat = null,
                    nightCountFormat = null,
                )
            }

        updateState { expandGuestsWith(newValue, this) }
    }

    /**
     * The view model itself is passed in so the static companion function can reach guestFormater.
     */
    private fun changeGuestCount(
        guestId: String,
        newValue: Int,
    ) = updateState { updateGuestCount(this@BaseFiltersViewModel, guestId, newValue, this) }

    /**
     * The loading flag is set before reading the state, so the values saved are exactly what is on
     * screen when saving starts.
     */
    private suspend fun saveFilters() {
        updateState { showLoading(this) }

        val currentState = state.value
        val selectAddress = currentState.where.selectAddress
        val selectedDates = currentState.whenData.selectedDates
        // Keyed by raw guest id, unlike the summary formatter, which receives filteredIndex keys.
        val guests = currentState.guest.rangeItems.associate { it.id to it.count }

        // The search history is written first, and its result is not checked before the filters
        // are saved.
        saveSearchHistoryUseCase.invoke(
            address = selectAddress?.name,
            addressTag = selectAddress?.gtsu,
            selectedDates = selectedDates,
            guests = guests,
        )

        val result =
            saveBaseFiltersUseCase.saveFilters(
                address = selectAddress?.name,
                addressTag = selectAddress?.gtsu,
                selectDates = selectedDates,
                guests = guests,
            )

        // After a success the flag is set to true, so loading stays on while the result screen
        // opens. After a failure it returns to false and no effect is sent.
        if (result.isSuccess) sendEvent(FilterEffect.ShowResult)
        updateState { setLoading(result.isSuccess, this) }
    }

    private fun resetFilters() = updateState { resetSearchState(this) }

    private fun clearDates() = updateState { clearWhenValue(this) }

    companion object {
        /**
         * Returns to the where section with no address, an empty When and guests reset to 2 adults
         * and 0 for every other type. The guest summary text is cleared rather than recomputed.
         */
        private fun resetSearchState(state: BaseFilterScreenState): BaseFilterScreenState {
            return state.copy(
                currentState = FilterExpandedState.WHERE,
                where = state.where.copy(selectAddress = null),
                whenData = When(selectedDatesFormat = null),
                guest =
                    Guests(
                        rangeItems = state.guest.rangeItems.map { if (it.id == BookingGuestType.ADULTS.id) it.copy(count = 2) else it.copy(count = 0) },
                        guestsFormat = null,
                    ),
            )
        }

        private fun clearWhenValue(state: BaseFilterScreenState) = state.copy(where = state.where.copy(selectAddress = null))

        /**
         * Only called with a CardClick action; any other action would throw a ClassCastException
         * at the cast.
         */
        private fun updateCurrentState(
            data: FilterAction,
            state: BaseFilterScreenState,
        ) = state.copy(
            currentState = (data as FilterAction.CardClick).idClick,
        )

        private fun expandWhere(state: BaseFilterScreenState) = state.copy(currentState = FilterExpandedState.WHERE)

        private fun expandWhen(state: BaseFilterScreenState) = state.copy(currentState = FilterExpandedState.WHEN)

        private fun expandGuests(state: BaseFilterScreenState) = state.copy(currentState = FilterExpandedState.GUESTS)

        /**
         * Only the row with a matching id is changed; an unknown id leaves the counts as they
         * were, but the summary is still rebuilt. The result replaces only the guest part of the
         * state.
         */
        private fun updateGuestCount(
            viewModel: BaseFiltersViewModel,
            guestId: String,
            newValue: Int,
            state: BaseFilterScreenState,
        ): BaseFilterScreenState {
            val currentGuestValue = state.guest
            val updatedItems =
                state.guest.rangeItems.map { guest ->
                    if (guest.id == guestId) guest.copy(count = newValue) else guest
                }

            val countsById = updatedItems.associate { BookingGuestType.fromId(it.id).filteredIndex to it.count }

            val newGuestsFormat = viewModel.guestFormater.formatGuestsSummary(countsById)

            val newGuestValue =
                currentGuestValue.copy(
                    rangeItems = updatedItems,
                    guestsFormat = newGuestsFormat,
                )
            return state.copy(
                guest = newGuestValue,
            )
        }

        private fun showWhereSection(state: BaseFilterScreenState) = state.copy(currentState = FilterExpandedState.WHERE)

        private fun showWhenSection(state: BaseFilterScreenState) = state.copy(currentState = FilterExpandedState.WHEN)

        /**
         * The incoming state is ignored, and a fresh state is built with the where section open.
         * Missing saved dates fall back to an empty When. Missing saved guests give an empty row
         * list, so later UpdateGuests actions have no rows to change.
         */
        private fun applyInitialData(
            cities: List<PopularCity>,
            lastSavedData: SavedFilters,
            state: BaseFilterScreenState,
        ): BaseFilterScreenState {
            val where = Where(cities, lastSavedData.currentAddress)
            val whenData = lastSavedData.`when` ?: When()
            val guest = lastSavedData.guests ?: Guests(emptyList())
            return BaseFilterScreenState(FilterExpandedState.WHERE, where, whenData, guest)
        }

        private fun showLoading(state: BaseFilterScreenState) = state.copy(isLoading = true)

        private fun setLoading(
            isLoading: Boolean,
            state: BaseFilterScreenState,
        ) = state.copy(isLoading = isLoading)

        private fun setWhereSelection(
            selectedCity: PopularCity?,
            state: BaseFilterScreenState,
        ): BaseFilterScreenState {
            // Choosing a city overwrites any earlier address and moves the screen straight on to
            // the date section.
            val newSelectedCityValue =
                state.where.copy(
                    selectAddress = CurrentAddress(selectedCity?.fullName.orEmpty(), selectedCity?.gtsu.orEmpty()),
                )
            return state.copy(
                currentState = FilterExpandedState.WHEN,
                where = newSelectedCityValue,
            )
        }

        private fun expandGuestsWith(
            newValue: When,
            state: BaseFilterScreenState,
        ) = state.copy(
            currentState = FilterExpandedState.GUESTS,
            whenData = newValue,
        )

        /**
         * Applies the result of an address search to the state.
         */
        private fun applyAddressResult(
            addressResult: AddressResult,
            newWhenValue: When?,
            newGuestsValue: Guests,
            state: BaseFilterScreenState,
        ) = state.copy(
            currentState =
                if (addressResult.selectedDates == null) {
                    FilterExpandedState.WHEN
                } else {
                    FilterExpandedState.GUESTS
                },
            where =
                state.where.copy(
                    selectAddress =
                        CurrentAddress(
                            name = addressResult.address,
                            gtsu = addressResult.addressTag,
                        ),
                ),
            whenData = newWhenValue ?: state.whenData,
            guest = if (addressResult.guests == null) state.guest else newGuestsValue,
        )
    }
}
