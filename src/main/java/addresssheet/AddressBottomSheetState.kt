package addresssheet

import mvi.ViewState
import suggest.AddressSuggest

/**
 * State of the booking address bottom sheet: the suggestions of the last successful query and
 * whether the last query failed.
 */
data class AddressBottomSheetState(
    val suggests: List<AddressSuggest>,
    val isNeedShowError: Boolean,
) : ViewState() {
    companion object {
        /** No suggestions yet and no error. */
        fun initial(): AddressBottomSheetState = AddressBottomSheetState(emptyList(), false)
    }
}
