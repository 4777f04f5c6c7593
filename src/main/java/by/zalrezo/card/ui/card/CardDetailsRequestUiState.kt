/*
 * Initial state for a phone-and-SMS code request form: only the phone input and get-code button
 * start visible, while the SMS input, retry and accept buttons start hidden.
 */
package by.zalrezo.card.ui.card

import formfield.ButtonField
import formfield.InputTextField

data class CardDetailsRequestUiState(
    val phone: InputTextField = InputTextField(
        id = "input_phone_number",
    ),
    val sms: InputTextField = InputTextField(
        id = "input_sms",
        visible = false,
    ),
    val getCode: ButtonField = ButtonField(
        id = "button_get_code",
    ),
    val retrySms: ButtonField = ButtonField(
        id = "button_retry_sms",
        visible = false,
    ),
    val acceptCode: ButtonField = ButtonField(
        id = "button_accept_code",
        visible = false,
    ),
    val secondsRetrySms: Long = 0,
)
