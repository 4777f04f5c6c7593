/*
 * Builds a 24 by 24 vector of a magnifying glass with a heart-shaped outline in its open
 * upper-right corner, and keeps it in a file-private variable so later reads return the stored
 * value. Everything is one path with even-odd fill, made of three closed subpaths: the outer
 * heart, a smaller heart inside it, and the lens ring joined to its handle. Even-odd fill turns
 * the inner heart into a hole, leaving a heart outline. The lens ring is drawn as a single outline
 * with no inner subpath. On the first read the built vector goes through processIcon, and that
 * result is stored.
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
private var _savedSearch: ImageVector? = null

public val IconHolderB.Twotone.SavedSearch: ImageVector
    get() {
        if (_savedSearch != null) {
            // The !! is needed because Kotlin cannot smart-cast a mutable top-level var after the
            // null check.
            return _savedSearch!!
        }
        _savedSearch = processIcon(
            ImageVector.Builder(
                name = "Basic.Outlined.SavedSearch",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                path(
                    fill = SolidColor(value = Color.Black),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Outer heart: its point is at (16.5, 10.1), and the path climbs the left side
                    // first. The two short lines to (15.847, 9.517) and (15.842, 9.512) form the
                    // lower-left edge before the lobe curve takes over.
                    moveTo(x = 16.5f, y = 10.1f)
                    lineTo(x = 15.847f, y = 9.517f)
                    lineTo(x = 15.842f, y = 9.512f)
                    curveTo(
                        x1 = 13.528f,
                        y1 = 7.454f,
                        x2 = 12f,
                        y2 = 6.095f,
                        x3 = 12f,
                        y3 = 4.428f,
                    )
                    curveTo(
                        x1 = 12f,
                        y1 = 3.068f,
                        x2 = 13.089f,
                        y2 = 2f,
                        x3 = 14.475f,
                        y3 = 2f,
                    )
                    curveTo(
                        x1 = 15.055f,
                        y1 = 2f,
                        x2 = 15.618f,
                        y2 = 2.196f,
                        x3 = 16.07f,
                        y3 = 2.528f,
                    )
                    // Reaches the top dip at (16.5, 2.923), where the left and right lobes meet;
                    // both lobes peak at y 2.
                    curveTo(
                        x1 = 16.228f,
                        y1 = 2.644f,
                        x2 = 16.373f,
                        y2 = 2.776f,
                        x3 = 16.5f,
                        y3 = 2.923f,
                    )
                    curveTo(
                        x1 = 16.627f,
                        y1 = 2.776f,
                        x2 = 16.772f,
                        y2 = 2.644f,
                        x3 = 16.93f,
                        y3 = 2.528f,
                    )
                    curveTo(
                        x1 = 17.382f,
                        y1 = 2.196f,
                        x2 = 17.945f,
                        y2 = 2f,
                        x3 = 18.525f,
                        y3 = 2f,
                    )
                    // The right lobe comes down from (21, 4.428), and two short lines return to
                    // the point at (16.5, 10.1), mirroring the left side about x 16.5.
                    curveTo(
                        x1 = 19.911f,
                        y1 = 2f,
                        x2 = 21f,
                        y2 = 3.068f,
                        x3 = 21f,
                        y3 = 4.428f,
                    )
                    curveTo(
                        x1 = 21f,
                        y1 = 6.092f,
                        x2 = 19.478f,
                        y2 = 7.449f,
                        x3 = 17.17f,
                        y3 = 9.506f,
                    )
                    lineTo(x = 17.153f, y = 9.522f)
                    lineTo(x = 16.5f, y = 10.1f)
                    close()
                    // Inner heart, inset by about 1.7 units: its lobe tops are at y 3.736 versus
                    // 2, and its point is at y 7.804 versus 10.1. Under even-odd fill its area is
                    // the hole that turns the heart into an outline.
                    moveTo(x = 18.664f, y = 5.696f)
                    curveTo(
                        x1 = 18.167f,
                        y1 = 6.292f,
                        x2 = 17.461f,
                        y2 = 6.946f,
                        x3 = 16.502f,
                        y3 = 7.804f,
                    )
                    curveTo(
                        x1 = 15.541f,
                        y1 = 6.945f,
                        x2 = 14.833f,
                        y2 = 6.292f,
                        x3 = 14.336f,
                        y3 = 5.695f,
                    )
                    curveTo(
                        x1 = 13.78f,
                        y1 = 5.029f,
                        x2 = 13.688f,
                        y2 = 4.664f,
                        x3 = 13.688f,
                        y3 = 4.428f,
                    )
                    curveTo(
                        x1 = 13.688f,
                        y1 = 4.103f,
                        x2 = 13.945f,
                        y2 = 3.736f,
                        x3 = 14.475f,
                        y3 = 3.736f,
                    )
                    curveTo(
                        x1 = 14.776f,
                        y1 = 3.736f,
                        x2 = 15.07f,
                        y2 = 3.882f,
                        x3 = 15.241f,
                        y3 = 4.079f,
                    )
                    // Straight lines in to the inner dip at (16.5, 5.529) and out again give the
                    // inner heart its notch.
                    lineTo(x = 16.5f, y = 5.529f)
                    lineTo(x = 17.759f, y = 4.079f)
                    curveTo(
                        x1 = 17.93f,
                        y1 = 3.882f,
                        x2 = 18.224f,
                        y2 = 3.736f,
                        x3 = 18.525f,
                        y3 = 3.736f,
                    )
                    curveTo(
                        x1 = 19.055f,
                        y1 = 3.736f,
                        x2 = 19.313f,
                        y2 = 4.103f,
                        x3 = 19.313f,
                        y3 = 4.428f,
                    )
                    curveTo(
                        x1 = 19.313f,
                        y1 = 4.665f,
                        x2 = 19.22f,
                        y2 = 5.029f,
                        x3 = 18.664f,
                        y3 = 5.696f,
                    )
                    close()
                    // Lens and handle: an outer arc about (10.521, 10.521) with radius 7.521,
                    // starting at the left edge (3, 10.521). The arc stops at (10, 3.018), leaving
                    // the ring open in the upper right where the heart sits.
                    moveTo(x = 3.0f, y = 10.521f)
                    curveTo(
                        x1 = 3f,
                        y1 = 6.542f,
                        x2 = 6.089f,
                        y2 = 3.285f,
                        x3 = 10f,
                        y3 = 3.018f,
                    )
                    // Drops about 2 units to the inner arc, whose radius is 10.521 − 5.006 =
                    // 5.515; it runs down and round to (15.836, 12).
                    verticalLineTo(y = 5.03f)
                    curveTo(
                        x1 = 7.198f,
                        y1 = 5.292f,
                        x2 = 5.006f,
                        y2 = 7.651f,
                        x3 = 5.006f,
                        y3 = 10.521f,
                    )
                    curveTo(
                        x1 = 5.006f,
                        y1 = 13.567f,
                        x2 = 7.475f,
                        y2 = 16.036f,
                        x3 = 10.521f,
                        y3 = 16.036f,
                    )
                    curveTo(
                        x1 = 13.055f,
                        y1 = 16.036f,
                        x2 = 15.189f,
                        y2 = 14.328f,
                        x3 = 15.836f,
                        y3 = 12f,
                    )
                    // Steps 2.061 units out to x 17.897 to close the right end of the ring, then
                    // curves into the handle's upper root at (16.495, 15.091).
                    horizontalLineTo(x = 17.897f)
                    curveTo(
                        x1 = 17.668f,
                        y1 = 13.146f,
                        x2 = 17.18f,
                        y2 = 14.197f,
                        x3 = 16.495f,
                        y3 = 15.091f,
                    )
                    // Handle: a diagonal band out to the corner edge between (21, 19.596) and
                    // (19.596, 21). Offsets of 1.404 on both axes make the band about 1.99 units
                    // wide across the diagonal.
                    lineTo(x = 21f, y = 19.596f)
                    lineTo(x = 19.596f, y = 21f)
                    lineTo(x = 15.091f, y = 16.495f)
                    // From the handle's lower root at (15.091, 16.495), the outer arc runs back
                    // through the bottom (10.521, 18.042) to the start at (3, 10.521).
                    curveTo(
                        x1 = 13.824f,
                        y1 = 17.465f,
                        x2 = 12.24f,
                        y2 = 18.042f,
                        x3 = 10.521f,
                        y3 = 18.042f,
                    )
                    curveTo(
                        x1 = 6.367f,
                        y1 = 18.042f,
                        x2 = 3f,
                        y2 = 14.675f,
                        x3 = 3f,
                        y3 = 10.521f,
                    )
                    close()
                }
            }.build(),
        )
        // Returns the result processIcon produced on the first read.
        return _savedSearch!!
    }
