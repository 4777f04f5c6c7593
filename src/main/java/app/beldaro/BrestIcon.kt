/*
 * Lazily builds a 24×24 black vector icon as an IconHolderD extension. The first read assembles
 * one path, passes the built ImageVector through prepareIcon and stores the result in the
 * file-private field, and later reads return that field directly. Under the NonZero rule, each
 * subpath's winding direction decides whether it is solid or a hole.
 */
package app.beldaro

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderD
import icons.prepareIcon

public val IconHolderD.Brest: ImageVector
    get() {
        // A mutable top-level var cannot be smart-cast after a null check, so !! is needed here.
        if (brestIcon != null) {
            return brestIcon!!
        }
        brestIcon = prepareIcon(
            ImageVector.Builder(
                name = "Traveling.Brest",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The outline is traced with its top edge running rightward: the square
                    // (2,2)–(22,22), with a stepped notch in the top between x 8 and 16 and an
                    // arched opening in the bottom.
                    moveTo(8f, 5.75f)
                    horizontalLineTo(9f)
                    verticalLineTo(4f)
                    horizontalLineTo(15f)
                    verticalLineTo(5.75f)
                    horizontalLineTo(16f)
                    verticalLineTo(2f)
                    horizontalLineTo(22f)
                    verticalLineTo(22f)
                    horizontalLineTo(13.5f)
                    verticalLineTo(18.5f)
                    // These two curves form a half-circle of radius 1.5 around (12, 18.5) with its
                    // apex at (12, 17), so the bottom opening is 3 wide and 5 tall.
                    curveTo(13.521f, 17.702f, 12.798f, 16.979f, 12f, 17f)
                    curveTo(11.202f, 16.979f, 10.479f, 17.702f, 10.5f, 18.5f)
                    verticalLineTo(22f)
                    horizontalLineTo(2f)
                    verticalLineTo(2f)
                    horizontalLineTo(8f)
                    verticalLineTo(5.75f)
                    close()
                    // This subpath runs opposite to the outline, so its winding cancels the
                    // outline's and x 4..20, y 4..20 becomes a hole, leaving walls 2 units thick.
                    // Its top drops to y 10 between x 9 and 15.
                    moveTo(4f, 20f)
                    horizontalLineTo(8.5f)
                    verticalLineTo(18.5f)
                    curveTo(8.456f, 16.635f, 10.135f, 14.956f, 12f, 15f)
                    curveTo(13.865f, 14.956f, 15.544f, 16.635f, 15.5f, 18.5f)
                    verticalLineTo(20f)
                    horizontalLineTo(20f)
                    verticalLineTo(4f)
                    horizontalLineTo(18f)
                    verticalLineTo(7.75f)
                    horizontalLineTo(15f)
                    verticalLineTo(10f)
                    horizontalLineTo(9f)
                    verticalLineTo(7.75f)
                    horizontalLineTo(6f)
                    verticalLineTo(4f)
                    horizontalLineTo(4f)
                    verticalLineTo(20f)
                    close()
                    // This subpath runs in the same direction as the outline, so inside the hole
                    // its winding is +1 −1 +1 = 1 and this 2×3 block is filled. The next subpath
                    // mirrors it.
                    moveTo(8f, 14.5f)
                    horizontalLineTo(6f)
                    verticalLineTo(11.5f)
                    horizontalLineTo(8f)
                    verticalLineTo(14.5f)
                    close()
                    moveTo(18f, 14.5f)
                    horizontalLineTo(16f)
                    verticalLineTo(11.5f)
                    horizontalLineTo(18f)
                    verticalLineTo(14.5f)
                    close()
                    // This subpath runs opposite to the outline and lies in the solid part under
                    // the notch, so the winding there is +1 −1 = 0 and it cuts a 2×2 opening.
                    moveTo(11f, 8f)
                    horizontalLineTo(13f)
                    verticalLineTo(6f)
                    horizontalLineTo(11f)
                    verticalLineTo(8f)
                    close()
                }
            }.build()
        )
        return brestIcon!!
    }

// Built on first access and reused afterwards.
private var brestIcon: ImageVector? = null
