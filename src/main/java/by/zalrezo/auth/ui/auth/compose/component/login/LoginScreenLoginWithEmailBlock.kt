/*
 * Renders an email-or-phone and password login form. Typed text goes into state holders. From
 * them, a derived error and a derived enabled flag are computed. The keyboard's Done key and the
 * login button both run one shared click action, which checks the flag before passing both texts
 * upward. Login-field validation starts only after that field first gains focus, and the button
 * also needs the password field to have been focused. Loading disables the login field and the SMS
 * switch and puts the login button into its loading state.
 */
package by.zalrezo.auth.ui.auth.compose.component.login

import compose.widgets.dividers.ZalrezoHeightSpacer
import compose.widgets.dividers.ZalrezoSpacer
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import by.zalrezo.auth.ui.base.compose.PasswordInput
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsVerticalPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple
import by.zalrezo.resources.R
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.ButtonSize
import button.zalrezoOutlineBlackButtonColors
import card.AppCardBox as ZalrezoCardBox
import app.validators.resolve
import app.validation4.EmailOrPhoneValidator
import app.validation4.PasswordLengthValidator

/**
 * Callers receive the current login text on a forgotten-password click and both texts on a login
 * click; isLoading is the only input reflecting outside progress.
 */
@Composable
fun LoginScreenLoginWithEmailBlock(
    isLoading: Boolean,
    onForgetPasswordClick: (String) -> Unit,
    onLoginByEmailAndPasswordClicked: (String, String) -> Unit,
    onChangeToLoginBySmsClicked: () -> Unit,
    onInputUpdated: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // These saveable values restore typed text and the focused flag after recreation, while
    // passwordTouched uses plain remember and resets then.
    val emailState = rememberSaveable { mutableStateOf("") }
    val emailFocusedState = rememberSaveable { mutableStateOf(false) }
    val passwordState = rememberSaveable { mutableStateOf("") }
    val emailOrPhoneValidator = remember { EmailOrPhoneValidator() }
    val passwordLengthValidator = remember { PasswordLengthValidator() }
    // Starts false, so the login button stays disabled until the password field has received focus
    // at least once.
    val passwordTouched = remember { mutableStateOf(false) }
    // A non-null result counts as an error, both for the field's error text and for the enabled
    // check below.
    val errorText = remember {
        derivedStateOf {
            // Until the login field has had focus the result is null, so a fresh screen shows no
            // error.
            if (emailFocusedState.value) {
                emailOrPhoneValidator.validate(
                    emailState.value,
                    ignoreEmpty = true,
                )
            } else {
                null
            }
        }
    }
    // Recomputed on every login or password change, which also reports the input update
    val isEnabled = remember(emailState.value, passwordState.value) {
        derivedStateOf {
            // This call sits inside the derived calculation, so it fires whenever the value is
            // recomputed, not only when the result changes.
            onInputUpdated()
            // Example: a login that passes the validator, a password field that was focused and
            // the password "x" give true; clearing either field or a validator error gives false.
            errorText.value == null &&
                    emailState.value.isNotEmpty() &&
                    passwordTouched.value &&
                    passwordState.value.isNotEmpty()
        }
    }
    // Held in state so the Done key and the login button invoke the same lambda; it always clears
    // focus and hides the keyboard, then submits only if the form is enabled.
    val loginClickAction = remember {
        mutableStateOf(value = {
            focusManager.clearFocus()
            keyboardController?.hide()
            if (isEnabled.value) {
                onLoginByEmailAndPasswordClicked(
                    emailState.value,
                    passwordState.value,
                )
            }
        })
    }
    Column {
        ZalrezoTextInputSimple(
            modifier = Modifier.testTag("loginInput"),
            textFieldModifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    if (focusState.hasFocus) {
                        // Only gaining focus is recorded; losing focus leaves the flag set, so the
                        // error keeps showing after the user moves on.
                        emailFocusedState.value = true
                    }
                },
            value = emailState.value,
            label = stringResource(R.string.signup_email_or_phone_number),
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
            enabled = !isLoading,
            onValueChange = { emailState.value = it },
            errorText = errorText.value.resolve(),
        )
        ZalrezoHeightSpacer(height = 20.dp)
        // Focusing this field marks it as touched, which the enabled check requires, and Done
        // submits through the shared click action.
        PasswordInput(
            password = passwordState.value,
            label = stringResource(R.string.signup_password),
            validator = passwordLengthValidator,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    loginClickAction.value.invoke()
                },
            ),
            onChanged = { passwordState.value = it },
            onInputValid = {},
            onFocusChanged = { if (it) passwordTouched.value = true },
        )
        ZalrezoSpacer(modifier = Modifier.height(12.dp))
        // Passes the current login text so the forgotten-password flow can start from what was
        // typed; it stays clickable while loading.
        ZalrezoCardBox(
            modifier = Modifier
                .ignoreParentsHorizontalPadding(8.dp)
                .ignoreParentsVerticalPadding(4.dp),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
            enabled = true,
            onClick = {
                onForgetPasswordClick(emailState.value)
            },
        ) {
            Text(text = stringResource(id = R.string.signup_login_forget_password))
        }
        ZalrezoSpacer(modifier = Modifier.height(24.dp))
        // Enabled follows the derived flag alone; isLoading only drives the button's loading state
        // here.
        ZalrezoButtonNewWithText(
            modifier = Modifier.fillMaxWidth().testTag(tag = "loginEmailButton"),
            text = stringResource(R.string.signup_login_action),
            size = ButtonSize.Large,
            enabled = isEnabled.value,
            loading = isLoading,
            onClick = loginClickAction.value,
        )
        ZalrezoBackgroundSpacer(height = 12.dp)
        // Hides the keyboard and clears focus before switching to SMS login, and is disabled while
        // loading.
        ZalrezoButtonNewWithText(
            modifier = Modifier.fillMaxWidth().testTag(tag = "loginEmailToSmsButton"),
            text = stringResource(R.string.signup_login_email_login_via_sms_d),
            size = ButtonSize.Large,
            enabled = !isLoading,
            onClick = {
                keyboardController?.hide()
                focusManager.clearFocus()
                onChangeToLoginBySmsClicked()
            },
            colors = zalrezoOutlineBlackButtonColors(),
        )
    }
}
