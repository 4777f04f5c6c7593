/*
 * Builds a third arrangement that places an image composable above the title and otherwise keeps
 * variant A's order and gaps. The image reports its height through a callback, which is kept in
 * remembered state. A spacer after the agree button then uses that height, so the column grows by
 * the same amount.
 */
package by.zalrezo.settings.notifications.ui.ntf.compose

import ntf.NtfAgreementAction
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import compose.widgets.dividers.ZalrezoSpacer as BackgroundSpacer

@Composable
fun NtfAgreementScreenContentC(isAgreed: Boolean, onAction: (NtfAgreementAction) -> Unit) {
    // Height reported by the Gif widget's layout, reserved at the bottom of the column
    var spacerHeight: Dp by remember { mutableStateOf(0.dp) }

    Column {
        // Writing to Compose state here causes recomposition, so the spacer below picks up each
        // newly reported height.
        NtfAgreementScreenGif(onImageHeightChanged = { spacerHeight = it })

        BackgroundSpacer(height = 24.dp)

        NtfAgreementScreenTitleText()

        BackgroundSpacer(height = 8.dp)

        NtfAgreementScreenBodyText(isAgreed, onAction)

        BackgroundSpacer(height = 8.dp)

        NtfAgreementScreenOptionsText(isAgreed, onAction = onAction)

        BackgroundSpacer(height = 24.dp)

        NtfAgreementScreenAgreeButton(isAgreed, onAction)

        // Stays at 0 dp until the first report; a report of 180 dp adds 180 dp before the final 8
        // dp gap.
        BackgroundSpacer(height = spacerHeight)
        BackgroundSpacer(height = 8.dp)
    }
}
