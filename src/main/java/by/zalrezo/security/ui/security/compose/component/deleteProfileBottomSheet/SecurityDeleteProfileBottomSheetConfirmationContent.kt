/*
 * Shows the password confirmation step for deleting a profile: two message texts, a secure
 * password field, a "do not remove" button and a red remove button. The password lives in a text
 * field state, and derived states compute the length validator's error and whether submit is
 * allowed from it. An error passed in from outside is copied into local state and reported back
 * through onSpanErrorHandled. That copy is cleared on the next edit and, while set, is shown
 * instead of the validator's message. isLoading disables the field and the "do not remove" button
 * and puts the remove button into its loading look.
 */
package by.zalrezo.security.ui.security.compose.component.deleteProfileBottomSheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.ButtonSize
import button.zalrezoOutlineRedButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import androidx.compose.foundation.layout.fillMaxWidth
import by.zalrezo.compose.designsystem.widgets.inputs.ZalrezoSecureTextInputNewRaw
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.annotatedText as AnnotatedText
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString as toAnnotatedText
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.SpanContent
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import androidx.compose.foundation.text.input.rememberTextFieldState
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.validators.resolve
import textinput.kufarTextInputColors
import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.validation4.PasswordLengthValidator

@Composable
internal fun SecurityDeleteProfileBottomSheetConfirmationContent(
    passwordError: SpanContent?,
    isLoading: Boolean,
    onDoMotRemoveClick: () -> Unit,
    onRemoveProfileClick: (String) -> Unit,
    onSpanErrorHandled: () -> Unit
) {
    val passwordState = rememberTextFieldState()
    val passwordValidator = remember { PasswordLengthValidator() }
    // Keyed on passwordState so the derivation is rebuilt if the state object changes;
    // derivedStateOf reruns the validator only when the text it reads changes.
    val validationError = remember(passwordState) {
        derivedStateOf {
            passwordValidator.validate(passwordState.text.toString(), ignoreEmpty = true)
        }
    }
    // Both conditions must hold: for "   ", isNotBlank is false, so the button stays disabled
    // whatever the validator returns.
    val isSubmitEnabled = remember {
        derivedStateOf {
            validationError.value == null && passwordState.text.isNotBlank()
        }
    }
    // The local copy outlives the parent's value, which the parent may reset once
    // onSpanErrorHandled is called.
    var localPasswordError by remember { mutableStateOf<SpanContent?>(null) }

    // Takes over the error passed in from outside and reports it as consumed.
    LaunchedEffect(passwordError) {
        // A null value is skipped, so the parent resetting its error does not clear the local
        // copy; only an edit does.
        if (passwordError != null) {
            localPasswordError = passwordError
            onSpanErrorHandled()
        }
    }

    // Any edit of the password after the initial value clears the taken-over error.
    LaunchedEffect(Unit) {
        // drop(1) skips the value emitted when collection starts, so the error just taken over is
        // not cleared before the user types.
        snapshotFlow { passwordState.text.toString() }
            .drop(1)
            .onEach {
                localPasswordError = null
            }
            .launchIn(this)
    }

    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        AnnotatedText(
            text = stringResource(R.string.security_remove_profile_confirmation_message).toAnnotatedText(),
            style = KufarTheme.typography.body
        )

        KufarHeightSpacer(8.dp)

        ZalrezoTextNew(
            text = stringResource(R.string.security_remove_profile_confirmation_message_for_remove),
            style = KufarTheme.typography.body
        )

        KufarHeightSpacer(12.dp)

        // The local error, if set, takes priority over the validator's message.
        ZalrezoSecureTextInputNewRaw(
            state = passwordState,
            label = stringResource(R.string.security_remove_profile_confirmation_password_hint),
            colors = kufarTextInputColors(
                cursorColor = KufarTheme.colors.text.accent.green.base
            ),
            error = localPasswordError?.text
                ?: validationError.value.resolve(),
            enabled = !isLoading
        )

        KufarHeightSpacer(24.dp)

        ZalrezoButtonNewWithText(
            text = stringResource(R.string.security_remove_profile_confirmation_do_not_remove_action),
            size = ButtonSize.Large,
            onClick = onDoMotRemoveClick,
            enabled = !isLoading
        )

        KufarHeightSpacer(12.dp)

        // The current text is read at click time, not captured at composition.
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.security_remove_profile_confirmation_remove_action),
            size = ButtonSize.Large,
            onClick = {
                onRemoveProfileClick(passwordState.text.toString())
            },
            enabled = isSubmitEnabled.value,
            colors = zalrezoOutlineRedButtonColors(),
            loading = isLoading,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
