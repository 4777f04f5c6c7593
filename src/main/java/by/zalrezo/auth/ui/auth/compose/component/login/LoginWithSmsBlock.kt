/*
 * Renders a phone-number input with two buttons: one sends the number for SMS login, the other
 * switches to email login. The typed number lives in saveable state. A validator result and a
 * button-enabled flag are derived from that number, and both drive the input's error display and
 * the send button. The keyboard's Send key and the send button run one shared action, so both
 * follow the same gating. While loading, the input and the email button are disabled and the send
 * button shows its loading state.
 */
package by.zalrezo.auth.ui.auth.compose.component.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import buttons.ZalrezoButtonNew
import button.ButtonSize
import button.zalrezoOutlineAccentBlueButtonColors
import by.zalrezo.compose.ui.theme.widgets.ZalrezoPhoneInput
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoMaxWidthDivider as KufarDivider
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import app.validators.resolve
import app.validation4.PhoneValidator

@Composable
fun LoginScreenLoginWithSmsBlock(
    isLoading: Boolean,
    onLoginBySmsClicked: (String) -> Unit,
    onChangeToLoginByEmailClicked: () -> Unit,
    onInputUpdated: () -> Unit,
) {
    // May be null, which is why every hide call uses ?. and simply skips hiding when no controller
    // is present.
    val keyboardController = LocalSoftwareKeyboardController.current

    // rememberSaveable keeps the entered number across configuration changes; it starts empty.
    val phone = rememberSaveable { mutableStateOf("") }

    val phoneValidator = remember { PhoneValidator() }
    // Validation re-runs only when phone.value, the state read inside, changes; a null result
    // means no error, as the isError argument below shows.
    val phoneValidation by remember {
        derivedStateOf {
            phoneValidator.validate(phone.value, ignoreEmpty = true)
        }
    }
    // Keyed on phone.value, so a fresh derived state is created for each new number.
    val isSendViaSmsButtonEnabled by remember(phone.value) {
        derivedStateOf {
            // Any non-null validation result disables the button. Otherwise the number must be
            // non-empty: with an empty field and a null result, the button stays disabled.
            phoneValidation?.let { false } ?: phone.value.isNotEmpty()
        }
    }

    // Created once and kept for the whole composition.
    val action by remember {
        // The keyboard is hidden on every call, even when nothing is sent.
        mutableStateOf<() -> Unit>({
            keyboardController?.hide()

            // Gating on the enabled flag means the IME Send key cannot submit a number that the
            // disabled button would refuse.
            if (isSendViaSmsButtonEnabled) {
                onLoginBySmsClicked(phone.value)
            }
        })
    }

    Column {
        // Each edit stores the new text and then notifies onInputUpdated. The error text and error
        // flag both come from the derived validation result.
        ZalrezoPhoneInput(
            modifier = Modifier
                .fillMaxWidth(),
            value = phone.value,
            errorText = phoneValidation.resolve(),
            isError = phoneValidation != null,
            label = stringResource(R.string.signup_login_phone_number),
            helperText = stringResource(R.string.signup_login_phone_number_caption),
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(
                onSend = {
                    action()
                },
            ),
            enabled = !isLoading,
            onValueChange = {
                phone.value = it
                onInputUpdated()
            },
        )

        KufarSpacer(Modifier.height(24.dp))

        // Enabled by the derived flag, and it shares the same action as the keyboard Send key.
        ZalrezoButtonNew(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("loginSmsButton"),
            text = stringResource(R.string.signup_login_phone_sms),
            size = ButtonSize.Large,
            enabled = isSendViaSmsButtonEnabled,
            loading = isLoading,
            onClick = action,
        )

        KufarDivider(Modifier.padding(vertical = 12.dp))

        // Disabled while loading. It hides the keyboard before switching to email login.
        ZalrezoButtonNew(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("loginSmsToEmailButton"),
            text = stringResource(R.string.signup_login_phone_login_via_email),
            size = ButtonSize.Large,
            colors = zalrezoOutlineAccentBlueButtonColors(),
            enabled = !isLoading,
            onClick = {
                keyboardController?.hide()
                onChangeToLoginByEmailClicked()
            },
        )
    }
}
