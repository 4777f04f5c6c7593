/*
 * Builds a Compose change-password form with up to three password fields and a submit button, and
 * reports the three entered strings through onButtonClick. Field texts and validity flags live in
 * remembered MutableState holders. Two derivedStateOf values read those holders to produce the
 * repeat field's mismatch error and the button's enabled state, so every write from a field's
 * onChanged or onInputValid callback feeds both. The current-password field appears only when
 * newPasswordHints is null. Apart from the match check and the form check, the internal helpers
 * below only read or write one state value, often by delegating to each other.
 */
package app.changepassword

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import by.zalrezo.auth.ui.base.compose.PasswordInput
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import button.ButtonSize
import scaffold.ZalrezoScaffold as zalrezoScaffold
import scaffold.ToolbarNew as toolbarNew
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import card.AppCardColumn as ZalrezoCardColumn
import compose.widgets.dividers.ZalrezoHeightSpacer
import app.theme.tokens.ZalrezoTheme
import ui.typography.bold
import ui.typography.regular
import app.validation4.PasswordLengthValidator
import app.validation4.PasswordStrengthValidator

// Composable: Change password screen content
@Composable
fun ChangePasswordScreenContent(
    snackbarHostState: SnackbarHostState,
    newPasswordHints: String?,
    isUpdated: Boolean,
    onButtonClick: (
        currentPassword: String,
        newPassword: String,
        repeatedNewPassword: String
    ) -> Unit,
    onBackClick: () -> Unit
) {
    // The Next IME actions use this to move focus to the field below.
    val focusManager = LocalFocusManager.current
    // Can be null, so the submit paths use a safe call before hide().
    val keyboardController = LocalSoftwareKeyboardController.current
    // Captured by the remembered mismatch block to resolve the error string, so the context from
    // the first composition is the one used.
    val context = LocalContext.current

    // Remembered so the validator instances survive recomposition; the length validator is used
    // only on the current-password field.
    val passwordLengthValidator = remember { PasswordLengthValidator() }
    val passwordStrengthValidator = remember { PasswordStrengthValidator() }

    val currentPasswordText = remember { mutableStateOf("") }
    // When newPasswordHints is non-null, the current-password field is not shown, so this flag
    // starts true and isFormValid can pass. Otherwise it stays false until that field's validator
    // reports valid. Because the flag sits inside remember, only the first composition's
    // newPasswordHints sets it.
    val currentPasswordFlag = remember { mutableStateOf(newPasswordHints != null) }

    val newPasswordText = remember { mutableStateOf("") }
    // Only the new-password field's onInputValid callback writes this.
    val newPasswordFlag = remember { mutableStateOf(false) }

    // The repeat field has no validator or flag; its only check is equality with the new password.
    val repeatedPasswordText = remember { mutableStateOf("") }

    // Both text values are read inside the derivedStateOf block, so a change to either text
    // recomputes it. Example: new "abc1" with repeat "" gives the not-equal message, while both
    // empty gives null.
    val matchingPasswordError = remember {
        derivedStateOf {
            validatePasswordMatch(context, repeatedPasswordText, newPasswordText)
        }
    }

    // Recomputes when either flag, the repeat text or the mismatch state changes. Example: both
    // flags true and repeat "abc1" equal to new "abc1" gives true; changing repeat to "abc" gives
    // false through the non-null mismatch error.
    val isActionButtonEnabled = remember {
        derivedStateOf {
            isFormValid(
                currentPasswordFlag,
                newPasswordFlag,
                repeatedPasswordText,
                matchingPasswordError
            )
        }
    }

    // Only status bar insets are passed as content insets; the button adds navigation bar and
    // keyboard space itself.
    zalrezoScaffold(
        topBar = {
            toolbarNew(
                title = stringResource(R.string.signup_new_password),
                onButtonClick = onBackClick
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
        snackbarHostState = snackbarHostState,
        containerColor = ZalrezoTheme.colors.background.surface.primary
    ) { paddingValues ->
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // weight(1f) lets this scrolling block fill the space the button leaves, which keeps
            // the button at the bottom while the fields scroll. The scaffold's paddingValues apply
            // here, not on the outer column.
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
                    .padding(vertical = 16.dp)
                    .weight(1f)
            ) {
                zalrezoText(
                    stringResource(R.string.signup_new_password_title),
                    style = ZalrezoTheme.typography.title.bold()
                )
                ZalrezoHeightSpacer(8.dp)
                zalrezoText(
                    stringResource(R.string.signup_new_password_info),
                    style = ZalrezoTheme.typography.body.regular()
                )
                ZalrezoHeightSpacer(16.dp)
                ZalrezoCardColumn(
                    modifier = Modifier.fillMaxWidth(),
                    backgroundColor = ZalrezoTheme.colors.background.neutral.tertiary,
                    horizontalAlignment = Alignment.Start
                ) {
                    zalrezoText(stringResource(R.string.signup_new_password_hint))
                }
                ZalrezoHeightSpacer(24.dp)

                // Without a reset value the user has to confirm the current password first
                if (newPasswordHints == null) {
                    // Its validator result reaches currentPasswordFlag through onInputValid, the
                    // only writer of that flag besides its initial value.
                    PasswordInput(
                        getCurrentPasswordText(currentPasswordText),
                        stringResource(R.string.signup_new_password_current_password),
                        validator = passwordLengthValidator,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        keyboardActions = KeyboardActions(
                            onNext = { focusManager.moveFocus(FocusDirection.Down) }
                        ),
                        onChanged = { setNewPasswordText(currentPasswordText, it) },
                        onInputValid = { setNewPasswordFocused(currentPasswordFlag, it) }
                    )
                    ZalrezoHeightSpacer(20.dp)
                }

                // The strength validator's result goes into newPasswordFlag, and this text is what
                // the repeat field is compared against.
                PasswordInput(
                    getConfirmPasswordValue(newPasswordText),
                    stringResource(R.string.signup_password),
                    validator = passwordStrengthValidator,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Down) }
                    ),
                    onChanged = { setConfirmPasswordText(newPasswordText, it) },
                    onInputValid = { setConfirmPasswordFlag(newPasswordFlag, it) }
                )
                ZalrezoHeightSpacer(20.dp)

                // With a null validator, the only error this field shows comes from the mismatch
                // state.
                PasswordInput(
                    getRepeatPasswordText(repeatedPasswordText),
                    stringResource(R.string.signup_password_confirm),
                    errorText = getErrorText(matchingPasswordError),
                    validator = null,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                    keyboardActions = KeyboardActions(
                        onSend = {
                            keyboardController?.hide()
                            if (isErrorPresent(isActionButtonEnabled)) {
                                // Runs only when the same state that enables the button is true;
                                // the keyboard is hidden in either case.
                                onButtonClick(
                                    getCurrentPasswordText(currentPasswordText),
                                    getConfirmPasswordValue(newPasswordText),
                                    getRepeatPasswordText(repeatedPasswordText)
                                )
                            }
                        }
                    ),
                    onChanged = { setRepeatPasswordText(repeatedPasswordText, it) },
                    onInputValid = {}
                )
            }
            ZalrezoHeightSpacer(8.dp)
            // imePadding keeps the button above the keyboard. onClick does not recheck validity
            // and relies on enabled, and loading mirrors isUpdated from the caller.
            ZalrezoButtonNewWithText(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .imePadding(),
                text = stringResource(R.string.signup_new_password_action),
                size = ButtonSize.Large,
                enabled = isErrorPresent(isActionButtonEnabled),
                loading = isUpdated,
                onClick = {
                    keyboardController?.hide()
                    onButtonClick(
                        getCurrentPasswordText(currentPasswordText),
                        getConfirmPasswordValue(newPasswordText),
                        getRepeatPasswordText(repeatedPasswordText)
                    )
                }
            )
            ZalrezoHeightSpacer(16.dp)
        }
    }
}

// Fun: Set text state
internal fun setNewPasswordText(state: MutableState<String>, value: String) {
    // Current-password onChanged; the write triggers recomposition and re-evaluates both derived
    // states.
    setPasswordText(state, value)
}

// Fun: Set flag state
internal fun setNewPasswordFocused(state: MutableState<Boolean>, value: Boolean) {
    // Stores the current-password validator result, which isFormValid checks first.
    setPasswordFlag(state, value)
}

// Fun: Read text state
internal fun getConfirmPasswordValue(state: MutableState<String>): String {
    // Supplies the new-password field's value and the second onButtonClick argument.
    return getConfirmPasswordText(state)
}

// Fun: Set text state
internal fun setTextState(state: MutableState<String>, value: String) {
    // Shared writer behind setConfirmPasswordText.
    state.value = value
}

// Fun: Read flag state
internal fun getFlagState(state: MutableState<Boolean>): Boolean {
    // Reads newPasswordFlag for isFormValid.
    return state.value
}

// Fun: Set flag state
internal fun setFlagState(state: MutableState<Boolean>, value: Boolean) {
    // Writer behind setConfirmPasswordFlag.
    state.value = value
}

// Fun: Read text state
internal fun getTextState(state: MutableState<String>): String {
    // Called inside derivedStateOf blocks; this .value read is what subscribes them to a text
    // state.
    return state.value
}

// Fun: Set text state
internal fun setFieldText(state: MutableState<String>, value: String) {
    // Writer behind setRepeatPasswordText.
    state.value = value
}

// Fun: Validate password match
internal fun validatePasswordMatch(
    context: Context,
    repeatedPasswordText: MutableState<String>,
    newPasswordText: MutableState<String>
): String? {
    // Plain case-sensitive string equality with no trimming, so two empty strings match and return
    // null.
    return if (getTextState(repeatedPasswordText) == getConfirmPasswordText(newPasswordText)) null
    else context.getString(R.string.signup_error_password_not_equal)
}

// Fun: Read error state
internal fun getErrorMessage(state: State<String?>): String? {
    // Reading this inside isActionButtonEnabled ties the button state to the mismatch state.
    return state.value
}

// Fun: Validate form
internal fun isFormValid(
    currentPasswordFlag: MutableState<Boolean>,
    newPasswordFlag: MutableState<Boolean>,
    repeatedPasswordText: MutableState<String>,
    matchingPasswordError: State<String?>
): Boolean {
    // Short-circuits in this order: current flag, new flag, non-empty repeat, no mismatch. The
    // emptiness check matters because an empty repeat matches an empty new password.
    return getPasswordFlag(currentPasswordFlag) && getFlagState(newPasswordFlag) &&
        getTextState(repeatedPasswordText).isNotEmpty() && getErrorMessage(matchingPasswordError) == null
}

// Fun: Read flag
internal fun getValidFlag(state: State<Boolean>): Boolean {
    // Reads the enabled derived state for isErrorPresent.
    return state.value
}

// Fun: Read text
internal fun readPasswordText(state: MutableState<String>): String {
    // Backs getCurrentPasswordText.
    return state.value
}

// Fun: Set text
internal fun setPasswordText(state: MutableState<String>, value: String) {
    // Writer behind setNewPasswordText.
    state.value = value
}

// Fun: Read flag
internal fun getPasswordFlag(state: MutableState<Boolean>): Boolean {
    // Reads currentPasswordFlag as the first isFormValid condition.
    return state.value
}

// Fun: Set flag
internal fun setPasswordFlag(state: MutableState<Boolean>, value: Boolean) {
    // Writer behind setNewPasswordFocused.
    state.value = value
}

// Fun: Read text
internal fun getConfirmPasswordText(state: MutableState<String>): String {
    // validatePasswordMatch reads the new-password text through this, inside its derived state.
    return state.value
}

// Fun: Set text
internal fun setConfirmPasswordText(state: MutableState<String>, value: String) {
    // New-password onChanged writer.
    setTextState(state, value)
}

// Fun: Set flag
internal fun setConfirmPasswordFlag(state: MutableState<Boolean>, value: Boolean) {
    // Stores the strength validator result in newPasswordFlag.
    setFlagState(state, value)
}

// Fun: Return value
internal fun getRepeatPasswordText(state: MutableState<String>): String {
    // Repeat-field value and the third onButtonClick argument.
    return getTextState(state)
}

// Fun: Set value
internal fun setRepeatPasswordText(state: MutableState<String>, value: String) {
    // Repeat-field onChanged writer; it also recomputes the mismatch state.
    setFieldText(state, value)
}

// Fun: Return value
internal fun getErrorText(state: State<String?>): String? {
    // Passed as errorText, so the not-equal message shows whenever the texts differ, even while
    // repeat is still empty.
    return getErrorMessage(state)
}

// Fun: Return validity
internal fun isErrorPresent(state: State<Boolean>): Boolean {
    // Returns the value of isActionButtonEnabled; both the button's enabled flag and the Send
    // action read it.
    return getValidFlag(state)
}

// Fun: Read text
internal fun getCurrentPasswordText(state: MutableState<String>): String {
    // First onButtonClick argument; when the current field is hidden, this stays the initial empty
    // string.
    return readPasswordText(state)
}
