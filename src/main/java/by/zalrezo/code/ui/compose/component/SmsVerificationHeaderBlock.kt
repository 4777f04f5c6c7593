/*
 * Builds the heading of the SMS code screen: a centred title, a 4 dp gap, then a single line of
 * body text made of three segments. The caller passes the phone number already formatted and the
 * action to run when the change link is tapped.
 */
package by.zalrezo.code.ui.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoClickableTextItem
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemeText
import by.zalrezo.compose.ui.theme.widgets.multipleClickTextNew as multipleClickText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import ui.typography.regular as toBodyStyle
import ui.typography.toTitleStyle
import app.theme.tokens.ZalrezoTheme

@Composable
fun SmsVerificationHeaderBlock(
    phoneFormatted: String,
    onChangeClicked: () -> Unit,
) {
    ThemeText(
        text = stringResource(R.string.phver_verification_sms_code_header_title),
        style = ZalrezoTheme.typography.title.toTitleStyle(),
        textAlign = TextAlign.Center,
    )
    KufarBackgroundSpacer(
        height = 4.dp
    )
    // The first segment ends with a space and the second starts with a newline, so the phone
    // number starts on its own line. The space after the number separates it from the change link.
    // Only the third item gets onTextClicked, so only that text is tappable.
    multipleClickText(
        texts = listOf(
            ZalrezoClickableTextItem(
                text = "${stringResource(R.string.phver_verification_sms_code_header_message)}${" "}"
            ),
            ZalrezoClickableTextItem(
                text = "${"\n"}${phoneFormatted} ",
            ),
            ZalrezoClickableTextItem(
                text = stringResource(R.string.phver_verification_sms_change_number),
                onTextClicked = onChangeClicked
            )
        ),
        textStyle = ZalrezoTheme.typography.body.toBodyStyle(),
        textColor = ZalrezoTheme.colors.text.neutral.primary,
    )
}
