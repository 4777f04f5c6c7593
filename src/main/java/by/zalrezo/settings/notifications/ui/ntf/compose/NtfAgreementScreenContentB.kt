/*
 * Builds a second arrangement of the same screen that puts the agree button before the options
 * text. The gaps also change to 20 dp and 16 dp, while the same isAgreed and onAction are passed
 * through.
 */
package by.zalrezo.settings.notifications.ui.ntf.compose

import ntf.NtfAgreementAction
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import compose.widgets.dividers.ZalrezoSpacer as BackgroundSpacer

@Composable
fun NtfAgreementScreenContentB(isAgreed: Boolean, onAction: (NtfAgreementAction) -> Unit) {
    Column {
        NtfAgreementScreenTitleText()

        BackgroundSpacer(height = 8.dp)

        NtfAgreementScreenBodyText(isAgreed, onAction)

        BackgroundSpacer(height = 20.dp)

        NtfAgreementScreenAgreeButton(isAgreed, onAction)

        BackgroundSpacer(height = 16.dp)

        // Passes true as the options text's second parameter, which variant A leaves at its
        // default.
        NtfAgreementScreenOptionsText(isAgreed, true, onAction)

        BackgroundSpacer(height = 8.dp)
    }
}
