/*
 * Drives a history screen by holding a RaltaVioHistoryState in a StateFlow that the UI reads,
 * while every user intent comes through handleAction. Dates come from
 * RaltaVioHistoryDateInteractor. Orders are fetched from VasRepository in pages of LIMIT, and
 * RaltaVioHistoryFormatter turns them into items. The pageIndex and totalCount fields carry paging
 * progress from one load to the next. Date, input and dialog intents only edit the state, and
 * loadHistory reads the filters from that state when it runs.
 */
package by.zalrezo.vas.ui.screen.raltavio.history

import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.vas.ui.screen.raltavio.history.data.RaltaVioHistoryDateInteractor
import by.zalrezo.vas.ui.screen.raltavio.history.data.RaltaVioHistoryFormatter
import by.zalrezo.vas.ui.screen.raltavio.history.uidata.RaltaVioHistoryDateType
import by.zalrezo.vasapi.repository.vas.VasRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import raltavio.history.intent.HistoryIntent
import raltavio.history.intent.RaltaVioHistoryState

internal class RaltaVioHistoryViewModel(
    private val raltaVioHistoryDateInteractor: RaltaVioHistoryDateInteractor,
    private val raltaVioHistoryFormatter: RaltaVioHistoryFormatter,
    private val vasRepository: VasRepository,
    private val dispatchersProvider: DispatcherProvider
) : BaseViewModel() {

    /**
     * All writes go through update on this private flow, and the UI only sees the read-only view.
     */
    private val mutableState = MutableStateFlow(RaltaVioHistoryState())
    internal val state = mutableState.asStateFlow()

    companion object {
        private const val LIMIT = 15
    }

    /**
     * Counts the pages loaded since the last reset. The request offset is pageIndex * LIMIT, so
     * the third page starts at 30.
     */
    private var pageIndex = 0
    /**
     * Holds the total from the last successful response, or 0 when it is absent.
     */
    private var totalCount = 0

    internal fun handleAction(action: HistoryIntent) {
        when (action) {
            HistoryIntent.Init -> init()
            is HistoryIntent.LoadHistory -> loadHistory(action.updatePage)
            is HistoryIntent.AdvertIdInput -> updateInput(action.input)
            is HistoryIntent.OpenDatePickerDialog -> selectDateType(action.type)
            HistoryIntent.CloseDatePickerDialog -> reset()
            is HistoryIntent.ConfirmNewDate -> confirmNewDate(action.date, action.type)
            // Clears the empty flag and turns the filter back on so the user can search again.
            HistoryIntent.BackEmpty -> showError()
            is HistoryIntent.BackError -> retry(action.attempt)
            // The screen opens the advert itself; nothing changes in the state.
            is HistoryIntent.OpenAdvertById -> Unit
        }
    }

    private fun init() {
        scope.launch {
            // Dates come from the interactor inside the coroutine, so the state changes only after
            // all three values are ready.
            val pair = raltaVioHistoryDateInteractor.getInitialDates()
            val yearRange = raltaVioHistoryDateInteractor.getYearRange()
            val todayMillis = raltaVioHistoryDateInteractor.getNextDayMillis()
            // Replaces the whole state, not only the date fields
            mutableState.update {
                RaltaVioHistoryState(
                    startDate = pair.first,
                    endDate = pair.second,
                    yearRange = yearRange,
                    todayMillis = todayMillis
                )
            }
        }
    }

    fun updateInput(input: String) {
        // Any non-empty text marks the filter as changed. Clearing the text sets it back to false,
        // even if the dates were changed earlier.
        mutableState.update { it.copy(adId = input, initialDataChanged = input != "") }
    }

    fun confirmNewDate(date: Long, type: RaltaVioHistoryDateType) {
        scope.launch {
            // Each branch compares the picked millis only with its own initial date. Picking the
            // initial start date again sets initialDataChanged to false, even if the end date
            // still differs.
            val pair = raltaVioHistoryDateInteractor.getInitialDates()
            when (type) {
                RaltaVioHistoryDateType.START ->
                    mutableState.update {
                        it.copy(
                            datePickerDialog = null,
                            startDate = raltaVioHistoryDateInteractor.getDateFromMillis(date),
                            initialDataChanged = date != pair.first.dateMillis
                        )
                    }

                RaltaVioHistoryDateType.END ->
                    mutableState.update {
                        it.copy(
                            datePickerDialog = null,
                            endDate = raltaVioHistoryDateInteractor.getDateFromMillis(date),
                            initialDataChanged = date != pair.second.dateMillis
                        )
                    }
            }
        }
    }

    fun selectDateType(type: RaltaVioHistoryDateType) {
        mutableState.update { it.copy(datePickerDialog = type) }
    }

    fun loadHistory(updatePage: Boolean) {
        scope.launch {
            // Request parameters and existing items are taken from the state before the loading flags are set
            val currentData = mutableState.value
            // While a load is in progress, another call does nothing, so the same page is not
            // requested twice.
            if (currentData.loading) return@launch
            // A new search starts again at offset 0 and clears the items. The formatter then gets
            // false for the append flag.
            if (updatePage) {
                pageIndex = 0
                mutableState.update {
                    it.copy(
                        items = emptyList(),
                        loading = true,
                        error = false,
                        filterEnabled = false
                    )
                }
            } else {
                mutableState.update { it.copy(loading = true, filterEnabled = false, error = false) }
            }
            // The repository call and result handling run on the io dispatcher.
            withContext(dispatchersProvider.io) {
                val historyData = vasRepository.getFilteredOrdersForRaltaVio(
                    currentData.startDate.dateString,
                    currentData.endDate.dateString,
                    currentData.adId.toLongOrNull(),
                    pageIndex * LIMIT,
                    LIMIT
                ).mapCatching { historyResponse ->
                    totalCount = historyResponse.total ?: 0
                    // A null order list counts as an empty page. Any exception thrown in these
                    // mapCatching blocks becomes a failure of the result.
                    historyResponse.orders.orEmpty()
                }.mapCatching { orders ->
                    raltaVioHistoryFormatter.format(orders, currentData.items, !updatePage)
                }
                // Only backend exceptions are logged, but every failure clears loading and shows
                // the error.
                historyData.exceptionOrNull()?.let { error ->
                    (error as? ZalrezoBackendException)?.let { ErrorLogger.log(it) }
                    mutableState.update {
                        it.copy(loading = false, filterEnabled = true, error = true)
                    }
                }
                historyData.getOrNull()?.let {
                    // The page counter moves forward on every success, including an empty one.
                    pageIndex++
                    if (it.isEmpty()) {
                        // An empty result keeps the items and canLoadMore as they were.
                        mutableState.update { state -> state.copy(loading = false, empty = true) }
                    } else {
                        mutableState.update { state ->
                            state.copy(
                                items = it,
                                loading = false,
                                canLoadMore = pageIndex * LIMIT < totalCount
                            )
                        }
                    }
                }
            }
        }
    }

    fun showError() {
        mutableState.update { it.copy(empty = false, filterEnabled = true) }
    }

    fun retry(attempt: Int) {
        // The first retry raises attempt to 1 and reloads without clearing the items. Any later
        // retry calls init, which rebuilds the whole state.
        if (attempt == 0) {
            mutableState.update { it.copy(attempt = attempt + 1) }
            loadHistory(false)
        } else {
            init()
        }
    }

    fun reset() {
        // Only closes the date dialog, while the dates stay as they are.
        mutableState.update { it.copy(datePickerDialog = null) }
    }
}
