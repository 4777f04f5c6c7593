/*
 * Lets content spread over its parent's padding. Each modifier measures the child with constraints
 * widened by twice the given padding. It then reports a size shrunk by that same amount, so the
 * parent still sees the original size. Finally it places the child shifted back by one padding, so
 * the child overflows equally on both sides.
 */
package by.zalrezo.compose.designsystem.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import androidx.compose.ui.unit.times

fun Modifier.ignoreParentsHorizontalPadding(padding: Dp): Modifier = layout { measurable, constraints ->
    val extraWidth = (2 * padding).roundToPx()

    // With 8.dp padding at density 2, extraWidth is 32 px, so a 300 px maximum becomes 332 px and
    // the layout still reports 300 px while the child is placed at -16 px.
    val placeable = measurable.measure(constraints.offset(horizontal = extraWidth))

    layout(
        width = placeable.width - extraWidth,
        height = placeable.height,
    ) {
        placeable.place(-padding.roundToPx(), 0)
    }
}

fun Modifier.ignoreParentsPadding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier = layout { measurable, constraints ->
    val extraWidth = (2 * horizontal).roundToPx()
    val extraHeight = (2 * vertical).roundToPx()
    val placeable = measurable.measure(constraints.offset(horizontal = extraWidth, vertical = extraHeight))
    layout(
        width = placeable.width - extraWidth,
        height = placeable.height - extraHeight,
    ) {
        placeable.place(-horizontal.roundToPx(), -vertical.roundToPx())
    }
}

fun Modifier.ignoreParentsVerticalPadding(padding: Dp): Modifier = layout { measurable, constraints ->
    val extraHeight = (2 * padding).roundToPx()

    val placeable = measurable.measure(constraints.offset(vertical = extraHeight))

    layout(
        width = placeable.width,
        height = placeable.height - extraHeight,
    ) {
        placeable.place(0, -padding.roundToPx())
    }
}
