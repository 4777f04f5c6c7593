package by.zalrezo.settings.notifications.ui.ntf.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.emphasized

@Composable
internal fun NtfAgreementScreenTitleText() {
    zalrezoText(
        text = stringResource(id = R.string.notification_settings_ntf_title),
        textStyle = emphasized(KufarTheme.typography.title)
    )
}
