/*
 * Holds the card screen's state in a state flow and turns UI events into state changes or one-off
 * routes on a shared flow. handleEvent sends text, button and link events to their handlers. Those
 * handlers may emit Refresh, RequestCode, RetrySms or OpenUrl for a collector to act on.
 * setProgress and showError are called from outside to show loading and failures. The phone field
 * is validated before a code is requested.
 */
package by.zalrezo.card.ui.card

import by.zalrezo.resources.R
import formfield.FormField
import formfield.InputTextField
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.navigation2.OpenUrl
import app.navigation2.Route
import app.resources.StringProvider
import routes.Refresh
import routes.RequestCode
import routes.RetrySms
import events.ButtonClickEvent
import events.ZalrezoCardIssueSuccess
import events.ModalBottomSheetClose
import events.ModalBottomSheetClosed
import events.TextChangeEvent
import events.UiEvent
import events.UrlClickEvent
import validation2.Validators

class CardForm(
    private val resources: StringProvider
) {

    /**
     * Starts with progress set, so the screen shows loading until setProgress(false) or showError
     * is called.
     */
    val state = MutableStateFlow(createInitialState())

    /**
     * With no replay, routes emitted while nothing collects are lost; the one-slot buffer lets an
     * emit finish without waiting for a slow collector.
     */
    val events = MutableSharedFlow<Route>(extraBufferCapacity = 1)

    fun setProgress(show: Boolean) {
        state.update { state ->
            state.withProgress(show)
        }
    }

    fun showError(error: Throwable) {
        state.update { state ->
            state.withError(error)
        }
    }

    fun createInitialState(): CardScreenUiState =
        CardScreenUiState().copy(
            progress = true
        )

    suspend fun handleEvent(event: UiEvent) {
        when (event) {
            is TextChangeEvent -> handleTextChange(event)
            is ButtonClickEvent -> handleButtonClick(event)
            is UrlClickEvent -> handleLinkEvent(event)
            is ModalBottomSheetClose, ModalBottomSheetClosed -> state.update { state ->
                state.clearCardDetails()
            }

            is ZalrezoCardIssueSuccess -> {
                events.emit(Refresh)
            }

            else -> Unit
        }
    }

    suspend fun requestCode() {
        val currentState = state.value
        // Does nothing unless a details request is open, which the button_request_details click
        // creates.
        val cardDetails = currentState.cardDetailsRequestUiState ?: return

        val phone = validateField(cardDetails.phone)
        if (phone.error.isNullOrEmpty()) {
            // The entered number is sent with the country calling code in front
            val phoneNumber = "375" + phone.value
            events.emit(RequestCode(phoneNumber))
        } else {
            // An invalid number is written back with its error text so the field can show it, and
            // no route is emitted.
            state.update { state -> state.updateTextField(phone) }
        }
    }

    suspend fun handleButtonClick(buttonClickEvent: ButtonClickEvent) {
        when (buttonClickEvent.button.id) {
            "button_retry" -> {
                events.emit(Refresh)
            }

            "button_request_details" -> {
                state.update { state -> state.resetCardDetailsRequest() }
            }

            "button_get_code" -> {
                requestCode()
            }

            "button_retry_sms" -> {
                events.emit(RetrySms)
            }
        }
    }

    fun handleTextChange(textChangeEvent: TextChangeEvent) {
        state.update { state -> state.updateTextField(textChangeEvent.textField) }
    }

    suspend fun handleLinkEvent(event: UrlClickEvent) {
        // The replenish-info marker opens a bottom sheet in place; every other URL is passed to
        // the collector to open.
        when (event.url) {
            "OPEN_ZALREZO_REPLENISH_INFO" -> {
                state.update { state -> state.withModalBottomSheet(ModalBottomSheet.ReplenishInfo) }
            }

            else -> {
                events.emit(OpenUrl(event.url))
            }
        }
    }

    /**
     * Only the input_phone_number text field is checked. Empty gives one message and a value
     * Validators rejects gives another; any other field, or null, comes back unchanged.
     */
    fun <T : FormField?> validateField(field: T): T {
        val result = when {
            field is InputTextField -> when {
                field.id == "input_phone_number" -> when {
                    field.isEmpty -> field.copy(error = resources.getString(R.string.kufcard_phone_number_error_empty))
                    !Validators.isValidPhone(field.value) -> field.copy(error = resources.getString(R.string.kufcard_phone_number_error))
                    else -> field
                }

                else -> field
            }

            else -> field
        }

        // The when branches widen the type, so the result is cast back to T, and the original
        // field is returned if the cast fails.
        @Suppress("UNCHECKED_CAST")
        return result as? T ?: field
    }
}
