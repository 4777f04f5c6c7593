/*
 * Builds a multi-part vector icon in a single opaque color and caches it in a private field, the
 * same way as the other getters. The first read stacks five paths on a 20×20 viewport: an even-odd
 * filled speech-bubble ring, three stroked open arcs, and one solid filled shape. It then passes
 * the built image through AppIcon and stores the result. Later reads return that stored instance
 * without rebuilding. The paths are drawn in the order they are added. Because all five use the
 * same opaque color, changing that order would not change how overlapping parts look.
 */
package icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.AppIcon
import icons.IconDefaults

/**
 * Set only by the getter's also block, so after the first read it always holds the same icon.
 */
private var viber: ImageVector? = null

public val IconDefaults.Rounded.Viber: ImageVector
    get() {
        val cached = viber
        if (cached != null) return cached

        // The default size of 20dp matches the 20-unit viewport, so at default size one path unit
        // equals one dp. The 24-unit icons in this package default to 24dp instead.
        return AppIcon(
            ImageVector.Builder(
                name = "Additional.Outlined.Viber",
                defaultWidth = 20.dp,
                defaultHeight = 20.dp,
                viewportWidth = 20f,
                viewportHeight = 20f,
            ).apply {
                // The value 0xFF7360F2 is ARGB, and its leading FF byte makes the color fully
                // opaque. The EvenOdd fill leaves the area inside the second contour unpainted, so
                // only the ring between the outer bubble and the inner bubble is filled.
                path(
                    fill = SolidColor(Color(0xFF7360F2)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Outer edge of the bubble. It runs clockwise from the top near (10.4,0) down
                    // the right side and along the bottom, then into the tail at the lower left.
                    moveTo(10.364f, 0.014f)
                    curveTo(14.846f, 0.034f, 16.858f, 1.492f, 17.355f, 1.951f)
                    curveTo(19.008f, 3.381f, 19.923f, 6.554f, 19.307f, 11.572f)
                    curveTo(18.763f, 16.004f, 15.668f, 16.79f, 14.629f, 17.054f)
                    curveTo(14.527f, 17.08f, 14.445f, 17.1f, 14.387f, 17.119f)
                    curveTo(14.107f, 17.21f, 11.634f, 17.828f, 8.419f, 17.558f)
                    // This stretch forms the tail. Its control point reaches about y 20.1, the
                    // bottom of the viewport, and its endpoint is near (5.6,19.96). The contour
                    // then comes back up to x 5.09 and continues up the left side.
                    curveTo(8.065f, 17.969f, 7.594f, 18.508f, 7.253f, 18.875f)
                    curveTo(7.15f, 18.985f, 7.054f, 19.095f, 6.962f, 19.199f)
                    curveTo(6.498f, 19.726f, 6.142f, 20.129f, 5.599f, 19.961f)
                    curveTo(5.062f, 19.795f, 5.092f, 18.979f, 5.092f, 18.979f)
                    lineTo(5.095f, 16.965f)
                    horizontalLineTo(5.09f)
                    curveTo(0.39f, 15.645f, 0.459f, 10.777f, 0.512f, 8.18f)
                    curveTo(0.565f, 5.582f, 1.069f, 3.487f, 2.503f, 2.055f)
                    curveTo(5.08f, -0.304f, 10.364f, 0.014f, 10.364f, 0.014f)
                    close()
                    // Inner edge of the bubble, which under EvenOdd becomes the hole. It sits
                    // roughly 0.5 to 1.4 units inside the outer edge, and that gap sets the
                    // thickness of the ring.
                    moveTo(14.099f, 15.649f)
                    curveTo(14.986f, 15.443f, 17.446f, 14.871f, 17.9f, 11.212f)
                    verticalLineTo(11.211f)
                    curveTo(18.421f, 7.02f, 17.709f, 4.159f, 16.31f, 2.964f)
                    curveTo(15.889f, 2.582f, 14.072f, 1.443f, 10.282f, 1.426f)
                    curveTo(10.282f, 1.426f, 5.793f, 1.132f, 3.614f, 3.102f)
                    curveTo(2.401f, 4.297f, 1.993f, 6.075f, 1.948f, 8.244f)
                    curveTo(1.946f, 8.316f, 1.944f, 8.39f, 1.943f, 8.466f)
                    curveTo(1.892f, 10.685f, 1.802f, 14.594f, 5.647f, 15.659f)
                    // Inner edge of the tail at about x 5.63–5.65. Together with the outer tail
                    // edge near x 5.09, this leaves a filled strip about 0.5 units wide.
                    curveTo(5.647f, 15.659f, 5.631f, 18.736f, 5.63f, 19.006f)
                    curveTo(5.628f, 19.195f, 5.658f, 19.325f, 5.768f, 19.351f)
                    curveTo(5.846f, 19.371f, 5.962f, 19.331f, 6.062f, 19.231f)
                    curveTo(6.697f, 18.594f, 8.732f, 16.144f, 8.732f, 16.144f)
                    curveTo(11.462f, 16.322f, 13.634f, 15.782f, 13.868f, 15.707f)
                    curveTo(13.922f, 15.69f, 14.001f, 15.672f, 14.099f, 15.649f)
                    close()
                }
                // This is the first of three open paths that are stroked rather than filled. Their
                // width of 0.666667 units is about 0.67dp at the default size and scales with the
                // icon. With round caps, each open end gets a rounded tip. The miter limit of 4
                // has no effect here, because it only applies to miter joins.
                path(
                    fill = null,
                    stroke = SolidColor(Color(0xFF7360F2)),
                    strokeLineWidth = 0.666667f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType,
                ) {
                    // This is the smallest arc. It starts at (12.209,8.066) and curves up and left
                    // to (10.694,6.503).
                    moveTo(12.209f, 8.066f)
                    curveTo(12.16f, 7.074f, 11.655f, 6.553f, 10.694f, 6.503f)
                }
                path(
                    fill = null,
                    stroke = SolidColor(Color(0xFF7360F2)),
                    strokeLineWidth = 0.666667f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType,
                ) {
                    // The middle arc runs the same way, from (13.509,8.502) to (10.31,5.145). It
                    // is made of two curves, so it reaches further out than the first arc.
                    moveTo(13.509f, 8.502f)
                    curveTo(13.529f, 7.577f, 13.255f, 6.805f, 12.686f, 6.185f)
                    curveTo(12.115f, 5.562f, 11.325f, 5.219f, 10.31f, 5.145f)
                }
                path(
                    fill = null,
                    stroke = SolidColor(Color(0xFF7360F2)),
                    strokeLineWidth = 0.666667f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType,
                ) {
                    // This is the largest arc, running from (14.84,9.021) to (9.863,3.833). The
                    // three arcs grow outward in the same direction.
                    moveTo(14.84f, 9.021f)
                    curveTo(14.828f, 7.417f, 14.348f, 6.154f, 13.4f, 5.231f)
                    curveTo(12.452f, 4.309f, 11.273f, 3.843f, 9.863f, 3.833f)
                }
                // This path is one closed contour filled solid, so the default fill rule gives the
                // same result as EvenOdd would. It covers about x 4.68–14.84 and y 4.07–14.21,
                // which places it inside the bubble's hole.
                path(
                    fill = SolidColor(Color(0xFF7360F2)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType,
                ) {
                    moveTo(10.745f, 11.455f)
                    curveTo(10.745f, 11.455f, 11.101f, 11.485f, 11.293f, 11.249f)
                    lineTo(11.667f, 10.779f)
                    curveTo(11.847f, 10.547f, 12.282f, 10.398f, 12.709f, 10.635f)
                    curveTo(13.028f, 10.817f, 13.338f, 11.015f, 13.638f, 11.227f)
                    curveTo(13.921f, 11.435f, 14.5f, 11.918f, 14.502f, 11.918f)
                    curveTo(14.778f, 12.15f, 14.842f, 12.492f, 14.654f, 12.852f)
                    curveTo(14.654f, 12.854f, 14.652f, 12.858f, 14.652f, 12.859f)
                    curveTo(14.445f, 13.218f, 14.183f, 13.541f, 13.874f, 13.816f)
                    curveTo(13.87f, 13.818f, 13.87f, 13.82f, 13.867f, 13.822f)
                    curveTo(13.599f, 14.045f, 13.335f, 14.173f, 13.077f, 14.203f)
                    curveTo(13.039f, 14.21f, 13.0f, 14.212f, 12.961f, 14.21f)
                    curveTo(12.847f, 14.212f, 12.734f, 14.194f, 12.625f, 14.159f)
                    lineTo(12.617f, 14.146f)
                    curveTo(12.218f, 14.034f, 11.552f, 13.753f, 10.444f, 13.143f)
                    curveTo(9.803f, 12.794f, 9.192f, 12.391f, 8.618f, 11.939f)
                    curveTo(8.331f, 11.713f, 8.057f, 11.47f, 7.797f, 11.212f)
                    // These three short line steps, each about 0.028 units along both axes,
                    // connect the curves on either side without changing the visible edge.
                    lineTo(7.77f, 11.184f)
                    lineTo(7.742f, 11.157f)
                    lineTo(7.714f, 11.129f)
                    curveTo(7.705f, 11.12f, 7.696f, 11.111f, 7.687f, 11.102f)
                    curveTo(7.429f, 10.843f, 7.185f, 10.569f, 6.959f, 10.282f)
                    curveTo(6.506f, 9.71f, 6.103f, 9.1f, 5.753f, 8.46f)
                    curveTo(5.141f, 7.353f, 4.86f, 6.689f, 4.747f, 6.291f)
                    lineTo(4.735f, 6.282f)
                    curveTo(4.7f, 6.174f, 4.683f, 6.061f, 4.684f, 5.947f)
                    curveTo(4.682f, 5.908f, 4.684f, 5.87f, 4.691f, 5.832f)
                    curveTo(4.723f, 5.574f, 4.85f, 5.31f, 5.073f, 5.042f)
                    curveTo(5.075f, 5.039f, 5.077f, 5.039f, 5.079f, 5.035f)
                    curveTo(5.355f, 4.727f, 5.678f, 4.465f, 6.037f, 4.258f)
                    curveTo(6.039f, 4.258f, 6.043f, 4.256f, 6.045f, 4.256f)
                    curveTo(6.405f, 4.069f, 6.748f, 4.133f, 6.98f, 4.407f)
                    curveTo(6.982f, 4.408f, 7.465f, 4.987f, 7.672f, 5.269f)
                    curveTo(7.885f, 5.569f, 8.083f, 5.878f, 8.265f, 6.198f)
                    curveTo(8.503f, 6.623f, 8.354f, 7.058f, 8.121f, 7.238f)
                    lineTo(7.65f, 7.611f)
                    curveTo(7.413f, 7.803f, 7.444f, 8.158f, 7.444f, 8.158f)
                    curveTo(7.444f, 8.158f, 8.141f, 10.791f, 10.745f, 11.455f)
                    close()
                }
            }.build(),
        ).also { viber = it }
    }
