package by.zalrezo.settings.notifications.ui.ntf.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import by.zalrezo.compose.ui.theme.widgets.zalrezoText
import by.zalrezo.resources.R
import theme.KufarTheme
import typography.emphasized

@Composable
internal fun NtfAgreementScreenTitleText() {
    zalrezoText(
        text = stringResource(id = R.string.notification_settings_ntf_title),
        textStyle = emphasized(KufarTheme.typography.title)
    )
}
