/*
 * Lays out a single row with a one-line title and an optional one-line subtitle on the left and,
 * when showStepper is true, a stepper on the right. The function keeps no state of its own. It
 * passes value, isEnabled, isCompact, isReadOnly and both callbacks straight to the stepper, so
 * the caller must supply the new value after a callback fires.
 */
package range

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import stepper.KufarStepperViewSimplified
import style.TextOverflow
import ui.typography.toTextStyle
import unit.DpKt

@Composable
fun ZalrezoRangeItemView(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    isEnabled: Boolean,
    isReadOnly: Boolean,
    isCompact: Boolean,
    subtitle: String? = null,
    onIncrement: (() -> Unit)? = null,
    onDecrement: (() -> Unit)? = null,
    showStepper: Boolean
) {
    // The 16-unit horizontal and 8-unit vertical padding surround the whole row, and the 8-unit
    // value is also used as the gap between the text column and the stepper.
    val horizontalPadding = DpKt(16f)
    val verticalPadding = DpKt(8f)

    Row(
        modifier = modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text column all the width the stepper leaves, so a long title is
        // cut off with an ellipsis instead of pushing the stepper out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = verticalPadding)
                .align(
                    if (subtitle != null) {
                        // With a subtitle, both lines are pinned to the top of the row.
                        Alignment.Top
                    } else {
                        // With a title alone, the single line is centred vertically against the
                        // stepper's height.
                        Alignment.CenterVertically
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ZalrezoTextNew(
                text = title,
                color = KufarTheme.getColors().content().text().primary(),
                style = toTextStyle(KufarTheme.typography.body),
                maxLines = 1,
                wordBreak = TextOverflow.Ellipsis
            )
            if (subtitle != null) {
                ZalrezoTextNew(
                    text = subtitle,
                    color = KufarTheme.getColors().content().text().secondary(),
                    style = toTextStyle(KufarTheme.typography.body),
                    maxLines = 1,
                    wordBreak = TextOverflow.Ellipsis
                )
            }
        }
        // When showStepper is false the row shows only text, and value, the flags and the
        // callbacks go unused.
        if (showStepper) {
            KufarStepperViewSimplified(onDecrement=onDecrement,onIncrement = onIncrement,value = value,isEnabled = isEnabled,isCompact=isCompact,isReadOnly=isReadOnly)
        }
    }
}
