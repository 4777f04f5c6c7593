/*
 * Draws dividers as plain Boxes painted with zalrezoBackground, in four variants: fixed size,
 * caller-supplied modifier, and two full-width forms. The full-width forms fill the width, apply
 * ignoreParentsHorizontalPadding with horizontalPadding, then set the height and color.
 * ZalrezoMaxWidthLinedDivider repeats that chain but takes no modifier parameter.
 */
package compose.widgets.dividers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import app.theme2.ZalrezoColor
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground

/**
 * With both sizes left at their 0 dp defaults the box has no area, so callers must pass a width
 * and a height to see a line.
 */
@Composable
fun ZalrezoDivider(
    width: Dp = 0.dp,
    height: Dp = 0.dp,
    color: Color = ZalrezoColor.mainColor.color,
) {
    Box(
        modifier = Modifier
            .width(width).height(height)
            .zalrezoBackground(color),
    )
}

/**
 * Adds only the color. Size and placement come entirely from the given modifier, which has no
 * default.
 */
@Composable
fun ZalrezoDivider(
    modifier: Modifier,
    color: Color = ZalrezoColor.mainColor.color,
) {
    Box(
        modifier = modifier
            .zalrezoBackground(color),
    )
}

@Composable
fun ZalrezoMaxWidthDivider(
    modifier: Modifier = Modifier,
    height: Dp = 1.dp,
    horizontalPadding: Dp = 0.dp, // no padding by default
    color: Color = ZalrezoTheme.colors.border.neutral.tertiary,
) {
    // The caller's modifier comes first in the chain, so its settings are applied before
    // fillMaxWidth and the fixed height.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .ignoreParentsHorizontalPadding(padding = horizontalPadding)
            .height(height)
            .zalrezoBackground(color),
    )
}

@Composable
fun ZalrezoMaxWidthLinedDivider(
    height: Dp = 1.dp,
    horizontalPadding: Dp = 0.dp, // no padding by default
    color: Color = ZalrezoTheme.colors.border.neutral.tertiary,
) {
    // Same as ZalrezoMaxWidthDivider but always starts from a fresh Modifier, so callers cannot add
    // their own modifiers.
    Box(
        modifier = Modifier.fillMaxWidth()
            .ignoreParentsHorizontalPadding(padding = horizontalPadding)
            .height(height)
            .zalrezoBackground(color),
    )
}
