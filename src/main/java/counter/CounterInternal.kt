/*
 * Draws a pill-shaped counter badge: a box with a themed background and a circle-shaped border
 * that centers a single text label. The badge sits inside UnscalableContent with argument 2f.
 * Callers pass in the text style, colors and dimensions already resolved.
 */
package counter

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import app.ui.helpers.UnscalableContent
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.ZalrezoTextStyle

/**
 * size is the inner height, and borderWidth is added to both the height and the minimum width. So
 * size 16.dp with a 1.dp border yields a badge 17.dp tall and at least 17.dp wide.
 */
@Composable
fun ZalrezoCounterInternal(
    counter: String,
    textStyle: ZalrezoTextStyle,
    textColor: Color,
    backgroundColor: Color,
    borderWidth: Dp,
    borderColor: Color,
    size: Dp,
    contentPadding: PaddingValues,
) = UnscalableContent(2f) {
    // The background comes before the border, so the border is drawn over it. Padding comes last,
    // so it insets only the text. Only the left padding of contentPadding, resolved for the
    // current layout direction, is read; plus borderWidth, it is applied to both sides.
    Box(
        // Fixed height; at least as wide as it is tall, wider for longer counters
        modifier = Modifier
            .height(size + borderWidth)
            .widthIn(min = size + borderWidth)
            .zalrezoBackground(
                color = backgroundColor,
                shape = KufarTheme.shapes.circle,
            )
            .border(
                width = borderWidth,
                color = borderColor,
                shape = KufarTheme.shapes.circle.shape,
            )
            .padding(
                horizontal = contentPadding.calculateLeftPadding(LocalLayoutDirection.current) +
                        borderWidth,
            ),
        contentAlignment = Alignment.Center
    ) {
        // The label's own width drives the box width once it exceeds the minimum, so longer
        // counters stretch horizontally.
        ZalrezoTextNew(
            text = counter,
            style = textStyle,
            color = textColor,
        )
    }
}
