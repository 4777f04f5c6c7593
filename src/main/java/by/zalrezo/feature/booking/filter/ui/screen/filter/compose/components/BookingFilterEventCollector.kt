/*
 * Turns each one-shot BookingEffect from a flow into a UI reaction. It can open the calendar or
 * address sheet through the boolean setters, hand the price and date range back to the caller, or
 * queue a snackbar. It keeps no state of its own, and every change goes through callbacks the
 * screen supplies.
 */
package by.zalrezo.feature.booking.filter.ui.screen.filter.compose.components

import androidx.compose.material3.SnackbarHostState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import app.booking3.BookingEffect

internal class BookingFilterEventCollector(
    private val onUpdatePrice: (Long?, Pair<Long, Long>?) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val onUpdateBaseFilters: (() -> Unit)?,
    private val showDialog: (Boolean) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val showDialogChildrenSelect: (Boolean) -> Unit,
    private val showDialogAddressSelect: (Boolean) -> Unit,
) : FlowCollector<BookingEffect> {

    override suspend fun emit(value: BookingEffect) {
        when (value) {
            BookingEffect.ShowCalendarEvent -> showDialog(true)
            is BookingEffect.Back -> {
                onUpdatePrice(
                    /* price = */ value.price,
                    /* selectedDatesRange = */ value.selectedDatesRange
                )
            }

            is BookingEffect.ShowError -> {
                // showSnackbar suspends until the snackbar is dismissed, so it runs in a separate
                // coroutine and emit returns at once, letting later effects be collected while the
                // message is still visible.
                coroutineScope.launch { BookingFilterSnackbarEffect(snackbarHostState, value).run() }
            }

            BookingEffect.ShowSuggestSelectDialog -> showDialogAddressSelect(true)
            // When no callback was supplied, this effect is ignored.
            BookingEffect.ShowBookingListing -> onUpdateBaseFilters?.invoke()
        }
    }
}
