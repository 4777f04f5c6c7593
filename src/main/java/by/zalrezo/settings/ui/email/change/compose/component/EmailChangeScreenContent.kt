/*
 * Renders the email-change form from an EmailChangeScreenState and reports every user event upward
 * as an EmailChangeAction through handleAction. Typing sends EmailChangeInput with the full
 * current text. The keyboard Done key and the main button both clear focus and then send
 * EmailChange. Tapping the link part of the support caption sends Support. getSupportText marks
 * that link with the "support_tag" annotation, and onAnnotatedClick looks the tag up by character
 * offset, so the two tag strings must stay identical.
 */
package by.zalrezo.settings.ui.email.change.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as AppTheme
import buttons.ZalrezoButtonNew
import by.zalrezo.compose.ui.theme.widgets.clickableText as ThemeClickableText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemeText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer
import app.emailchange.state.EmailChangeAction
import app.emailchange.state.EmailChangeScreenState
import ui.typography.bold

@Composable
fun EmailChangeScreenContent(
    state: EmailChangeScreenState,
    handleAction: (action: EmailChangeAction) -> Unit
) {
    // Built once per composition, this same AnnotatedString is both displayed and queried on
    // click, so the tapped offsets always line up with the annotation ranges.
    val annotatedString = getSupportText()
    val focusManager = LocalFocusManager.current

    // Focus is cleared before the change request so the keyboard closes first; onKeyboardAction
    // does the same for the button.
    fun onDoneAction() {
        focusManager.clearFocus()
        handleAction(EmailChangeAction.EmailChange)
    }

    fun onEmailChangeInput(it: String) {
        handleAction(EmailChangeAction.EmailChangeInput(email = it))
    }

    fun onKeyboardAction() {
        focusManager.clearFocus()
        handleAction(EmailChangeAction.EmailChange)
    }

    // The argument is the character offset of the tap. Querying with start and end both set to
    // that offset returns only annotations that cover it, so a tap on the plain caption text gives
    // an empty list and sends nothing.
    fun onAnnotatedClick(it: Int) {
        annotatedString.getStringAnnotations(tag = "support_tag", start = it, end = it)
            .firstOrNull()?.let { handleAction(EmailChangeAction.Support) }
    }

    // Padding by the status-bar insets keeps the title from drawing under the system bar.
    Column(
        modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars)
    ) {
        ThemeText(
            text = stringResource(id = R.string.verification_email_change_title),
            textStyle = AppTheme.typography.title.bold(),

            )

        ZalrezoSpacer(modifier = Modifier.height(16.dp))

        ThemeText(
            text = stringResource(id = R.string.verification_email_change_message),
            textStyle = AppTheme.typography.body
        )

        ZalrezoTextInputSimple(
            value = state.email,
            label = stringResource(id = R.string.settings_personal_data_email) + "*",
            errorText = state.emailError,
            helper = stringResource(id = R.string.verification_email_change_helper_text),
            keyboardActions = KeyboardActions(onDone = { onDoneAction() }),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            onValueChange = { onEmailChangeInput(it) },
        )

        // This spacer pushes the button and caption to the bottom, and it only works if the column
        // gets bounded height from its parent.
        ZalrezoSpacer(modifier = Modifier.weight(1f))

        ZalrezoButtonNew(
            text = stringResource(id = R.string.verification_email_change_button),
            enabled = state.emailValid && !state.email.isBlank(),
            loading = state.changeEmailProgress,
            onClick = { onKeyboardAction() }
        )

        ZalrezoSpacer(modifier = Modifier.height(16.dp))

        ThemeClickableText(
            text = annotatedString,
            textStyle = AppTheme.typography.caption,
            onClick = { onAnnotatedClick(it) })
    }
}

/**
 * This function is composable because stringResource and the theme link color are only readable
 * during composition.
 */
@Composable
fun getSupportText(): AnnotatedString {
    return buildAnnotatedString {
        append(stringResource(id = R.string.code_help_center_info_validation_1))
        append("\n")
        append(stringResource(id = R.string.code_help_center_info_2))
        append(" ")
        // The annotation is pushed just before the styled link text and popped right after it, so
        // only the link range carries the tag and the lines before it stay unclickable.
        pushStringAnnotation(tag = "support_tag", annotation = "support_tag")
        withStyle(
            style = SpanStyle(
                color = AppTheme.colors.text.link
            )
        ) {
            append(stringResource(id = R.string.code_open_help_center))
        }
        // This pop closes the string annotation; withStyle already popped its own span style.
        pop()
    }
}
