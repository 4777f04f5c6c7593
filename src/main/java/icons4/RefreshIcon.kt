/*
 * Builds a 24 by 24 vector of a circular arrow once and keeps it in a file-private variable, so
 * later reads return the stored value. The shape is one closed subpath under default non-zero
 * fill. It traces the band's outer edge, arrowhead and inner edge as a single outline, so no inner
 * hole or fill rule is needed. Its coordinates stay between 1.667 and 18.333, centred on (10, 10).
 */
package icons4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB
import icons.prepareIcon as processIcon

/**
 * Null until the first read; only the getter writes it.
 */
private var _refresh: ImageVector? = null

public val IconHolderB.Twotone.Refresh: ImageVector
    get() {
        if (_refresh != null) {
            // The !! is needed because a mutable top-level var cannot be smart-cast after the null
            // check.
            return _refresh!!
        }
        _refresh = processIcon(
            ImageVector.Builder(
                name = "Basic.Outlined.Refresh",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                path(
                    fill = SolidColor(value = Color.Black),
                ) {
                    // Outer arc of radius about 8.333 round (10, 10). It runs from the top (10,
                    // 1.667) counter-clockwise through the left and bottom to the right edge
                    // (18.333, 10). Its control offset is 10 − 5.398 = 4.602 ≈ 0.5523 × 8.333.
                    moveTo(x = 10f, y = 1.66663f)
                    curveTo(
                        x1 = 5.39769f,
                        y1 = 1.66663f,
                        x2 = 1.66669f,
                        y2 = 5.39758f,
                        x3 = 1.66669f,
                        y3 = 9.99996f,
                    )
                    curveTo(
                        x1 = 1.66669f,
                        y1 = 14.6023f,
                        x2 = 5.39769f,
                        y2 = 18.3333f,
                        x3 = 10f,
                        y3 = 18.3333f,
                    )
                    curveTo(
                        x1 = 14.6024f,
                        y1 = 18.3333f,
                        x2 = 18.3334f,
                        y2 = 14.6023f,
                        x3 = 18.3334f,
                        y3 = 9.99996f,
                    )
                    // Steps 1.667 inward to the inner arc of radius 6.667. That arc is traced back
                    // round to the top and on towards (15.513, 6.250).
                    horizontalLineTo(x = 16.6667f)
                    curveTo(
                        x1 = 16.6667f,
                        y1 = 13.6819f,
                        x2 = 13.6819f,
                        y2 = 16.6666f,
                        x3 = 10f,
                        y3 = 16.6666f,
                    )
                    curveTo(
                        x1 = 6.3181f,
                        y1 = 16.6666f,
                        x2 = 3.33335f,
                        y2 = 13.6819f,
                        x3 = 3.33335f,
                        y3 = 9.99996f,
                    )
                    curveTo(
                        x1 = 3.33335f,
                        y1 = 6.31806f,
                        x2 = 6.3181f,
                        y2 = 3.33329f,
                        x3 = 10f,
                        y3 = 3.33329f,
                    )
                    curveTo(
                        x1 = 12.2915f,
                        y1 = 3.33329f,
                        x2 = 14.313f,
                        y2 = 4.48941f,
                        x3 = 15.5129f,
                        y3 = 6.25016f,
                    )
                    // Arrowhead corner, 5 units on each side with arms 1.667 wide. It goes from
                    // (13.333, 6.25) down to y 7.917, right to x 18.333, up to y 2.917, back to x
                    // 16.667 and down to (16.667, 5.0), where the last curve returns to the start.
                    lineTo(x = 13.3334f, y = 6.24996f)
                    verticalLineTo(y = 7.91663f)
                    horizontalLineTo(x = 18.3334f)
                    verticalLineTo(y = 2.91663f)
                    horizontalLineTo(x = 16.6667f)
                    lineTo(x = 16.6668f, y = 4.99928f)
                    curveTo(
                        x1 = 15.1464f,
                        y1 = 2.97558f,
                        x2 = 12.7261f,
                        y2 = 1.66663f,
                        x3 = 10f,
                        y3 = 1.66663f,
                    )
                    close()
                }
            }.build(),
        )
        // Returns the result processIcon produced on the first read.
        return _refresh!!
    }
