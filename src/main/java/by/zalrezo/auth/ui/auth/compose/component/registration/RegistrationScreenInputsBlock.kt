/*
 * Renders the registration form's email, password and repeat-password fields and keeps their text
 * and focus in saveable Compose state. Each text change is reported back to the caller. Derived
 * states recompute three things as the text changes: the email error, the repeat-password mismatch
 * error and a four-item password rule checklist. Password validity arrives only through the
 * password field's onInputValid callback and is kept in its own state, which both the rule block
 * and the overall validity check read. A LaunchedEffect keyed on the three strings sends the new
 * inputs and then the combined validity flag. Small get/set helpers wrap every state read and
 * write.
 */
package by.zalrezo.auth.ui.auth.compose.component.registration

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import by.zalrezo.auth.ui.auth.compose.model.AuthRegistrationInputs
import by.zalrezo.auth.ui.base.compose.PasswordInput
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.SpanContent
import compose.widgets.dividers.ZalrezoHeightSpacer
import app.validators.resolve
import icons.IconHolderB
import app.auth2.AuthRegistrationPasswordRule as AuthPasswordRule
import ui.typography.toTextStyle
import app.theme.tokens.ZalrezoTheme
import app.text.StringResource as ValidationError
import app.validation4.EmailValidator
import app.validation4.PasswordMatchValidator
import app.validation4.PasswordStrengthValidator
import app.icons.basic.Check
import icons.BasicIcons
import vectors.Minus

/**
 * The three values in inputs seed the field states only when they are first created, because
 * rememberSaveable has no keys. After that, a new inputs object does not overwrite what the user
 * typed, and the caller learns the current text only through onInputChanged.
 */
@Composable
fun RegistrationScreenInputsBlock(
    inputs: AuthRegistrationInputs,
    emailErrorText: SpanContent?,
    passwordErrorText: SpanContent?,
    onErrorSpanClicked: (String) -> Unit,
    onInputChanged: (inputs: AuthRegistrationInputs) -> Unit,
    onInputsValidChanged: (isValid: Boolean) -> Unit
) {
    val email = rememberEmailState(inputs)
    val isEmailFocused = rememberEmailFocusState()
    val emailValidator = remember { EmailValidator() }
    // remember keeps one derived state object across recompositions. Because validateEmail reads
    // email.value inside the derivedStateOf block, the validator runs again whenever the email
    // text changes.
    val emailValidation = remember {
        derivedStateOf { validateEmail(emailValidator, email) }
    }

    // The password and repeat-password text are saveable in the same way as the email. Each field
    // writes its own state through its onChanged callback.
    val password = rememberPasswordState(inputs)
    val isReplyPasswordFocused = rememberReplyPasswordFocusState()
    val isPasswordFocused = rememberPasswordFocusState()
    val passwordValidator = remember { PasswordStrengthValidator() }
    // Starts false and changes only when the password field calls onInputValid. Until then the
    // rule header can turn red and validateRegistrationInputs returns false.
    val isPasswordValid = remember { mutableStateOf(false) }

    val replyPassword = rememberReplyPasswordState(inputs)
    val passwordMatchValidator = remember { PasswordMatchValidator() }

    // Reads both the repeat text and the password. Editing either field therefore recomputes the
    // mismatch error shown under the repeat field.
    val replyPasswordValidation = remember {
        derivedStateOf {
            validateReplyPassword(
                passwordMatchValidator,
                replyPassword,
                password
            )
        }
    }

    // True exactly when the mismatch validation yields no error. validateRegistrationInputs uses
    // it as its last condition.
    val isReplyPasswordValid = remember {
        derivedStateOf {
            hasNoReplyPasswordError(replyPasswordValidation)
        }
    }

    // The keyboard controller is nullable, so hiding the keyboard on Done is skipped when none is
    // available. Clearing focus still runs.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // The keys are the current string values, so the effect restarts after any edit to one of the
    // three fields. A change to isPasswordValid on its own does not restart it.
    LaunchedEffect(
        getEmail(email),
        getPassword(password),
        getReplyPassword(replyPassword)
    ) {
        val isInputsValid = validateRegistrationInputs(email, emailValidation, password, isPasswordValid, replyPassword, isReplyPasswordValid)
        // The caller always gets the new inputs before the validity flag computed from the same
        // state values.
        onInputChanged.invoke(
            AuthRegistrationInputs(
                email = getEmail(email),
                password = getPassword(password),
                replyPassword = getReplyPassword(replyPassword)
            )
        )
        onInputsValidChanged(isInputsValid)
    }

    // Keyed on the password text, so a fresh derived rule list is created for each password value.
    // The list is rebuilt from the current text via buildPasswordRules.
    val passwordRules = remember(getPassword(password)) {
        derivedStateOf {
            buildPasswordRules(password)
        }
    }

    // Rebuilt when the caller passes a different passwordErrorText. Inside, it also follows the
    // validity and focus states that getSpanErrorText reads.
    val passwordErrorTextValue = remember(passwordErrorText) {
        derivedStateOf {
            getSpanErrorText(passwordErrorText, isPasswordValid, isPasswordFocused, isReplyPasswordFocused)
        }
    }

    // Fields are stacked top to bottom: email, password, rule checklist, then repeat password.
    // Spacers of 20dp, 8dp and 20dp sit between them.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The email error shown comes from the local validator. The caller's emailErrorText is
        // passed separately as clickable span text, and clicks go to onErrorSpanClicked.
        ZalrezoTextInputSimple(
            value = getEmail(email),
            modifier = Modifier
                .testTag("registrationEmailInput"),
            textFieldModifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Only gaining focus is recorded. Nothing in this composable sets the email
                    // focus flag back to false.
                    if (it.hasFocus) setEmailFocused(isEmailFocused, true)
                },
            placeholder = stringResource(R.string.settings_personal_data_email),
            errorText = getEmailError(emailValidation).resolve(),
            errorSpanText = emailErrorText,
            onErrorSpanTextClick = onErrorSpanClicked,
            clearable = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusManager.moveFocus(FocusDirection.Next)
                }
            ),
            onValueChange = { newValue -> setEmail(email, newValue) },
        )

        ZalrezoHeightSpacer(height = 20.dp)

        // With showValidationError false, the text shown under this field comes only from
        // passwordErrorTextValue. The strength result reaches this composable only through
        // onInputValid.
        PasswordInput(
            password = getPassword(password),
            label = stringResource(R.string.signup_password),
            errorText = getPasswordSupportingText(passwordErrorTextValue),
            validator = passwordValidator,
            showValidationError = false,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusManager.moveFocus(FocusDirection.Next)
                }
            ),
            testTag = "registrationPasswordInput",
            onChanged = { newValue ->
                setPassword(password, newValue)
            },
            onInputValid = { isPasswordValidValue ->
                setPasswordValidValue(isPasswordValid, isPasswordValidValue)
            },
            onFocusGained = {
                setPasswordFocused(isPasswordFocused, true)
            },
        )

        ZalrezoHeightSpacer(height = 8.dp)

        // hasError receives the repeat field's focus flag. While the repeat field is focused,
        // neither the header nor any rule item is drawn in red.
        PasswordRules(
            rules = getPasswordRuleList(passwordRules),
            isFocused = isPasswordFocused(isPasswordFocused),
            hasError = isReplyPasswordFocused(isReplyPasswordFocused),
            isValid = isPasswordValid(isPasswordValid)
        )

        ZalrezoHeightSpacer(height = 20.dp)

        // No validator is passed here. Mismatch errors come from replyPasswordValidation, and the
        // validity callback is a no-op.
        PasswordInput(
            password = getReplyPassword(replyPassword),
            label = stringResource(R.string.signup_password_confirm),
            errorText = getReplyPasswordValidationError(replyPasswordValidation).resolve(),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }
            ),
            testTag = "registrationReplyPasswordInput",
            onChanged = { newValue -> setReplyPassword(replyPassword, newValue) },
            onInputValid = { },
            // The repeat field's focus is what isReplyPasswordFocused tracks.
            onFocusChanged = { input ->
                setReplyPasswordFocused(isReplyPasswordFocused, input)
            },
        )
    }
}

@Composable
private fun rememberEmailState(inputs: AuthRegistrationInputs) = rememberSaveable { mutableStateOf(inputs.email) }

@Composable
private fun rememberEmailFocusState() = rememberSaveable { mutableStateOf(false) }

@Composable
private fun rememberPasswordState(inputs: AuthRegistrationInputs) = rememberSaveable { mutableStateOf(inputs.password) }

@Composable
private fun rememberPasswordFocusState() = rememberSaveable { mutableStateOf(false) }

@Composable
private fun rememberReplyPasswordFocusState() = rememberSaveable { mutableStateOf(false) }

@Composable
private fun rememberReplyPasswordState(inputs: AuthRegistrationInputs) = rememberSaveable { mutableStateOf(inputs.replyPassword) }

private fun setEmailFocused(isEmailFocused: MutableState<Boolean>, input: Boolean) {
    isEmailFocused.value = input
}

private fun isPasswordFocused(isPasswordFocused: MutableState<Boolean>) = isPasswordFocused.value

private fun setPasswordFocused(isPasswordFocused: MutableState<Boolean>, input: Boolean) {
    isPasswordFocused.value = input
}

private fun isReplyPasswordFocused(isReplyPasswordFocused: MutableState<Boolean>) = isReplyPasswordFocused.value

private fun setReplyPasswordFocused(isReplyPasswordFocused: MutableState<Boolean>, input: Boolean) {
    isReplyPasswordFocused.value = input
}

private fun isPasswordValid(isPasswordValid: MutableState<Boolean>) = isPasswordValid.value

private fun setPasswordValidValue(isPasswordValid: MutableState<Boolean>, input: Boolean) {
    isPasswordValid.value = input
}

private fun getEmail(email: MutableState<String>) = email.value

private fun setEmail(email: MutableState<String>, input: String) {
    email.value = input
}

private fun getReplyPassword(replyPassword: MutableState<String>) = replyPassword.value

private fun setReplyPassword(replyPassword: MutableState<String>, input: String) {
    replyPassword.value = input
}

private fun getPassword(password: MutableState<String>) = password.value

private fun setPassword(password: MutableState<String>, input: String) {
    password.value = input
}

/**
 * Reading the email through getEmail inside the derivedStateOf block is what lets emailValidation
 * track edits to the email state.
 */
private fun validateEmail(
    emailValidator: EmailValidator,
    email: MutableState<String>,
) = emailValidator.validate(getEmail(email))

private fun getEmailError(emailValidation: State<ValidationError?>) = emailValidation.value

/**
 * The repeat text is passed first and the password second. Because both states are read here,
 * either one changing invalidates replyPasswordValidation.
 */
private fun validateReplyPassword(
    passwordMatchValidator: PasswordMatchValidator,
    replyPassword: MutableState<String>,
    password: MutableState<String>,
) = passwordMatchValidator.validate(getReplyPassword(replyPassword), getPassword(password))

private fun getReplyPasswordValidationError(replyPasswordValidation: State<ValidationError?>) = replyPasswordValidation.value

private fun hasNoReplyPasswordError(replyPasswordValidation: State<ValidationError?>) = getReplyPasswordValidationError(replyPasswordValidation) == null

private fun isReplyPasswordRuleValid(isReplyPasswordValid: State<Boolean>) = isReplyPasswordValid.value

/**
 * Unwraps the chosen supporting text. It may be null, the caller's span text, or an empty string,
 * depending on getSpanErrorText.
 */
private fun getPasswordSupportingText(passwordErrorTextValue: State<String?>) = passwordErrorTextValue.value

/**
 * Unwraps the derived rule list so PasswordRules receives a plain List for the current password.
 */
private fun getPasswordRuleList(passwordRules: State<List<AuthPasswordRule>>) = passwordRules.value

@Composable
private fun PasswordRules(
    rules: List<AuthPasswordRule>,
    isFocused: Boolean,
    hasError: Boolean,
    isValid: Boolean,
) {
    // The header is red only when the password focus flag is set, the repeat field is unfocused,
    // and the password is not yet valid. For example, focused, repeat unfocused and valid=false
    // gives red, while the same case with valid=true gives the secondary color.
    val passwordRulesTextColorFinal =
        if (isFocused && !hasError && !isValid) {
            ZalrezoTheme.colors.text.accent.red.base
        } else {
            ZalrezoTheme.colors.text.neutral.secondary
        }

    // animateColorAsState fades to the new target color instead of switching at once. Each rule
    // item uses the same animation label.
    val passwordRulesTextColor = animateColorAsState(
        targetValue = passwordRulesTextColorFinal,
        label = "passwordRuleColor"
    )

    ZalrezoTextNew(
        text = stringResource(R.string.signup_rule_title),
        color = getPasswordRulesColor(passwordRulesTextColor),
        style = ZalrezoTheme.typography.caption
    )
    ZalrezoHeightSpacer(height = 4.dp)
    // Rules are drawn in list order below the header and its 4dp spacer, with no spacing between
    // the items themselves.
    rules.forEach { PasswordRuleItem(it, isFocused, hasError) }
}

@Composable
private fun PasswordRuleItem(
    rule: AuthPasswordRule,
    isFocused: Boolean,
    hasError: Boolean
) {
    // A met rule is always green, whatever the focus. An unmet rule uses the header's focus
    // conditions but not its validity check. So once isPasswordValid is true, the header goes
    // secondary while any unmet rule can still show red.
    val ruleTextColorFinal =
        if (rule.isDone) {
            ZalrezoTheme.colors.text.accent.green.base
        } else if (isFocused && !hasError) {
            ZalrezoTheme.colors.text.accent.red.base
        } else {
            ZalrezoTheme.colors.text.neutral.secondary
        }
    val ruleTextColor = animateColorAsState(
        targetValue = ruleTextColorFinal,
        label = "passwordRuleColor"
    )
    // The icon follows the same isDone flag as the green color, so a met rule shows the check mark
    // and an unmet rule shows the minus.
    val imageVector =
        if (rule.isDone) {
            BasicIcons.Check
        } else {
            IconHolderB.Minus
        }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        modifier = Modifier
    ) {
        // The icon is tinted with the same animated color as the hint text, so both change
        // together.
        ZalrezoImage(
            zalrezoIcon = imageVector,
            tint = getRuleTextColor(ruleTextColor)
        )
        ZalrezoTextNew(
            text = stringResource(rule.hint),
            color = getRuleTextColor(ruleTextColor),
            style = ZalrezoTheme.typography.caption
        )
    }
}

private fun getRuleTextColor(ruleTextColor: State<Color>): Color = ruleTextColor.value

private fun getPasswordRulesColor(passwordRulesTextColor: State<Color>): Color = passwordRulesTextColor.value

/**
 * Builds four rules, each marked done from the current password text. For "Abc12345": length 8
 * meets the minimum of 8, "A" is uppercase, "bc" are lowercase and "1" is a digit, so all four are
 * done. For "abc", only the lowercase rule is done. An empty password leaves all four undone.
 */
private fun buildPasswordRules(password: MutableState<String>) =
    listOf(
        AuthPasswordRule(
            hint = R.string.signup_rule_8_symbols,
            isDone = getPassword(password).length >= 8
        ),
        AuthPasswordRule(
            hint = R.string.signup_rule_big_symbol,
            isDone = getPassword(password).any { it.isUpperCase() }
        ),
        AuthPasswordRule(
            hint = R.string.signup_rule_small_symbol,
            isDone = getPassword(password).any { it.isLowerCase() }
        ),
        AuthPasswordRule(
            hint = R.string.signup_rule_digit,
            isDone = getPassword(password).any { it.isDigit() }
        )
    )

/**
 * Chooses the supporting text for the password field in priority order. A valid password hides
 * every message, including the caller's error.
 */
private fun getSpanErrorText(
    passwordErrorText: SpanContent?,
    isPasswordValid: MutableState<Boolean>,
    isPasswordFocused: MutableState<Boolean>,
    isReplyPasswordFocused: MutableState<Boolean>
): String?{
    return when {
        isPasswordValid(isPasswordValid) -> null
        // The caller's error text is used only while the password is not valid, and it wins over
        // the focus-based case below.
        passwordErrorText != null -> passwordErrorText.text
        // Returns an empty string rather than null when the password field has focus and the
        // repeat field does not. This empty string is passed to PasswordInput unchanged.
        isPasswordFocused(isPasswordFocused) && !isReplyPasswordFocused(isReplyPasswordFocused) -> ""
        else -> null
    }
}

/**
 * Combines the current email error, the password validity reported by PasswordInput and the
 * repeat-password match state into one flag for onInputsValidChanged.
 */
private fun validateRegistrationInputs(
    email: MutableState<String>,
    emailValidation: State<ValidationError?>,
    password: MutableState<String>,
    isPasswordValid: MutableState<Boolean>,
    replyPassword: MutableState<String>,
    isReplyPasswordValid: State<Boolean>,
): Boolean {
    val emailError = getEmailError(emailValidation)
    // The non-empty checks make the result false for any blank field, whatever the validators
    // report. All six conditions must hold. For example, a valid password with an empty repeat
    // field still yields false.
    return emailError == null &&
        getEmail(email).isNotEmpty() &&
        isPasswordValid(isPasswordValid) &&
        getPassword(password).isNotEmpty() &&
        getReplyPassword(replyPassword).isNotEmpty() &&
        isReplyPasswordRuleValid(isReplyPasswordValid)
}
