/*
 * Shows the screen confirming that an email change has been verified. It has a check icon in a
 * tinted circle, a bold title, a message ending with the new address, and a button that calls
 * onOkButtonClicked. The message comes from getMessageAnnotatedString, which must run during
 * composition because it reads a string resource.
 */
package email.verification.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.icons.basic.Check
import app.theme.tokens.ZalrezoTheme
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.annotatedText as ZalrezoAnnotatedText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import compose.widgets.dividers.ZalrezoSpacer
import icons.BasicIcons
import ui.typography.bold

@Composable
internal fun EmailChangeVerificationScreenContent(email: String, onOkButtonClicked: () -> Unit) {
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ZalrezoBackgroundSpacer(height = 16.dp)

        // The order of the modifiers sets the layout: size and the circular background come first,
        // then the 24 dp padding, so the icon fills only the middle 72 dp of the 120 dp circle.
        ZalrezoImage(
            zalrezoIcon = BasicIcons.Check,
            modifier = Modifier
                .size(120.dp)
                .zalrezoBackground(
                    color = ZalrezoTheme.colors.background.accentSubtle.violet.light,
                    shape = ZalrezoTheme.shapes.circle,
                )
                .padding(24.dp),
            tint = ZalrezoTheme.colors.icon.accent.violet.base,
        )

        ZalrezoBackgroundSpacer(height = 32.dp)

        ZalrezoText(
            text = stringResource(by.zalrezo.resources.R.string.verification_email_change_confirmed_title),
            style = ZalrezoTheme.typography.title.bold(),
            textAlign = TextAlign.Center,
        )

        ZalrezoBackgroundSpacer(height = 8.dp)

        ZalrezoAnnotatedText(
            text = getMessageAnnotatedString(email),
            style = ZalrezoTheme.typography.body,
            textAlign = TextAlign.Center,
        )

        // Takes all the remaining height, so the button is pinned to the bottom of the padded
        // column.
        ZalrezoSpacer(modifier = Modifier.weight(1f))

        ZalrezoButtonNewWithText(
            text = stringResource(by.zalrezo.resources.R.string.verification_email_change_confirmed_button),
            onClick = onOkButtonClicked,
        )
    }
}

@Composable
internal fun getMessageAnnotatedString(text: String): AnnotatedString {
    return buildAnnotatedString {
        append(stringResource(by.zalrezo.resources.R.string.verification_email_change_confirmed_message))
        append(" ")
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append(text)
        }
    }
}
