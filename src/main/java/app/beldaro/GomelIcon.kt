/*
 * Lazily builds a 24×24 black vector icon as an IconHolderD extension. The first read builds the
 * ImageVector, passes it through prepareIcon and caches it in the file-private field for later
 * reads. The single path has eight subpaths: an outline, a large hole, and smaller shapes. Under
 * the NonZero rule, each smaller shape is filled or cut out depending on whether it winds with or
 * against the outline.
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

public val IconHolderD.Gomel: ImageVector
    get() {
        // Once the field is set, this check skips the build. The !! is needed because a mutable
        // top-level var is not smart-cast.
        if (gomelIcon != null) {
            return gomelIcon!!
        }
        gomelIcon = prepareIcon(
            ImageVector.Builder(
                name = "Traveling.Gomel",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Stroke is null, so only the opaque black fill is drawn.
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
                    // The outline starts at the right edge of the spire (x 11..13, up to y 1). It
                    // curves down over a dome that meets the line y 7 at x 16.47 here and at x
                    // 7.521 on the way back.
                    moveTo(13f, 3.108f)
                    curveTo(
                        14.57f,
                        3.472f,
                        15.92f,
                        4.719f,
                        16.336f,
                        6.294f
                    )
                    curveTo(
                        16.4f,
                        6.526f,
                        16.443f,
                        6.762f,
                        16.47f,
                        7f
                    )
                    // The right tower, x 20..22, rises to y 5; the left tower at x 2..4 matches
                    // it.
                    horizontalLineTo(20f)
                    verticalLineTo(5f)
                    horizontalLineTo(22f)
                    verticalLineTo(19.969f)
                    // The base widens to the full viewport. Its top slopes from y 19.969 at x 22
                    // to 20.209 at x 24. The bottom edge, going leftward, bows up to y 21.5 at x
                    // 12, between y 22.227 and 22.245 at the two sides.
                    curveTo(
                        22.667f,
                        20.038f,
                        23.334f,
                        20.119f,
                        24f,
                        20.209f
                    )
                    verticalLineTo(22.227f)
                    curveTo(
                        20.056f,
                        21.677f,
                        15.997f,
                        21.53f,
                        12f,
                        21.5f
                    )
                    curveTo(
                        10.817f,
                        21.5f,
                        9.635f,
                        21.52f,
                        8.458f,
                        21.56f
                    )
                    curveTo(
                        5.624f,
                        21.658f,
                        2.792f,
                        21.866f,
                        0f,
                        22.245f
                    )
                    verticalLineTo(20.226f)
                    curveTo(
                        0.666f,
                        20.138f,
                        1.333f,
                        20.06f,
                        2f,
                        19.99f
                    )
                    verticalLineTo(5f)
                    horizontalLineTo(4f)
                    verticalLineTo(7f)
                    horizontalLineTo(7.521f)
                    curveTo(
                        7.714f,
                        5.144f,
                        9.195f,
                        3.525f,
                        11f,
                        3.105f
                    )
                    verticalLineTo(1f)
                    horizontalLineTo(13f)
                    verticalLineTo(3.108f)
                    close()
                    // This subpath runs against the outline (its bottom edge goes rightward), so
                    // its winding cancels the outline's and the region x 4..20 from y 9 down to
                    // about 19.8 is cut out. The detour at x 9..15 keeps a solid arched block in
                    // the middle.
                    moveTo(4f, 19.809f)
                    curveTo(
                        5.462f,
                        19.692f,
                        6.925f,
                        19.612f,
                        8.39f,
                        19.56f
                    )
                    curveTo(
                        8.593f,
                        19.554f,
                        8.796f,
                        19.548f,
                        9f,
                        19.542f
                    )
                    verticalLineTo(15f)
                    // These two curves form a half-circle of radius 3 around (12, 15), with its
                    // apex at (12, 12), topping that solid block.
                    curveTo(
                        8.962f,
                        13.401f,
                        10.401f,
                        11.962f,
                        12f,
                        12f
                    )
                    curveTo(
                        13.599f,
                        11.962f,
                        15.038f,
                        13.401f,
                        15f,
                        15f
                    )
                    verticalLineTo(19.551f)
                    curveTo(
                        16.667f,
                        19.594f,
                        18.335f,
                        19.667f,
                        20f,
                        19.792f
                    )
                    verticalLineTo(9f)
                    horizontalLineTo(4f)
                    verticalLineTo(19.809f)
                    close()
                    // This subpath winds like the hole, so inside the solid block its count drops
                    // to 0. The result is a doorway at x 11..13 whose arc of radius 1 around (12,
                    // 15) peaks at y 14, leaving sides and crown 2 units thick.
                    moveTo(12f, 14f)
                    curveTo(
                        11.468f,
                        13.986f,
                        10.986f,
                        14.468f,
                        11f,
                        15f
                    )
                    verticalLineTo(19.505f)
                    curveTo(
                        11.333f,
                        19.502f,
                        11.667f,
                        19.5f,
                        12f,
                        19.5f
                    )
                    curveTo(
                        12.333f,
                        19.503f,
                        12.667f,
                        19.507f,
                        13f,
                        19.512f
                    )
                    verticalLineTo(15f)
                    curveTo(
                        13.014f,
                        14.468f,
                        12.532f,
                        13.986f,
                        12f,
                        14f
                    )
                    close()
                    // These four subpaths wind with the outline, so inside the hole the count is
                    // +1 −1 +1 = 1 and each 2×3 or 2×2 block is filled. They sit symmetrically at
                    // x 5.5..7.5 and x 16.5..18.5.
                    moveTo(7.5f, 18f)
                    horizontalLineTo(5.5f)
                    verticalLineTo(15f)
                    horizontalLineTo(7.5f)
                    verticalLineTo(18f)
                    close()
                    moveTo(18.5f, 18f)
                    horizontalLineTo(16.5f)
                    verticalLineTo(15f)
                    horizontalLineTo(18.5f)
                    verticalLineTo(18f)
                    close()
                    moveTo(7.5f, 13f)
                    horizontalLineTo(5.5f)
                    verticalLineTo(11f)
                    horizontalLineTo(7.5f)
                    verticalLineTo(13f)
                    close()
                    moveTo(18.5f, 13f)
                    horizontalLineTo(16.5f)
                    verticalLineTo(11f)
                    horizontalLineTo(18.5f)
                    verticalLineTo(13f)
                    close()
                    // This subpath winds against the outline inside the dome, so it is cut out. It
                    // forms a dome-shaped opening spanning x 9.545..14.45 on the base y 7, topped
                    // at y 5, which leaves about a 1.9-unit band below the dome top at 3.105.
                    moveTo(12f, 5f)
                    curveTo(
                        10.839f,
                        4.971f,
                        9.775f,
                        5.883f,
                        9.545f,
                        7f
                    )
                    horizontalLineTo(14.45f)
                    curveTo(
                        14.439f,
                        6.943f,
                        14.425f,
                        6.886f,
                        14.409f,
                        6.829f
                    )
                    curveTo(
                        14.135f,
                        5.79f,
                        13.116f,
                        4.998f,
                        12.037f,
                        5f
                    )
                    // This final curve is degenerate, with all points within 0.037 of (12, 5). It
                    // closes the small gap between the previous end (12.037, 5) and the start.
                    curveTo(
                        12.025f,
                        5f,
                        12.012f,
                        5f,
                        12f,
                        5f
                    )
                    close()
                }
            }.build()
        )
        // Returns the stored value, so the next read takes the early return.
        return gomelIcon!!
    }

// Built on first access and reused afterwards.
private var gomelIcon: ImageVector? = null
