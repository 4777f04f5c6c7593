/*
 * Builds a three-part decline message in which only the middle part is styled as a link and
 * carries an annotation. A tap is resolved by reading the annotations at the tapped character
 * offset. If the tag matches, the tap is reported through onAction as a request to open the
 * notification settings screen.
 */
package by.zalrezo.settings.notifications.ui.ntf.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import by.zalrezo.compose.ui.theme.widgets.clickableText
import by.zalrezo.resources.R
import ntf.NtfAgreementAction
import ui.typography.withColor
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun NtfAgreementDeclineBodyText(
    onAction: (NtfAgreementAction) -> Unit
) {
    val body = buildAnnotatedString {
        append(stringResource(R.string.notification_settings_ntf_decline_body_1))
        append("\n")
        // Only the tag is compared on click, so the empty annotation value is never read.
        pushStringAnnotation("ACTION_NOTIFICATION_SETTINGS", "")
        withStyle(
            style = KufarTheme.typography.textStyle
                .withColor(KufarTheme.colors.text.link)
                .textStyle
                .toSpanStyle()
        ) {
            append(stringResource(R.string.notification_settings_ntf_decline_body_2))
        }
        // pop() closes the annotated range, so the trailing space and the third part do not react
        // to taps.
        pop()
        append(" ")
        append(stringResource(R.string.notification_settings_ntf_decline_body_3))
    }
    clickableText(
        text = body,
        style = KufarTheme.typography.textStyle,
        onClick = { index ->
            body
                .getStringAnnotations(index, index)
                .firstOrNull()
                ?.let {
                    if (it.tag == "ACTION_NOTIFICATION_SETTINGS") {
                        onAction(NtfAgreementAction.NotificationSettingsScreen)
                    }
                }
        }
    )
}
