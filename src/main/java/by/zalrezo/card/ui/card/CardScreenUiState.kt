/*
 * Immutable snapshot of everything the card screen shows, replaced through copy by the extension
 * functions; the button ids are the ones CardForm matches on.
 */
package by.zalrezo.card.ui.card

import formfield.ButtonField
import formfield.Snackbar as Snackbar2

data class CardScreenUiState(
    val requestDetails: ButtonField = ButtonField(id = "button_request_details"),
    val cardDetailsRequestUiState: CardDetailsRequestUiState? = null,
    val cardDetailsUiState: CardDetailsUiState? = null,
    val modalBottomSheet: ModalBottomSheet? = null,
    val retry: ButtonField = ButtonField(id = "button_retry"),
    val snackbar: Snackbar2? = null,
    val progress: Boolean = false,
    val error: Throwable? = null,
)
