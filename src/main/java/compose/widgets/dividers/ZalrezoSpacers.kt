/*
 * Spacer helpers built around one ZalrezoSpacer that takes a width, a height and a color. The
 * height and width variants pass 0 dp for the other axis, and a modifier-only overload hands its
 * modifier straight to Spacer.
 */
package compose.widgets.dividers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.ZalrezoColor

@Composable
fun ZalrezoHeightSpacer(height: Dp = 0.dp, color: Color = ZalrezoColor.mainColor.color) {
    ZalrezoSpacer(width = 0.dp, height = height, color = color)
}

@Composable
fun ZalrezoSpacer(modifier: Modifier) {
    Spacer(modifier = modifier)
}

@Composable
fun ZalrezoSpacer(width: Dp = 0.dp, height: Dp = 0.dp, color: Color = ZalrezoColor.mainColor.color) {
    // Size is set before background, so the color fills exactly width by height. With the 0 dp
    // defaults nothing is painted.
    Spacer(modifier = Modifier.width(width).height(height).background(color))
}

@Composable
fun ZalrezoWidthSpacer(width: Dp = 0.dp, color: Color = ZalrezoColor.mainColor.color) {
    ZalrezoSpacer(width = width, height = 0.dp, color = color)
}
