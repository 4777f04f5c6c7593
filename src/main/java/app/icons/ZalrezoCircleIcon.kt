/*
 * Defines a 24 by 24 vector icon as a cached ImageVector, exposed as an extension property on
 * ZalrezoIcon. The getter returns the stored instance when one exists. Otherwise it describes
 * three filled paths with the Compose ImageVector builder, passes the built vector through
 * applyIconDefaults, stores the result in a file-private variable and returns it. Paths paint in
 * the order declared: first a disc covering the whole viewport, then a small white shape near the
 * centre, then a larger white shape whose inner subpath is cut out by the even-odd rule.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.ZalrezoIcon
import icons.prepareIcon as applyIconDefaults

/**
 * The receiver is never read, so every ZalrezoIcon value shares the same cached vector. The getter
 * body runs on each access, but the path data is described only while the cache is null.
 */
val ZalrezoIcon.ZalrezoCircle: ImageVector
        get() {
            // Once the cache holds a vector, nothing is rebuilt and the same instance is handed
            // back.
            if (_zalrezoCircle != null) {
                // The backing property is a mutable top-level var, so Kotlin cannot smart-cast it
                // after the null check; the explicit non-null assertion is needed to return it as
                // ImageVector.
                return _zalrezoCircle!!
            }
            // Built once, post-processed by the shared icon step and cached.
            _zalrezoCircle = applyIconDefaults(Builder(name = "Additional.ZalrezoCircle", defaultWidth = 24.0.dp, defaultHeight =
                    24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
                // Viewport and default size are both 24, so at default size one path unit is one
                // dp and every coordinate below lies between 0 and 24. This first path is the
                // opaque background disc. With stroke set to null, the cap, join and miter
                // arguments change nothing visible.
                path(fill = SolidColor(Color(0xFF00AD64)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // The trace starts at the centre (12,12), then shifts 12 units left to (0,12),
                    // the midpoint of the left edge.
                    moveTo(12.0f, 12.0f)
                    moveToRelative(-12.0f, 0.0f)
                    // An arc that ends at its own start point draws nothing, so the circle is
                    // built from two arcs. Each has radius 12: the first runs from (0,12) to
                    // (24,12) and the second runs back. Because the endpoints are a full diameter
                    // apart, each arc is exactly half a circle. With the same sweep flag on both,
                    // they take opposite halves and together give a disc of diameter 24.
                    arcToRelative(12.0f, 12.0f, 0.0f, true, true, 24.0f, 0.0f)
                    arcToRelative(12.0f, 12.0f, 0.0f, true, true, -24.0f, 0.0f)
                }
                // Second path: a small white closed shape spanning roughly x 10.67 to 13.35 and y
                // 10.71 to 13.33, around the centre. It is declared after the disc, so it paints
                // over it.
                path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = EvenOdd) {
                    // The contour alternates short curves at its four extreme points with longer
                    // curves between them, and the final lineTo plus close seal it. It has a
                    // single subpath, so the even-odd setting does not change what it fills.
                    moveTo(12.234f, 10.799f)
                    horizontalLineTo(12.232f)
                    curveTo(12.157f, 10.737f, 12.08f, 10.708f, 11.996f, 10.708f)
                    curveTo(11.909f, 10.708f, 11.83f, 10.74f, 11.769f, 10.791f)
                    curveTo(11.44f, 11.109f, 11.057f, 11.489f, 10.737f, 11.815f)
                    curveTo(10.693f, 11.873f, 10.666f, 11.944f, 10.666f, 12.022f)
                    curveTo(10.666f, 12.1f, 10.693f, 12.172f, 10.737f, 12.229f)
                    curveTo(11.058f, 12.554f, 11.455f, 12.919f, 11.782f, 13.238f)
                    horizontalLineTo(11.783f)
                    curveTo(11.845f, 13.294f, 11.928f, 13.328f, 12.019f, 13.328f)
                    curveTo(12.089f, 13.328f, 12.153f, 13.308f, 12.208f, 13.274f)
                    curveTo(12.563f, 12.941f, 12.963f, 12.534f, 13.303f, 12.186f)
                    curveTo(13.332f, 12.135f, 13.349f, 12.077f, 13.349f, 12.015f)
                    curveTo(13.349f, 11.934f, 13.321f, 11.86f, 13.273f, 11.801f)
                    lineTo(12.234f, 10.799f)
                    close()
                }
                // Third path: a white shape made of two subpaths. The first traces an outer
                // border, and the second, starting at (15.184,12.212), lies inside it. Under
                // EvenOdd, a point inside both contours is crossed twice and stays unfilled, so
                // the inner contour becomes a hole through which the disc shows.
                path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = EvenOdd) {
                    // The outer subpath runs from the right side up over the top near (12,4.72),
                    // then down the left side at about x 5.34. It goes round the bottom near
                    // (12,19.32) and back up the right side at about x 18.66. Its farthest point
                    // from the centre is about 7.1 units away, well inside the radius-12 disc.
                    moveTo(18.66f, 9.323f)
                    curveTo(18.658f, 9.283f, 18.656f, 9.243f, 18.652f, 9.194f)
                    curveTo(18.646f, 9.137f, 18.636f, 9.076f, 18.622f, 9.009f)
                    curveTo(18.615f, 8.975f, 18.606f, 8.941f, 18.597f, 8.908f)
                    curveTo(18.588f, 8.871f, 18.574f, 8.823f, 18.561f, 8.784f)
                    curveTo(18.532f, 8.695f, 18.497f, 8.609f, 18.459f, 8.528f)
                    curveTo(18.385f, 8.374f, 18.293f, 8.229f, 18.185f, 8.096f)
                    curveTo(18.137f, 8.038f, 18.082f, 7.977f, 18.025f, 7.921f)
                    curveTo(17.972f, 7.868f, 17.921f, 7.823f, 17.865f, 7.777f)
                    curveTo(17.846f, 7.762f, 17.824f, 7.746f, 17.796f, 7.726f)
                    lineTo(17.784f, 7.717f)
                    curveTo(17.763f, 7.703f, 17.739f, 7.687f, 17.715f, 7.672f)
                    lineTo(17.61f, 7.603f)
                    // Straight diagonal edges such as this one, from (17.61,7.603) to
                    // (13.075,5.005), form the long sides. The many short curves and tiny lineTo
                    // steps at each end round off the corners.
                    lineTo(13.075f, 5.005f)
                    lineTo(12.985f, 4.96f)
                    curveTo(12.945f, 4.939f, 12.906f, 4.919f, 12.866f, 4.902f)
                    curveTo(12.803f, 4.873f, 12.741f, 4.849f, 12.679f, 4.83f)
                    lineTo(12.666f, 4.826f)
                    curveTo(12.64f, 4.818f, 12.616f, 4.81f, 12.582f, 4.801f)
                    lineTo(12.569f, 4.798f)
                    curveTo(12.539f, 4.79f, 12.505f, 4.781f, 12.477f, 4.775f)
                    curveTo(12.406f, 4.758f, 12.325f, 4.745f, 12.236f, 4.734f)
                    curveTo(12.159f, 4.726f, 12.081f, 4.722f, 12.003f, 4.722f)
                    curveTo(11.811f, 4.722f, 11.62f, 4.747f, 11.432f, 4.797f)
                    curveTo(11.35f, 4.819f, 11.287f, 4.839f, 11.228f, 4.862f)
                    curveTo(11.199f, 4.873f, 11.17f, 4.885f, 11.142f, 4.898f)
                    lineTo(11.13f, 4.904f)
                    curveTo(11.111f, 4.911f, 11.091f, 4.92f, 11.061f, 4.936f)
                    lineTo(10.939f, 4.997f)
                    lineTo(6.384f, 7.608f)
                    lineTo(6.296f, 7.664f)
                    curveTo(6.265f, 7.684f, 6.234f, 7.704f, 6.211f, 7.721f)
                    curveTo(6.156f, 7.759f, 6.104f, 7.801f, 6.062f, 7.839f)
                    curveTo(6.04f, 7.858f, 6.013f, 7.884f, 5.992f, 7.904f)
                    curveTo(5.951f, 7.943f, 5.92f, 7.976f, 5.895f, 8.004f)
                    curveTo(5.837f, 8.068f, 5.784f, 8.133f, 5.74f, 8.194f)
                    curveTo(5.67f, 8.289f, 5.607f, 8.394f, 5.553f, 8.504f)
                    curveTo(5.493f, 8.627f, 5.443f, 8.757f, 5.407f, 8.892f)
                    curveTo(5.382f, 8.984f, 5.367f, 9.055f, 5.357f, 9.129f)
                    curveTo(5.353f, 9.159f, 5.349f, 9.187f, 5.347f, 9.216f)
                    lineTo(5.347f, 9.221f)
                    curveTo(5.345f, 9.234f, 5.344f, 9.247f, 5.343f, 9.264f)
                    // The left side is a straight vertical run from y 9.43 down to y 14.644, about
                    // 5.2 units long.
                    lineTo(5.333f, 9.43f)
                    lineTo(5.336f, 14.644f)
                    lineTo(5.34f, 14.722f)
                    curveTo(5.342f, 14.762f, 5.344f, 14.801f, 5.348f, 14.841f)
                    lineTo(5.349f, 14.851f)
                    curveTo(5.356f, 14.916f, 5.366f, 14.975f, 5.376f, 15.025f)
                    curveTo(5.382f, 15.054f, 5.39f, 15.084f, 5.398f, 15.116f)
                    lineTo(5.404f, 15.139f)
                    curveTo(5.411f, 15.165f, 5.421f, 15.2f, 5.432f, 15.237f)
                    curveTo(5.458f, 15.318f, 5.487f, 15.394f, 5.518f, 15.462f)
                    curveTo(5.57f, 15.578f, 5.632f, 15.69f, 5.704f, 15.796f)
                    curveTo(5.782f, 15.91f, 5.87f, 16.016f, 5.967f, 16.112f)
                    curveTo(6.03f, 16.175f, 6.085f, 16.224f, 6.136f, 16.264f)
                    curveTo(6.154f, 16.279f, 6.176f, 16.295f, 6.206f, 16.317f)
                    lineTo(6.229f, 16.333f)
                    curveTo(6.243f, 16.342f, 6.258f, 16.352f, 6.274f, 16.362f)
                    lineTo(6.388f, 16.437f)
                    lineTo(10.973f, 19.06f)
                    lineTo(10.993f, 19.071f)
                    curveTo(11.031f, 19.09f, 11.068f, 19.109f, 11.107f, 19.128f)
                    lineTo(11.121f, 19.134f)
                    curveTo(11.146f, 19.145f, 11.175f, 19.158f, 11.207f, 19.17f)
                    curveTo(11.251f, 19.189f, 11.303f, 19.206f, 11.364f, 19.224f)
                    curveTo(11.406f, 19.237f, 11.441f, 19.247f, 11.476f, 19.255f)
                    curveTo(11.513f, 19.264f, 11.55f, 19.271f, 11.594f, 19.279f)
                    lineTo(11.71f, 19.298f)
                    lineTo(11.757f, 19.304f)
                    curveTo(11.793f, 19.307f, 11.829f, 19.309f, 11.865f, 19.312f)
                    lineTo(12.021f, 19.318f)
                    lineTo(12.093f, 19.314f)
                    curveTo(12.133f, 19.312f, 12.173f, 19.31f, 12.214f, 19.307f)
                    lineTo(12.235f, 19.306f)
                    curveTo(12.265f, 19.302f, 12.301f, 19.299f, 12.337f, 19.293f)
                    curveTo(12.423f, 19.281f, 12.499f, 19.262f, 12.558f, 19.246f)
                    curveTo(12.648f, 19.222f, 12.71f, 19.203f, 12.766f, 19.181f)
                    curveTo(12.794f, 19.171f, 12.825f, 19.159f, 12.859f, 19.143f)
                    lineTo(13.053f, 19.048f)
                    lineTo(17.621f, 16.43f)
                    lineTo(17.678f, 16.394f)
                    curveTo(17.717f, 16.369f, 17.754f, 16.345f, 17.793f, 16.317f)
                    curveTo(17.84f, 16.284f, 17.887f, 16.247f, 17.934f, 16.205f)
                    curveTo(17.964f, 16.178f, 17.993f, 16.152f, 18.016f, 16.129f)
                    curveTo(18.053f, 16.093f, 18.084f, 16.061f, 18.108f, 16.033f)
                    curveTo(18.167f, 15.97f, 18.224f, 15.899f, 18.277f, 15.824f)
                    curveTo(18.339f, 15.735f, 18.396f, 15.64f, 18.444f, 15.543f)
                    curveTo(18.505f, 15.42f, 18.554f, 15.291f, 18.59f, 15.161f)
                    curveTo(18.612f, 15.081f, 18.627f, 15.014f, 18.639f, 14.943f)
                    curveTo(18.644f, 14.911f, 18.647f, 14.88f, 18.652f, 14.839f)
                    curveTo(18.654f, 14.815f, 18.656f, 14.791f, 18.657f, 14.772f)
                    lineTo(18.664f, 14.662f)
                    verticalLineTo(14.669f)
                    lineTo(18.667f, 14.631f)
                    // The right side mirrors the left, running vertically from y 14.631 up to y
                    // 9.487. A short line and close then return to the start point (18.66,9.323).
                    verticalLineTo(9.487f)
                    lineTo(18.66f, 9.323f)
                    close()
                    // The inner subpath forms the hole. It alternates straight segments that run
                    // close to 45 degrees, such as (15.184,12.212) to (16.078,13.1), with short
                    // curves. It reaches x 7.922 on the left, x 16.078 on the right, y 7.999 at
                    // the top and about y 16.04 at the bottom.
                    moveTo(15.184f, 12.212f)
                    lineTo(16.078f, 13.1f)
                    lineTo(15.33f, 13.842f)
                    horizontalLineTo(15.329f)
                    curveTo(15.024f, 13.54f, 14.753f, 13.263f, 14.446f, 12.964f)
                    curveTo(14.387f, 12.918f, 14.312f, 12.891f, 14.23f, 12.891f)
                    curveTo(14.147f, 12.891f, 14.07f, 12.92f, 14.01f, 12.968f)
                    curveTo(13.68f, 13.289f, 13.292f, 13.671f, 12.969f, 14.0f)
                    curveTo(12.926f, 14.057f, 12.9f, 14.128f, 12.9f, 14.205f)
                    curveTo(12.9f, 14.294f, 12.935f, 14.375f, 12.992f, 14.436f)
                    verticalLineTo(14.437f)
                    lineTo(13.861f, 15.299f)
                    lineTo(13.112f, 16.041f)
                    horizontalLineTo(13.111f)
                    lineTo(12.25f, 15.186f)
                    horizontalLineTo(12.25f)
                    curveTo(12.175f, 15.124f, 12.098f, 15.095f, 12.014f, 15.095f)
                    curveTo(11.923f, 15.095f, 11.84f, 15.129f, 11.778f, 15.186f)
                    horizontalLineTo(11.776f)
                    lineTo(10.913f, 16.042f)
                    horizontalLineTo(10.912f)
                    lineTo(10.163f, 15.299f)
                    curveTo(10.471f, 14.994f, 10.739f, 14.735f, 11.044f, 14.427f)
                    curveTo(11.09f, 14.368f, 11.117f, 14.296f, 11.117f, 14.216f)
                    curveTo(11.117f, 14.152f, 11.099f, 14.092f, 11.068f, 14.04f)
                    lineTo(10.01f, 13.009f)
                    horizontalLineTo(10.007f)
                    curveTo(9.932f, 12.948f, 9.855f, 12.919f, 9.771f, 12.919f)
                    curveTo(9.68f, 12.919f, 9.598f, 12.952f, 9.536f, 13.008f)
                    lineTo(8.672f, 13.866f)
                    horizontalLineTo(8.67f)
                    curveTo(8.421f, 13.618f, 8.172f, 13.371f, 7.922f, 13.123f)
                    curveTo(8.222f, 12.826f, 8.496f, 12.562f, 8.793f, 12.262f)
                    verticalLineTo(12.26f)
                    curveTo(8.85f, 12.199f, 8.885f, 12.117f, 8.885f, 12.028f)
                    curveTo(8.885f, 11.957f, 8.863f, 11.891f, 8.826f, 11.837f)
                    // Together with (8.67,13.866) to (7.922,13.123) above, this segment and the
                    // next bound the leftmost tip of the hole. Each corner step is about 0.75
                    // units in both x and y.
                    lineTo(7.922f, 10.94f)
                    lineTo(8.671f, 10.198f)
                    horizontalLineTo(8.672f)
                    lineTo(9.54f, 11.064f)
                    curveTo(9.601f, 11.117f, 9.681f, 11.148f, 9.769f, 11.148f)
                    curveTo(9.855f, 11.148f, 9.933f, 11.118f, 9.994f, 11.068f)
                    curveTo(10.318f, 10.748f, 10.704f, 10.371f, 11.024f, 10.047f)
                    curveTo(11.071f, 9.989f, 11.099f, 9.915f, 11.099f, 9.835f)
                    curveTo(11.099f, 9.745f, 11.064f, 9.664f, 11.007f, 9.603f)
                    lineTo(10.139f, 8.741f)
                    lineTo(10.888f, 7.999f)
                    horizontalLineTo(10.889f)
                    lineTo(11.751f, 8.855f)
                    horizontalLineTo(11.754f)
                    curveTo(11.816f, 8.911f, 11.899f, 8.945f, 11.99f, 8.945f)
                    curveTo(12.077f, 8.945f, 12.157f, 8.913f, 12.218f, 8.861f)
                    lineTo(13.087f, 7.999f)
                    horizontalLineTo(13.089f)
                    lineTo(13.837f, 8.741f)
                    curveTo(13.525f, 9.051f, 13.238f, 9.328f, 12.93f, 9.641f)
                    curveTo(12.892f, 9.696f, 12.87f, 9.762f, 12.87f, 9.833f)
                    curveTo(12.87f, 9.902f, 12.891f, 9.967f, 12.926f, 10.021f)
                    curveTo(13.248f, 10.348f, 13.658f, 10.707f, 13.987f, 11.027f)
                    horizontalLineTo(13.993f)
                    curveTo(14.056f, 11.083f, 14.139f, 11.118f, 14.229f, 11.118f)
                    curveTo(14.313f, 11.118f, 14.39f, 11.089f, 14.466f, 11.027f)
                    horizontalLineTo(14.469f)
                    lineTo(15.328f, 10.175f)
                    horizontalLineTo(15.33f)
                    lineTo(16.078f, 10.917f)
                    curveTo(15.774f, 11.219f, 15.496f, 11.489f, 15.194f, 11.794f)
                    curveTo(15.145f, 11.852f, 15.116f, 11.927f, 15.116f, 12.009f)
                    curveTo(15.116f, 12.085f, 15.141f, 12.155f, 15.184f, 12.212f)
                    // The explicit close ends the inner contour at its start point. The build call
                    // that follows turns all three paths into a single ImageVector before
                    // applyIconDefaults receives it.
                    close()
                }
            }.build())
            // This returns the value just written to the cache, so the first call and every later
            // call see the same instance.
            return _zalrezoCircle!!
        }

/**
 * This file-private cache backs the getter above. Null means the vector has not been built yet,
 * and nothing in this file sets it back to null once assigned.
 */
private var _zalrezoCircle: ImageVector? = null
