/*
 * Builds a 24 by 24 vector of a person outline, a ring for the head above a rounded shoulder band,
 * and keeps it in a file-private variable so later reads skip rebuilding. The getter checks that
 * variable first. Otherwise it assembles both shapes through ImageVector.Builder, passes the built
 * vector to processIcon and stores what that returns. Both paths use even-odd fill, so each inner
 * subpath cuts a hole in its outer one and only 2-unit-thick outlines are painted.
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
 * Null until the first read of Profile; nothing in this file resets it afterwards, so the first
 * build is reused.
 */
private var _profile: ImageVector? = null

public val IconHolderB.Twotone.Profile: ImageVector
    get() {
        if (_profile != null) {
            // The !! is needed because Kotlin will not smart-cast a mutable top-level var after a
            // null check.
            return _profile!!
        }
        _profile = processIcon(
            ImageVector.Builder(
                name = "Basic.Outlined.Profile",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Shoulder band, made of an outer and an inner outline that are 2 units apart on
                // every side: top at y 13 versus 15, sides at x 2 and 22 versus 4 and 20, base at
                // y 21 versus 19.
                path(
                    fill = SolidColor(value = Color.Black),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(x = 12f, y = 13f)
                    // Rises from the top centre (12, 13) to the right edge at (22, 18.333); the
                    // mirrored curve on the way back forms the left shoulder.
                    curveTo(
                        x1 = 17.525f,
                        y1 = 13f,
                        x2 = 22f,
                        y2 = 15.387f,
                        x3 = 22f,
                        y3 = 18.333f,
                    )
                    // Straight sides drop to y 21, and the base spans x 2 to 22, giving the band a
                    // flat bottom.
                    verticalLineTo(y = 21f)
                    horizontalLineTo(x = 2f)
                    verticalLineTo(y = 18.333f)
                    curveTo(
                        x1 = 2f,
                        y1 = 15.387f,
                        x2 = 6.475f,
                        y2 = 13f,
                        x3 = 12f,
                        y3 = 13f,
                    )
                    close()
                    // Inner subpath, traced inside the outer one; under even-odd its area becomes
                    // the empty centre of the band.
                    moveTo(x = 20f, y = 18.333f)
                    curveTo(
                        x1 = 20f,
                        y1 = 16.831f,
                        x2 = 16.567f,
                        y2 = 15f,
                        x3 = 12f,
                        y3 = 15f,
                    )
                    curveTo(
                        x1 = 7.433f,
                        y1 = 15f,
                        x2 = 4f,
                        y2 = 16.831f,
                        x3 = 4f,
                        y3 = 18.333f,
                    )
                    // The inner base sits at y 19, leaving a 2-unit floor above the outer base at
                    // y 21.
                    verticalLineTo(y = 19f)
                    horizontalLineTo(x = 20f)
                    verticalLineTo(y = 18.333f)
                    close()
                }
                // Head: two circles centred at (12, 7), the outer with radius 5 (x 7 to 17) and
                // the inner with radius 3 (x 9 to 15), which leaves a 2-unit ring under even-odd.
                path(
                    fill = SolidColor(value = Color.Black),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(x = 12f, y = 2f)
                    // Each quarter circle is one cubic whose control points sit 0.5522 of the
                    // radius from the endpoints: 14.761 − 12 = 2.761 = 0.5522 × 5, the usual cubic
                    // approximation of a circular arc.
                    curveTo(
                        x1 = 14.761f,
                        y1 = 2f,
                        x2 = 17f,
                        y2 = 4.239f,
                        x3 = 17f,
                        y3 = 7f,
                    )
                    curveTo(
                        x1 = 17f,
                        y1 = 9.761f,
                        x2 = 14.761f,
                        y2 = 12f,
                        x3 = 12f,
                        y3 = 12f,
                    )
                    curveTo(
                        x1 = 9.239f,
                        y1 = 12f,
                        x2 = 7f,
                        y2 = 9.761f,
                        x3 = 7f,
                        y3 = 7f,
                    )
                    curveTo(
                        x1 = 7f,
                        y1 = 4.239f,
                        x2 = 9.239f,
                        y2 = 2f,
                        x3 = 12f,
                        y3 = 2f,
                    )
                    close()
                    // Inner circle of radius 3, using the same ratio: 12 − 10.343 = 1.657 ≈ 0.5523
                    // × 3.
                    moveTo(x = 12f, y = 4f)
                    curveTo(
                        x1 = 10.343f,
                        y1 = 4f,
                        x2 = 9f,
                        y2 = 5.343f,
                        x3 = 9f,
                        y3 = 7f,
                    )
                    curveTo(
                        x1 = 9f,
                        y1 = 8.657f,
                        x2 = 10.343f,
                        y2 = 10f,
                        x3 = 12f,
                        y3 = 10f,
                    )
                    curveTo(
                        x1 = 13.657f,
                        y1 = 10f,
                        x2 = 15f,
                        y2 = 8.657f,
                        x3 = 15f,
                        y3 = 7f,
                    )
                    curveTo(
                        x1 = 15f,
                        y1 = 5.343f,
                        x2 = 13.657f,
                        y2 = 4f,
                        x3 = 12f,
                        y3 = 4f,
                    )
                    close()
                }
            }.build(),
        )
        // Returns the value processIcon produced, not the builder's raw output; every later read
        // takes the early return above.
        return _profile!!
    }
