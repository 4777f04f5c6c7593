/*
 * Wraps Compose background, border and padding modifiers so callers pass ZalrezoShape and
 * ZalrezoColor values, which are unwrapped to their Compose shape and color. Gradient helpers map
 * the colors into a Brush. The padding helpers add navigation-bar insets on top of the extra
 * bottom spacing.
 */
package by.zalrezo.compose.designsystem.modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.ZalrezoColor
import shapes.ZalrezoShape

fun Modifier.zalrezoBackground(
    color: Color,
    shape: ZalrezoShape = ZalrezoShape.zero
): Modifier = this.background(color = color, shape = shape.shape)

fun Modifier.zalrezoBorder(
    borderColor: Color,
    borderWidth: Dp,
    zalrezoShape: ZalrezoShape
) = this.border(width = borderWidth, color = borderColor, shape = zalrezoShape.shape)

/**
 * The navigation-bar inset is applied first and the extra padding after it, so content clears the
 * bar by additionalBottomPadding.
 */
fun Modifier.zalrezoEdgeToEdgeBottomPadding(additionalBottomPadding: Dp = 16.dp) =
    this.navigationBarsPadding()
        .padding(bottom = additionalBottomPadding)

/**
 * Chooses a horizontal or vertical Brush from the direction and passes the color list through
 * unchanged, unlike zalrezoHorizontalGradientBackground, which pads it.
 */
fun Modifier.zalrezoGradientBackground(
    gradientColors: List<ZalrezoColor>,
    gradientDirection: ZalrezoGradientDirection,
    zalrezoShape: ZalrezoShape
) = when (gradientDirection) {
    ZalrezoGradientDirection.HORIZONTAL -> background(
        brush = Brush.horizontalGradient(gradientColors.map { it.color }),
        shape = zalrezoShape.shape
    )

    ZalrezoGradientDirection.VERTICAL -> background(
        brush = Brush.verticalGradient(gradientColors.map { it.color }),
        shape = zalrezoShape.shape
    )
}

fun Modifier.zalrezoHorizontalGradientBackground(
    gradientColors: List<ZalrezoColor>,
    zalrezoShape: ZalrezoShape = ZalrezoShape.zero
): Modifier {
    // A gradient needs at least two colors
    val colors = gradientColors.map { it.color }.toMutableList().run {
        // An empty list becomes two copies of the secondary color and a single color is
        // duplicated, so the brush always gets at least two stops.
        if (isEmpty()) {
            add(ZalrezoColor.secondaryColor.color)
            add(ZalrezoColor.secondaryColor.color)
        } else if (size == 1) {
            add(get(0))
        }

        // Returns the list itself from run rather than the Boolean result of the last add.
        this@run
    }

    return this.background(
        brush = Brush.horizontalGradient(colors),
        shape = zalrezoShape.shape
    )
}

@Composable
fun PaddingValues.withNavBarPadding(): PaddingValues {
    val direction = LocalLayoutDirection.current
    // Adds the navigation bar's bottom inset to this padding's bottom, while start, top and end
    // are resolved for the current layout direction.
    val navBarBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    return PaddingValues(
        start = calculateStartPadding(direction),
        top = calculateTopPadding(),
        end = calculateEndPadding(direction),
        bottom = navBarBottom + calculateBottomPadding()
    )
}
