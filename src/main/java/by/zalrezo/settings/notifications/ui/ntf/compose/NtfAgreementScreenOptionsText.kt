package by.zalrezo.settings.notifications.ui.ntf.compose

import ntf.NtfAgreementAction
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import by.zalrezo.compose.ui.theme.widgets.clickableText
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.withColor

@Composable
internal fun ColumnScope.NtfAgreementScreenOptionsText(
    isDisabled: Boolean,
    isEndAligned: Boolean = false,
    onAction: (NtfAgreementAction) -> Unit
) {
    val annotatedString = buildAnnotatedString {
        pushStringAnnotation(
            tag = "ACTION_DECLINE",
            annotation = ""
        )
        withStyle(
            KufarTheme.typography.textStyle.withColor(
                color = KufarTheme.colors.text.link
            ).textStyle.toSpanStyle()
        ) {
            append(stringResource(id = R.string.notification_settings_ntf_deny_1))
        }

        pop()

        append(" ")
        append(stringResource(id = R.string.notification_settings_ntf_deny_2))
        append(" ")

        pushStringAnnotation(
            tag = "ACTION_NOTIFICATION_SETTINGS",
            annotation = ""
        )

        withStyle(
            KufarTheme.typography.textStyle.withColor(
                color = KufarTheme.colors.text.link
            ).textStyle.toSpanStyle()
        ) {
            append(stringResource(id = R.string.notification_settings_ntf_deny_3))
        }

        pop()

        append(" ")
        append(stringResource(id = R.string.notification_settings_ntf_deny_4))
    }

    clickableText(
        text = annotatedString,
        modifier = Modifier.align(
            if (isEndAligned) {
                Alignment.End
            } else {
                Alignment.Start
            }
        ),
        style = KufarTheme.typography.textStyle,
        onClick = { offset ->
            annotatedString.getStringAnnotations(offset, offset)
                .firstOrNull()
                ?.let { annotation ->
                    // Пока экран заблокирован, нажатия на ссылки игнорируются
                    if (isDisabled) {
                        return@clickableText
                    }

                    when (annotation.tag) {
                        "ACTION_DECLINE" -> {
                            onAction(NtfAgreementAction.Decline)
                        }
                        "ACTION_NOTIFICATION_SETTINGS" -> {
                            onAction(NtfAgreementAction.NotificationSettings)
                        }
                    }
                }
        }
    )
}
