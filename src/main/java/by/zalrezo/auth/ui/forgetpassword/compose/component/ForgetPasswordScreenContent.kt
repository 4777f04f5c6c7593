/*
 * Renders the forgot-password form: a title, an explanatory text, one email field and a send
 * button pinned under the scrollable area. Typed text lives in local Compose state, and each
 * change re-runs the email validator and recomputes whether sending is allowed. Sending, by the
 * button or the keyboard's Done action, hides the keyboard and passes the current text to
 * onSendClick. While isLoading is true, the field is disabled and the button shows its loading
 * state. The field takes focus once, when the screen enters composition.
 */
package by.zalrezo.auth.ui.forgetpassword.compose.component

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple
import by.zalrezo.resources.R

import button.ButtonSize

import buttons.ZalrezoButtonNew as ZalrezoButton

import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer

import scaffold.ZalrezoScaffold
import scaffold.ToolbarNew as ZalrezoTopAppBar

import ui.typography.bold

import app.theme.tokens.ZalrezoTheme

import app.validators.resolve

import app.validation4.EmailValidator

/**
 * initialEmail is read only on first composition, because the remembered state below has no keys;
 * a later change to it does not reset the field.
 */
@Composable
fun ForgetPasswordScreenContent(
    initialEmail: String,
    snackBarState: SnackbarHostState,
    isLoading: Boolean,
    onSendClick: (String) -> Unit,
    onBackClick: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    var email by remember { mutableStateOf(TextFieldValue(initialEmail, TextRange(initialEmail.length))) }
    val emailValidator = remember { EmailValidator() }
    // derivedStateOf reads the email state, so the validator runs again only when the text
    // changes; a null result means no error, and it feeds the field's errorText.
    val emailInputValidationError by remember {
        derivedStateOf { emailValidator.validate(email.text) }
    }
    // Submission also needs non-empty text, so an empty field keeps sending disabled even if the
    // validator returns null for it.
    val isSubmitEnabled by remember(emailInputValidationError, email) {
        derivedStateOf { emailInputValidationError == null && email.text.isNotEmpty() }
    }

    // Always hides the keyboard, but calls onSendClick only when the current input is valid and
    // non-empty.
    val onSubmit: () -> Unit = {
        keyboardController?.hide()
        if (isSubmitEnabled) onSendClick(email.text)
    }

    // The Unit key runs this effect once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    ZalrezoScaffold(
        topBar = {
            ZalrezoTopAppBar(
                title = stringResource(R.string.signup_forget_password),
                onButtonClick = onBackClick,
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
        snackbarHostState = snackBarState,
        containerColor = ZalrezoTheme.colors.background.surface.primary,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            // weight(1f) gives this column the height left over after the button and spacers,
            // keeping the button at the bottom; verticalScroll lets the text and field scroll when
            // that height shrinks, for example when the keyboard opens.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 16.dp)
                    .weight(1f)
            ) {
                ZalrezoTextNew(
                    text = stringResource(R.string.signup_forget_password_title),
                    style = bold(ZalrezoTheme.typography.title),
                )
                KufarSpacer(height = 8.dp)
                ZalrezoTextNew(
                    text = stringResource(R.string.signup_forget_password_info),
                    style = ZalrezoTheme.typography.body,
                )
                KufarSpacer(height = 16.dp)
                // onValueChange copies the new text into the stored TextFieldValue, so the
                // validation and enable state above recompute from it.
                ZalrezoTextInputSimple(
                    value = email.text,
                    textFieldModifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    errorText = emailInputValidationError.resolve(),
                    label = stringResource(R.string.settings_personal_data_email),
                    singleLine = true,
                    enabled = !isLoading,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                            if (isSubmitEnabled) onSubmit()
                        }
                    ),
                    onValueChange = { email = email.copy(text = it) },
                )
            }
            KufarSpacer(height = 8.dp)
            // navigationBarsPadding and imePadding lift the button above the navigation bar and
            // the on-screen keyboard.
            ZalrezoButton(
                modifier = Modifier
                    .navigationBarsPadding()
                    .imePadding(),
                text = stringResource(R.string.signup_forget_link),
                size = ButtonSize.Large,
                enabled = isSubmitEnabled,
                loading = isLoading,
                onClick = {
                    keyboardController?.hide()
                    onSendClick(email.text)
                },
            )
            KufarSpacer(height = 16.dp)
        }
    }
}
