/*
 * Stacks the decline screen's title, link body and close button in a column with fixed spacers.
 * The same onAction goes to each part, so one caller handles every action.
 */
package by.zalrezo.settings.notifications.ui.ntf.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import ntf.NtfAgreementAction

@Composable
fun NtfAgreementScreenDeclineContent(
    onAction: (NtfAgreementAction) -> Unit,
) = Column {
    NtfAgreementDeclineTitleText(onAction)
    ZalrezoBackgroundSpacer(height = 8.dp)
    NtfAgreementDeclineBodyText(onAction)
    ZalrezoBackgroundSpacer(height = 20.dp)
    NtfAgreementDeclineButton(onAction)
    ZalrezoBackgroundSpacer(height = 8.dp)
}
