/*
 * Lays out one arrangement of the notification agreement screen as a single vertical column of
 * title, body, options text and agree button, with fixed dp spacers between them. Every part
 * except the title gets the same isAgreed flag and onAction callback.
 */
package by.zalrezo.settings.notifications.ui.ntf.compose

import ntf.NtfAgreementAction
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import compose.widgets.dividers.ZalrezoSpacer as BackgroundSpacer

@Composable
fun NtfAgreementScreenContentA(isAgreed: Boolean, onAction: (NtfAgreementAction) -> Unit) {
    Column {
        NtfAgreementScreenTitleText()

        BackgroundSpacer(height = 8.dp)

        NtfAgreementScreenBodyText(isAgreed, onAction)

        BackgroundSpacer(height = 8.dp)

        // The second parameter is left at its default here, while variant B passes true in that
        // slot.
        NtfAgreementScreenOptionsText(isAgreed, onAction = onAction)

        BackgroundSpacer(height = 24.dp)

        NtfAgreementScreenAgreeButton(isAgreed, onAction)

        BackgroundSpacer(height = 8.dp)
    }
}
