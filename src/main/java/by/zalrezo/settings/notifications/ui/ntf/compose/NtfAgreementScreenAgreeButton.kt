package by.zalrezo.settings.notifications.ui.ntf.compose

import ntf.NtfAgreementAction
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.resources.R

@Composable
internal fun NtfAgreementScreenAgreeButton(
    isDisabled: Boolean,
    onAction: (NtfAgreementAction) -> Unit
) {
    ZalrezoButtonNewWithText(
        text = stringResource(id = R.string.notification_settings_ntf_agree),
        onClick = {
            onAction(NtfAgreementAction.Agree)
        },
        // Кнопка неактивна, пока isDisabled
        enabled = !isDisabled
    )
}
