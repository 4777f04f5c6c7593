/*
 * Lays out the agreement screen's gif, title, body, agree button and options text in one column.
 * The gif reports its measured height into a remembered Dp state. A spacer near the end of the
 * column is sized from that state, so the column's tail grows by the gif's height once it is
 * measured. Until then the height is 0, so that spacer takes no space.
 */
package by.zalrezo.settings.notifications.ui.ntf.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import ntf.NtfAgreementAction

@Composable
fun NtfAgreementScreenContentD(
    isAgreeChecked: Boolean,
    onAction: (NtfAgreementAction) -> Unit,
) {
    // Remembered, so the value survives recompositions, and writing to it triggers a recomposition
    // that resizes the spacer.
    val gifHeight = remember { mutableStateOf(0.dp) }
    Column {
        NtfAgreementScreenGif(
            onImageHeightChanged = {
                gifHeight.updateImageHeight(it)
            }
        )
        ZalrezoBackgroundSpacer(height = 24.dp)
        NtfAgreementScreenTitleText()
        ZalrezoBackgroundSpacer(height = 8.dp)
        NtfAgreementScreenBodyText(isAgreeChecked, onAction)
        ZalrezoBackgroundSpacer(height = 20.dp)
        NtfAgreementScreenAgreeButton(isAgreeChecked, onAction)
        ZalrezoBackgroundSpacer(height = 16.dp)
        NtfAgreementScreenOptionsText(isAgreeChecked, true, onAction)
        // If the gif measures 180 dp, this adds a 180 dp gap, and an 8 dp spacer follows it.
        ZalrezoBackgroundSpacer(height = gifHeight.getImageHeight().dp)
        ZalrezoBackgroundSpacer(height = 8.dp)
    }
}

/**
 * The helpers round-trip through a raw Float: the getter returns only the number, and the caller
 * wraps it back with .dp.
 */
private fun MutableState<Dp>.updateImageHeight(dp: Dp) {
    this.setImageHeight(dp.value)
}

private fun MutableState<Dp>.getImageHeight(): Float {
    return this.value.value
}

private fun MutableState<Dp>.setImageHeight(dp: Float) {
    this.value = dp.dp
}
