/*
 * Draws a labelled radio button inside a card, where the card alone handles clicks and the
 * indicator gets no click handler. The caller owns the selection state: a tap reports the toggled
 * value through onSelect, and the caller must pass it back in as selected. Orientation puts the
 * indicator before or after the label.
 */
package compose.radiobutton

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.radiobuttons.ZalrezoRadioButtonOrientation
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import card.AppCard as ZalrezoCard
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer

@Composable
fun ZalrezoLabelRadioButton(
    modifier: Modifier = Modifier,
    labelText: String,
    selected: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    clickable: Boolean = false,
    cardAlignment: Alignment.Vertical = Alignment.CenterVertically,
    padding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
    radioAlignment: Alignment.Vertical = Alignment.CenterVertically,
    orientation: ZalrezoRadioButtonOrientation = ZalrezoRadioButtonOrientation.LEFT,
    onSelect: (Boolean) -> Unit
) {
    // The card is at least 24 dp tall, however small the label is.
    ZalrezoCard(
        modifier = modifier
            .sizeIn(minHeight = 24.dp),
        onClick = {
            if (clickable && enabled) {
                // Reports the negated state, so a selected button tapped while clickable and
                // enabled yields onSelect(false); with either flag false nothing is reported.
                onSelect(!selected)
            }
        },
        enabled = enabled,
        verticalAlignment = cardAlignment,
        contentPadding = padding,
    ) {
        // LEFT lets the label wrap its text; otherwise weight(1F) gives the label the remaining
        // row width, pushing a RIGHT indicator to the far edge.
        val innerModifier = if (orientation == ZalrezoRadioButtonOrientation.LEFT) {
            Modifier.wrapContentWidth()
        } else {
            Modifier.weight(1F)
        }
        // LEFT and RIGHT are checked separately, so each draws one indicator, on its own side of
        // the label.
        if (orientation == ZalrezoRadioButtonOrientation.LEFT) {
            ZalrezoRadioButton(
                modifier = Modifier.align(radioAlignment),
                selected = selected,
                onClick = null,
                enabled = enabled,
            )
            ZalrezoBackgroundSpacer(8.dp)
        }
        zalrezoText(
            labelText,
            modifier = innerModifier,
            color = ZalrezoTheme.colors.text.neutral.primary,
            style = ZalrezoTheme.typography.body
        )
        if (orientation == ZalrezoRadioButtonOrientation.RIGHT) {
            ZalrezoBackgroundSpacer(8.dp)
            ZalrezoRadioButton(
                modifier = Modifier.align(radioAlignment),
                selected = selected,
                enabled = enabled,
                onClick = null
            )
        }
    }
}
