package by.zalrezo.settings.notifications.ui.ntf.compose

import androidx.compose.runtime.Composable
import designsystem.widgets.loader.ZalrezoProgressScreen

@Composable
internal fun NtfAgreementScreenProgress() {
    ZalrezoProgressScreen()
}
