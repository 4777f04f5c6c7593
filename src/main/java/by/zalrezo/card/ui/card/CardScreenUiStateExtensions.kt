/*
 * Helpers that each return a changed copy of CardScreenUiState, applied inside state.update by
 * CardForm.
 */
package by.zalrezo.card.ui.card

import formfield.InputTextField

fun CardScreenUiState.updateTextField(textField: InputTextField): CardScreenUiState {
    return when (textField.id) {
        "input_phone_number" -> {
            // Text edits are dropped while no details request is open, since there is nowhere to
            // store them.
            cardDetailsRequestUiState
                ?.copy(phone = textField)
                ?.let { copy(cardDetailsRequestUiState = it) }
                ?: this
        }
        "input_sms" -> {
            cardDetailsRequestUiState
                ?.copy(sms = textField)
                ?.let { copy(cardDetailsRequestUiState = it) }
                ?: this
        }
        else -> this
    }
}

fun CardScreenUiState.clearCardDetails(): CardScreenUiState {
    // Only the bottom sheet is hidden; the request and card details stay as they were.
    return copy(modalBottomSheet = null)
}

fun CardScreenUiState.resetCardDetailsRequest() = copy(
    cardDetailsRequestUiState = CardDetailsRequestUiState()
)

fun CardScreenUiState.withError(error: Throwable) = copy(
    progress = false,
    error = error,
)

fun CardScreenUiState.withProgress(show: Boolean) = copy(
    progress = show,
    error = if (show) null else this.error
)

fun CardScreenUiState.withModalBottomSheet(modalBottomSheet: ModalBottomSheet) =
    copy(modalBottomSheet = modalBottomSheet)
