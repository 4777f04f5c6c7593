/*
 * Shows the decline screen's confirmation button, labeled from a string resource. A click only
 * reports NtfAgreementAction.Close to the caller, which decides what closing means.
 */
package by.zalrezo.settings.notifications.ui.ntf.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.resources.R
import ntf.NtfAgreementAction

@Composable
fun NtfAgreementDeclineButton(
    onAction: (NtfAgreementAction) -> Unit
) {
    ZalrezoButtonNewWithText(
        text = stringResource(id = R.string.notification_settings_ntf_decline_ok_button),
        onClick = { onAction(NtfAgreementAction.Close) }
    )
}
