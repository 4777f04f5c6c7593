package by.zalrezo.settings.notifications.ui.ntf.compose

import ntf.NtfAgreementAction
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import by.zalrezo.compose.ui.theme.widgets.clickableText
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.withColor

@Composable
internal fun NtfAgreementScreenBodyText(
    isDisabled: Boolean,
    onAction: (NtfAgreementAction) -> Unit
) {
    val context = LocalContext.current

    val annotatedString = buildAnnotatedString {
        append(stringResource(id = R.string.notification_settings_ntf_body_1))
        append("\n")

        pushStringAnnotation(
            tag = "ACTION_LINK",
            annotation = ""
        )

        withStyle(
            KufarTheme.typography.textStyle.withColor(
                color = KufarTheme.colors.text.link
            ).textStyle.toSpanStyle()
        ) {
            append(stringResource(id = R.string.notification_settings_ntf_body_2))
        }

        pop()
        append(" ")
        append(stringResource(id = R.string.notification_settings_ntf_body_3))
    }

    clickableText(
        text = annotatedString,
        style = KufarTheme.typography.textStyle,
        onClick = { offset ->
            annotatedString.getStringAnnotations(offset, offset)
                .firstOrNull()
                ?.let { annotation ->
                    // Пока экран заблокирован, нажатия на ссылку игнорируются
                    if (isDisabled) {
                        return@clickableText
                    }

                    when (annotation.tag) {
                        "ACTION_LINK" -> {
                            onAction(
                                NtfAgreementAction.Link(
                                    link = context.getString(R.string.notification_settings_info_link)
                                )
                            )
                        }
                    }
                }
        }
    )
}
