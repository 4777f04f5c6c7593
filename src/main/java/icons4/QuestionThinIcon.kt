/*
 * Builds a 24 by 24 vector of a question mark inside a thin ring and keeps it in a file-private
 * variable, so the getter returns the stored value on later reads. On the first read it adds two
 * paths to one ImageVector.Builder. The first path uses default non-zero fill and holds the dot
 * and the hook. The second uses even-odd fill and holds the ring. The built vector goes through
 * processIcon, and that result is stored and returned. Path order sets draw order, so the ring is
 * painted after the question mark.
 */
package icons4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB
import icons.prepareIcon as processIcon

/**
 * Null until the first read; only the getter writes it.
 */
private var _questionThin: ImageVector? = null

public val IconHolderB.Twotone.QuestionThin: ImageVector
    get() {
        if (_questionThin != null) {
            // Returns the stored vector. The !! is needed because Kotlin cannot smart-cast a
            // mutable top-level var.
            return _questionThin!!
        }
        _questionThin = processIcon(
            ImageVector.Builder(
                name = "Basic.Outlined.QuestionThin",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Question mark with strokes about 1.3 units wide; for example, the stem runs from
                // x 11.063 to 12.363.
                path(
                    fill = SolidColor(value = Color.Black),
                ) {
                    // Dot: a square 1.639 units on a side, from (10.896, 15.284) to (12.535,
                    // 16.922).
                    moveTo(x = 12.535f, y = 15.284f)
                    horizontalLineTo(x = 10.896f)
                    lineTo(x = 10.896f, y = 16.922f)
                    horizontalLineTo(x = 12.535f)
                    verticalLineTo(y = 15.284f)
                    close()
                    // Hook: it starts at the stem's bottom right (12.363, 14.0), climbs to y
                    // 12.639, and then the outer curve sweeps up and left over the top at y 6.922.
                    moveTo(x = 12.363f, y = 14.0f)
                    verticalLineTo(y = 12.639f)
                    curveTo(
                        x1 = 14.547f,
                        y1 = 12.251f,
                        x2 = 15.186f,
                        y2 = 10.733f,
                        x3 = 14.942f,
                        y3 = 9.114f,
                    )
                    curveTo(
                        x1 = 14.719f,
                        y1 = 7.638f,
                        x2 = 13.343f,
                        y2 = 6.922f,
                        x3 = 11.853f,
                        y3 = 6.922f,
                    )
                    curveTo(
                        x1 = 10.362f,
                        y1 = 6.922f,
                        x2 = 9.258f,
                        y2 = 8.184f,
                        x3 = 9.258f,
                        y3 = 9.277f,
                    )
                    // Steps inward to (10.382, 9.501), where the inner edge begins. That edge
                    // curves right and down round (11.989, 9.823) at a radius of about 1.64
                    // (13.627 − 11.989 = 1.638).
                    lineTo(x = 10.382f, y = 9.501f)
                    curveTo(
                        x1 = 10.531f,
                        y1 = 8.75f,
                        x2 = 11.194f,
                        y2 = 8.184f,
                        x3 = 11.989f,
                        y3 = 8.184f,
                    )
                    curveTo(
                        x1 = 12.893f,
                        y1 = 8.184f,
                        x2 = 13.627f,
                        y2 = 8.918f,
                        x3 = 13.627f,
                        y3 = 9.823f,
                    )
                    curveTo(
                        x1 = 13.627f,
                        y1 = 10.728f,
                        x2 = 12.893f,
                        y2 = 11.461f,
                        x3 = 11.989f,
                        y3 = 11.461f,
                    )
                    // Bends the inner edge down into the stem's left side at x 11.063, which drops
                    // to y 14.0 before the bottom edge returns to x 12.363.
                    curveTo(
                        x1 = 11.442f,
                        y1 = 11.461f,
                        x2 = 11.063f,
                        y2 = 11.95f,
                        x3 = 11.063f,
                        y3 = 12.553f,
                    )
                    verticalLineTo(y = 14.0f)
                    horizontalLineTo(x = 12.363f)
                    close()
                }
                // Ring: an outer circle of radius 10 and an inner circle of radius 9, both centred
                // at (12, 12), leaving a 1-unit band.
                path(
                    fill = SolidColor(value = Color.Black),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // The outer circle starts at the right edge (22, 12). Its control offsets are
                    // 17.523 − 12 = 5.523 = 0.5523 × 10 for each quarter.
                    moveTo(x = 22f, y = 12f)
                    curveTo(
                        x1 = 22f,
                        y1 = 17.523f,
                        x2 = 17.523f,
                        y2 = 22f,
                        x3 = 12f,
                        y3 = 22f,
                    )
                    curveTo(
                        x1 = 6.477f,
                        y1 = 22f,
                        x2 = 2f,
                        y2 = 17.523f,
                        x3 = 2f,
                        y3 = 12f,
                    )
                    curveTo(
                        x1 = 2f,
                        y1 = 6.477f,
                        x2 = 6.477f,
                        y2 = 2f,
                        x3 = 12f,
                        y3 = 2f,
                    )
                    curveTo(
                        x1 = 17.523f,
                        y1 = 2f,
                        x2 = 22f,
                        y2 = 6.477f,
                        x3 = 22f,
                        y3 = 12f,
                    )
                    close()
                    // Inner circle of radius 9 (16.971 − 12 = 4.971 = 0.5523 × 9). It is traced in
                    // the same direction as the outer circle, so the hole exists only because of
                    // even-odd fill; under non-zero fill the whole disc would be painted.
                    moveTo(x = 21f, y = 12f)
                    curveTo(
                        x1 = 21f,
                        y1 = 16.971f,
                        x2 = 16.971f,
                        y2 = 21f,
                        x3 = 12f,
                        y3 = 21f,
                    )
                    curveTo(
                        x1 = 7.029f,
                        y1 = 21f,
                        x2 = 3f,
                        y2 = 16.971f,
                        x3 = 3f,
                        y3 = 12f,
                    )
                    curveTo(
                        x1 = 3f,
                        y1 = 7.029f,
                        x2 = 7.029f,
                        y2 = 3f,
                        x3 = 12f,
                        y3 = 3f,
                    )
                    curveTo(
                        x1 = 16.971f,
                        y1 = 3f,
                        x2 = 21f,
                        y2 = 7.029f,
                        x3 = 21f,
                        y3 = 12f,
                    )
                    close()
                }
            }.build(),
        )
        // Returns the result processIcon produced on the first read.
        return _questionThin!!
    }
