/*
 * Draws a circular radio button on a Compose Canvas as an outlined ring plus an inner dot whose
 * radius animates according to error, selection and enabled state. The composable resolves colors
 * from a token through RadioButtonDefaults and animates the dot radius. Only when a click callback
 * is given does it wrap the canvas in a selectable modifier. A DrawScope extension reads the
 * animated radius and color State objects while drawing, so each animation frame is painted.
 */
package compose.radiobutton

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.widgets.radiobuttons.ZalrezoRadioButtonColorsToken

/**
 * The Zalrezo radio button for selecting one of several options.
 *
 * @param selected selection state of radio button
 * @param enabled toggles active state with grayed state
 * @param isError shows error state when value is true
 * @param padding an additional padding of the component, applied equally on all sides
 * @param onClick callback invoked with the current selection state when the button is clicked
 *
 * @see ZalrezoRadioButtonColorsToken
 */
@Composable
public fun ZalrezoRadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    enabled: Boolean = true,
    isError: Boolean = false,
    token: ZalrezoRadioButtonColorsToken = ZalrezoRadioButtonColorsToken.PRIMARY,
    padding: Dp = RadioButtonSizes.dotPadding,
    onClick: ((Boolean) -> Unit)? = null,
) {

    val sizes = RadioButtonSizes
    val colors = RadioButtonDefaults.fromToken(token)

    // Error takes precedence over selection, so an errored button shows no dot. A selected one
    // targets half the inner size, and a disabled unselected one fills up to the inner edge of the
    // ring (half the outer size minus the stroke). Any other case targets zero; changes animate
    // over 100 ms.
    val dotRadius = animateDpAsState(
        targetValue = when {
            isError -> 0.dp
            selected -> sizes.innerSize / 2
            !selected && !enabled -> sizes.outerSize / 2 - sizes.strokeWidth
            else -> 0.dp
        },
        animationSpec = tween(durationMillis = 100),
    )
    val radioColor = colors.radioColor(enabled = enabled, selected = selected, isError = isError)

    val selectableModifier =
        if (onClick != null) {
            // Keyed on both the callback and selected, so the lambda is rebuilt when either
            // changes. It reports the current selection, not a toggled one.
            val selectableOnClick = remember(onClick, selected) { { onClick(selected) } }
            Modifier.selectable(
                selected = selected,
                interactionSource = null,
                indication = ripple(bounded = false, radius = 14.dp),
                enabled = enabled,
                role = Role.RadioButton,
                onClick = selectableOnClick,
            )
        } else Modifier

    // The State objects themselves are passed rather than their values, so the drawing reads the
    // latest animated frame.
    val onDraw = remember<DrawScope.() -> Unit>(radioColor, dotRadius, enabled, selected, colors) {
        { drawRadioIndicator(radioColor, dotRadius, enabled, selected, colors) }
    }
    // The selectable modifier is applied before padding, so the clickable area includes the
    // padding around the outerSize canvas.
    Canvas(
        modifier
            .then(selectableModifier)
            .wrapContentSize(Alignment.Center)
            .padding(padding)
            .size(sizes.outerSize),
        onDraw,
    )
}

private fun DrawScope.drawRadioIndicator(
    radioColor: State<Color>,
    dotRadius: State<Dp>,
    enabled: Boolean,
    selected: Boolean,
    colors: RadioButtonColors,
) {
    val strokeWidthPx = RadioButtonSizes.strokeWidth.toPx()
    val radius = (RadioButtonSizes.outerSize / 2).toPx()
    // Insetting the ring by half the stroke keeps its outer edge on the canvas bounds instead of
    // being clipped.
    drawCircle(
        radioColor.value,
        radius - strokeWidthPx / 2,
        style = Stroke(strokeWidthPx),
    )
    if (dotRadius.value > 0.dp) {
        // A disabled unselected button uses its own dot color at the full animated radius, with no
        // stroke inset.
        if (!enabled && !selected) {
            drawCircle(colors.disabledUnselectedDotColor, dotRadius.value.toPx())
        } else {
            drawCircle(radioColor.value, dotRadius.value.toPx() - strokeWidthPx / 2, style = Fill)
        }
    }
}
