/*
 * Lazily builds a 24×24 black vector icon as an IconHolderD extension. The first read constructs
 * the path, runs the ImageVector through prepareIcon and caches it in the file-private field,
 * which later reads return. The path has nine subpaths: an outline with three upright stems, three
 * pointed-top holes, and filled blocks inside those holes. Whether each subpath is solid follows
 * from its winding direction under the NonZero rule.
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

public val IconHolderD.Grodno: ImageVector
    get() {
        // The !! is needed because a mutable top-level var cannot be smart-cast after the null
        // check.
        if (grodnoIcon != null) {
            return grodnoIcon!!
        }
        grodnoIcon = prepareIcon(
            ImageVector.Builder(
                name = "Traveling.Grodno",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Only the fill is drawn: stroke is null and the fill is opaque black.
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
                    // The outline begins at the right side of the left stem (x 4.45..6.45, top y
                    // 2). Each curve pair keeps its control points on the chord, so it draws a
                    // straight slope. Here y grows 0.563 as x grows 0.973 (about 0.58), from
                    // (6.45, 4.395) to (9.251, 6.017).
                    moveTo(6.45f, 4.395f)
                    curveTo(
                        6.774f,
                        4.582f,
                        7.099f,
                        4.77f,
                        7.423f,
                        4.958f
                    )
                    curveTo(
                        8.032f,
                        5.311f,
                        8.642f,
                        5.664f,
                        9.251f,
                        6.017f
                    )
                    // A short straight piece reaches the eave at (9.75, 6.306). The path then
                    // drops to y 8.134, where the middle slope starts toward the middle stem at x
                    // 11..13 (top y 5).
                    lineTo(9.75f, 6.306f)
                    verticalLineTo(8.134f)
                    curveTo(
                        10.167f,
                        7.896f,
                        10.583f,
                        7.657f,
                        11f,
                        7.419f
                    )
                    verticalLineTo(5f)
                    horizontalLineTo(13f)
                    verticalLineTo(7.419f)
                    curveTo(
                        13.391f,
                        7.642f,
                        13.781f,
                        7.866f,
                        14.172f,
                        8.089f
                    )
                    curveTo(
                        14.198f,
                        8.104f,
                        14.224f,
                        8.118f,
                        14.25f,
                        8.133f
                    )
                    // The right half mirrors the left. It slopes to the right stem at x
                    // 17.45..19.45, down to (22.75, 6.306), and then the base runs down to y 22
                    // and back along x 1.25.
                    verticalLineTo(6.306f)
                    lineTo(14.749f, 6.017f)
                    curveTo(
                        15.649f,
                        5.495f,
                        16.55f,
                        4.974f,
                        17.45f,
                        4.452f
                    )
                    verticalLineTo(2f)
                    horizontalLineTo(19.45f)
                    verticalLineTo(4.395f)
                    curveTo(
                        19.774f,
                        4.582f,
                        20.099f,
                        4.77f,
                        20.423f,
                        4.958f
                    )
                    curveTo(
                        21.032f,
                        5.311f,
                        21.642f,
                        5.664f,
                        22.251f,
                        6.017f
                    )
                    lineTo(22.75f, 6.306f)
                    verticalLineTo(22f)
                    horizontalLineTo(1.25f)
                    verticalLineTo(6.306f)
                    lineTo(1.749f, 6.017f)
                    curveTo(
                        2.649f,
                        5.495f,
                        3.55f,
                        4.974f,
                        4.45f,
                        4.452f
                    )
                    verticalLineTo(2f)
                    horizontalLineTo(6.45f)
                    verticalLineTo(4.395f)
                    close()
                    // This subpath winds against the outline (its left side goes downward), so its
                    // count cancels the outline's and this bay becomes a hole. The hole spans x
                    // 3.25..7.75, rising from y 20 to a point at (5.499, 6.155), and leaves walls
                    // 2 units thick at the side and bottom.
                    moveTo(3.25f, 7.458f)
                    verticalLineTo(20f)
                    horizontalLineTo(7.75f)
                    verticalLineTo(7.459f)
                    curveTo(
                        7.307f,
                        7.202f,
                        6.864f,
                        6.946f,
                        6.421f,
                        6.689f
                    )
                    curveTo(
                        6.114f,
                        6.511f,
                        5.806f,
                        6.333f,
                        5.499f,
                        6.155f
                    )
                    curveTo(
                        4.749f,
                        6.589f,
                        4.0f,
                        7.024f,
                        3.25f,
                        7.458f
                    )
                    close()
                    // The middle hole spans x 9.75..14.25 and peaks at (12, 9.151). The bottom
                    // detour up to y 17 between x 11 and 13 leaves a solid 2×3 block standing in
                    // it.
                    moveTo(9.75f, 10.438f)
                    verticalLineTo(20f)
                    horizontalLineTo(11f)
                    verticalLineTo(17f)
                    horizontalLineTo(13f)
                    verticalLineTo(20f)
                    horizontalLineTo(14.25f)
                    verticalLineTo(10.436f)
                    // This slope matches the outline's, about 0.57. It is offset vertically by
                    // about 2.3 (10.438 vs 8.134 at x 9.75), which at this slope is roughly 2
                    // units measured square to the edge.
                    curveTo(
                        13.893f,
                        10.233f,
                        13.536f,
                        10.029f,
                        13.18f,
                        9.825f
                    )
                    curveTo(
                        12.787f,
                        9.601f,
                        12.393f,
                        9.376f,
                        12f,
                        9.151f
                    )
                    curveTo(
                        11.25f,
                        9.58f,
                        10.5f,
                        10.009f,
                        9.75f,
                        10.438f
                    )
                    close()
                    // This hole has the same shape as the left hole, shifted 13 units in x.
                    moveTo(16.25f, 7.458f)
                    verticalLineTo(20f)
                    horizontalLineTo(20.75f)
                    verticalLineTo(7.459f)
                    curveTo(
                        20.307f,
                        7.202f,
                        19.864f,
                        6.946f,
                        19.421f,
                        6.689f
                    )
                    curveTo(
                        19.114f,
                        6.511f,
                        18.806f,
                        6.333f,
                        18.499f,
                        6.155f
                    )
                    curveTo(
                        17.749f,
                        6.589f,
                        17.0f,
                        7.024f,
                        16.25f,
                        7.458f
                    )
                    close()
                    // This subpath winds with the outline, so inside a hole the count is +1 −1 +1
                    // = 1 and this 2×3 block (x 4.45..6.45, y 15.5..18.5) is filled. The next one
                    // sits 13 units to the right.
                    moveTo(6.45f, 18.5f)
                    horizontalLineTo(4.45f)
                    verticalLineTo(15.5f)
                    horizontalLineTo(6.45f)
                    verticalLineTo(18.5f)
                    close()
                    moveTo(19.45f, 18.5f)
                    horizontalLineTo(17.45f)
                    verticalLineTo(15.5f)
                    horizontalLineTo(19.45f)
                    verticalLineTo(18.5f)
                    close()
                    // This block is filled the same way. It is 2 wide, runs from y 12 to 15 and
                    // has a half-circle top of radius 1 around (12, 13), above the standing block
                    // in the middle hole.
                    moveTo(12f, 12f)
                    // Control points offset by 0.552 (and 1 − 0.552 = 0.448) give the usual cubic
                    // approximation of a quarter circle of radius 1.
                    curveTo(
                        12.552f,
                        12f,
                        13f,
                        12.448f,
                        13f,
                        13f
                    )
                    verticalLineTo(15f)
                    horizontalLineTo(11f)
                    verticalLineTo(13f)
                    curveTo(
                        11f,
                        12.448f,
                        11.448f,
                        12f,
                        12f,
                        12f
                    )
                    close()
                    // This is the same rounded block at x 4.45..6.45, y 9..12, above the left
                    // filled block. The next subpath repeats it 13 units to the right.
                    moveTo(5.45f, 9f)
                    curveTo(
                        6.002f,
                        9f,
                        6.45f,
                        9.448f,
                        6.45f,
                        10f
                    )
                    verticalLineTo(12f)
                    horizontalLineTo(4.45f)
                    verticalLineTo(10f)
                    curveTo(
                        4.45f,
                        9.448f,
                        4.898f,
                        9f,
                        5.45f,
                        9f
                    )
                    close()
                    moveTo(18.45f, 9f)
                    curveTo(
                        19.002f,
                        9f,
                        19.45f,
                        9.448f,
                        19.45f,
                        10f
                    )
                    verticalLineTo(12f)
                    horizontalLineTo(17.45f)
                    verticalLineTo(10f)
                    curveTo(
                        17.45f,
                        9.448f,
                        17.898f,
                        9f,
                        18.45f,
                        9f
                    )
                    close()
                }
            }.build()
        )
        // Returns the cached value, so later reads take the early return.
        return grodnoIcon!!
    }

// Built on first access and reused afterwards.
private var grodnoIcon: ImageVector? = null
