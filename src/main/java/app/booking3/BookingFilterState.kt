/*
 * Holds the booking filter screen's whole state: guest groups, the picked date range, blocked and
 * restricted dates, the price, the address and the validation flag. As an immutable data class, it
 * is changed only by making a new instance, such as with copy().
 */
package app.booking3

import suggest.AddressSuggest
import androidx.compose.runtime.Immutable
import mvi.ViewState
import datepicker.SelectableDates

/**
 * Marked stable for Compose even though it holds List fields, so equal states can let
 * recomposition be skipped.
 */
@Immutable
public data class BookingFilterState(
    val options: List<GuestGroup>,
    val disableDates: List<Long>,
    val selectedDatesRange: Pair<Long, Long>? = null,
    val isButtonSaveEnabled: Boolean,
    val maxCountGuests: Int,
    val minDaysForRent: Int,
    val isProgress: Boolean = false,
    val priceInfo: PriceInfo,
    val selectChildrenSelectData: GuestGroup? = null,
    val departureOnlyList: List<Long> = emptyList(),
    val restrictedCheckInDates: List<Long> = emptyList(),
    val restrictedCheckOutDates: List<Long> = emptyList(),
    val notAvailableByMinDay: List<Long> = emptyList(),
    val selectableDates: SelectableDates,
    val selectAddress: AddressSuggest? = null,
    val isValidation:Boolean = false,
) : ViewState() {

    companion object {
        /**
         * Starting state with no guests, no dates and save disabled, but a two-day minimum stay;
         * the anonymous SelectableDates overrides nothing, so it keeps whatever defaults the
         * interface gives.
         */
        val DEFAULT = BookingFilterState(
            options = emptyList(),
            disableDates = emptyList(),
            isButtonSaveEnabled = false,
            maxCountGuests = 0,
            minDaysForRent = 2,
            isProgress = false,
            priceInfo = PriceInfo(cachePrice = "0 р"),
            departureOnlyList = emptyList(),
            restrictedCheckInDates = emptyList(),
            restrictedCheckOutDates = emptyList(),
            notAvailableByMinDay = emptyList(),
            selectableDates = object : SelectableDates {

            },
            selectAddress = null,
            isValidation = false,
        )
    }
}
