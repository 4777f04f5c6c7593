/*
 * Shows an error card whose text ends with an underlined action phrase, and calls the login-by-SMS
 * callback only when a tap lands inside that phrase.
 */
package by.zalrezo.auth.ui.auth.compose.component.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import by.zalrezo.compose.ui.theme.widgets.clickableText as ThemeText
import by.zalrezo.resources.R
import auth.ui.AuthErrorDisclaimer as ErrorHeaderCard
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun LoginSmsErrorHeader(onLoginSmsClick: () -> Unit) {
    // Built once per composition and shared with the click handler, so the tap offsets it receives
    // index the same text that carries the annotation.
    val annotatedString = getLoginSmsHeaderText()

    ErrorHeaderCard(text = {
        ThemeText(
            text = annotatedString,
            style = KufarTheme.typography.bodyMedium,
            color = KufarTheme.colors.text.neutral.primary,
            onClick = { offset ->
                if (annotatedString.getStringAnnotations("clickTag", offset, offset).firstOrNull() != null) {
                    // Runs only when the tapped offset falls inside the range tagged "clickTag"; a
                    // tap on the description text finds no annotation and does nothing.
                    onLoginSmsClick()
                }
            },
        )
    })
}

@Composable
fun getLoginSmsHeaderText(): AnnotatedString =
    buildAnnotatedString {
        append(stringResource(R.string.signup_login_sms_description))
        // Appended before the annotation is pushed, so the separating space is not part of the
        // tappable range.
        append(" ")

        // This tag must match the one looked up in LoginSmsErrorHeader exactly, or no tap will
        // ever trigger the callback.
        pushStringAnnotation(tag = "clickTag", annotation = "click")
        withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
            append(stringResource(R.string.signup_login_sms_action))
        }
        // Closes the annotation so that anything appended later is not tappable.
        pop()
    }
