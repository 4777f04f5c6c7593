/*
 * Builds the same title, subtitle and stepper row as the simpler range item, but the stepper
 * receives range settings rather than a displayed value. Those settings are a validator, minimum
 * and maximum bounds, a step size, an optional label and formatter, and an onValueChange callback
 * alongside increment and decrement. This function passes no current value to the stepper. By
 * default the stepper is shown, uses DefaultRangeValidator and spans 1 to Int.MAX_VALUE.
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
import app.validation.DefaultRangeValidator
import app.validation.RangeValidator
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import stepper.KufarStepperViewExtended
import style.TextOverflow
import ui.typography.toTextStyle
import unit.DpKt

@Composable
fun ZalrezoRangeItemViewExtended(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    showStepper: Boolean = true,
    validator:RangeValidator = DefaultRangeValidator,
    minValue:Int=1,
    maxValue:Int=Int.MAX_VALUE,
    stepSize:Int=0,
    label:String?=null,
    formatter: DpKt?=null,
    onIncrement: (() -> Unit)? = null,
    onDecrement: (() -> Unit)? = null,
    onValueChange: ((Int) -> Unit)? = null
) {
    // The same padding as the simpler row: 16 units horizontally and 8 vertically, with the 8-unit
    // value reused as the end gap of the text column.
    val horizontalPadding = DpKt(16f)
    val verticalPadding = DpKt(8f)

    Row(
        modifier = modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The column takes the width left over by the stepper. It aligns to the top when a
        // subtitle is present and centres vertically when only the title is shown.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = verticalPadding)
                .align(
                    if (subtitle != null) {
                        Alignment.Top
                    } else {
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
            // The subtitle is drawn in the secondary text colour and, like the title, is limited
            // to one line with an ellipsis.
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
        // All range arguments, including minValue, maxValue and stepSize, are forwarded unchanged.
        // When showStepper is false they are ignored and only the text is rendered.
        if (showStepper) {
            KufarStepperViewExtended(onDecrement=onDecrement,onIncrement = onIncrement,validator = validator, minValue = minValue,
                maxValue = maxValue,formatter = formatter,label=label,stepSize=stepSize,onValueChange=onValueChange)
        }
    }
}
