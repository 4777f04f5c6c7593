/*
 * Builds the Zalrezo vector on the first read of the IconDefaults.Zalrezo property, stores it in a
 * file-private cache and returns that instance on every later read. It is drawn on a 54 by 60
 * viewport from two paths that share one fill colour and both use the even-odd fill rule. The
 * second path pairs a rounded hexagon filling the viewport with an inner outline, so the area
 * inside that outline is left unpainted. The first path, a small rounded diamond near (27, 30),
 * sits in that unpainted area and stays visible.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.prepareIcon

/**
 * Null until the first read of the property; afterwards it holds the built icon, since nothing
 * resets it.
 */
private var zalrezoCache: ImageVector? = null

public val IconDefaults.Zalrezo: ImageVector
    get() {
        // Copying the var into a local val lets the null check smart-cast it; Kotlin does not
        // smart-cast a top-level var.
        val current = zalrezoCache
        if (current != null) return current
        else {
            // One viewport unit maps to one dp, because 54 by 60 units are drawn at 54 by 60 dp.
            val new = ImageVector.Builder(
                name = "Additional.Zalrezo",
                defaultWidth = 54.dp,
                defaultHeight = 60.dp,
                viewportWidth = 54f,
                viewportHeight = 60f
            ).apply {
                // Small rounded diamond spanning x 21.597–32.464 and y 24.605–35.376, about 10.9
                // by 10.8 units around (27, 30). It is a single closed outline, so even-odd fills
                // it exactly as the non-zero rule would.
                path(
                    fill = SolidColor(value = Color(4278234468)),
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(27.948f, 24.979f)
                    horizontalLineTo(27.941f)
                    curveTo(27.636f, 24.725f, 27.324f, 24.605f, 26.985f, 24.605f)
                    curveTo(26.633f, 24.605f, 26.31f, 24.734f, 26.063f, 24.947f)
                    // Upper-left side: from (26.063, 24.947) to (21.884, 29.156) is 4.179 left and
                    // 4.209 down, close to 45 degrees; the other three sides slope the same way in
                    // turn.
                    curveTo(24.733f, 26.252f, 23.18f, 27.816f, 21.884f, 29.156f)
                    curveTo(21.705f, 29.392f, 21.597f, 29.687f, 21.597f, 30.006f)
                    curveTo(21.597f, 30.327f, 21.705f, 30.622f, 21.886f, 30.858f)
                    curveTo(23.184f, 32.193f, 24.794f, 33.694f, 26.116f, 35.003f)
                    horizontalLineTo(26.121f)
                    curveTo(26.372f, 35.234f, 26.708f, 35.376f, 27.077f, 35.376f)
                    curveTo(27.359f, 35.376f, 27.622f, 35.293f, 27.842f, 35.151f)
                    curveTo(29.28f, 33.783f, 30.901f, 32.111f, 32.276f, 30.68f)
                    curveTo(32.395f, 30.473f, 32.464f, 30.232f, 32.464f, 29.976f)
                    curveTo(32.464f, 29.645f, 32.35f, 29.34f, 32.157f, 29.099f)
                    // The last side returns from (32.157, 29.099) to the start point, so close()
                    // adds no visible segment.
                    lineTo(27.948f, 24.979f)
                    close()
                }
                // Two subpaths share this path. Under even-odd, a point is painted when a ray from
                // it crosses the outlines an odd number of times, whatever the drawing direction.
                // A ray going right from (27, 5) crosses only the hexagon's upper-right edge,
                // once, so that point is painted. From (38, 30) the ray crosses the inner outline
                // near x 39.64 and then the hexagon's right side, twice, so that point is left
                // unpainted.
                path(
                    fill = SolidColor(value = Color(4278234468)),
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The outer subpath starts on the right side near its top and runs up, across
                    // the top corner, down the left side, across the bottom corner and back up the
                    // right side.
                    moveTo(53.973f, 18.911f)
                    curveTo(53.965f, 18.747f, 53.955f, 18.582f, 53.939f, 18.382f)
                    curveTo(53.915f, 18.147f, 53.877f, 17.896f, 53.819f, 17.62f)
                    curveTo(53.789f, 17.48f, 53.754f, 17.34f, 53.72f, 17.207f)
                    curveTo(53.68f, 17.054f, 53.626f, 16.859f, 53.572f, 16.697f)
                    curveTo(53.454f, 16.331f, 53.315f, 15.977f, 53.158f, 15.644f)
                    curveTo(52.86f, 15.011f, 52.487f, 14.415f, 52.048f, 13.867f)
                    curveTo(51.856f, 13.629f, 51.632f, 13.38f, 51.401f, 13.15f)
                    curveTo(51.184f, 12.932f, 50.979f, 12.744f, 50.754f, 12.559f)
                    curveTo(50.677f, 12.497f, 50.586f, 12.429f, 50.475f, 12.347f)
                    lineTo(50.425f, 12.311f)
                    curveTo(50.341f, 12.252f, 50.244f, 12.186f, 50.146f, 12.124f)
                    lineTo(49.722f, 11.842f)
                    // Upper-right edge: from (49.722, 11.842) to (31.354, 1.162) is 18.368 left
                    // and 10.68 up, a slope of about 0.58, near 30 degrees from horizontal.
                    lineTo(31.354f, 1.162f)
                    lineTo(30.987f, 0.975f)
                    curveTo(30.827f, 0.891f, 30.668f, 0.81f, 30.509f, 0.737f)
                    curveTo(30.25f, 0.619f, 30.001f, 0.521f, 29.751f, 0.441f)
                    lineTo(29.697f, 0.425f)
                    curveTo(29.593f, 0.392f, 29.495f, 0.362f, 29.356f, 0.324f)
                    lineTo(29.305f, 0.31f)
                    curveTo(29.182f, 0.278f, 29.047f, 0.242f, 28.931f, 0.216f)
                    curveTo(28.644f, 0.149f, 28.317f, 0.093f, 27.955f, 0.049f)
                    // The top corner touches the viewport's top edge at (27.014, 0).
                    curveTo(27.646f, 0.016f, 27.329f, 0.0f, 27.014f, 0.0f)
                    curveTo(26.235f, 0.0f, 25.461f, 0.101f, 24.701f, 0.306f)
                    curveTo(24.368f, 0.398f, 24.111f, 0.48f, 23.875f, 0.573f)
                    curveTo(23.754f, 0.619f, 23.636f, 0.669f, 23.526f, 0.72f)
                    lineTo(23.476f, 0.745f)
                    curveTo(23.402f, 0.777f, 23.318f, 0.815f, 23.195f, 0.878f)
                    lineTo(22.703f, 1.129f)
                    lineTo(4.254f, 11.861f)
                    lineTo(3.898f, 12.094f)
                    curveTo(3.773f, 12.176f, 3.649f, 12.259f, 3.555f, 12.328f)
                    curveTo(3.331f, 12.485f, 3.12f, 12.656f, 2.952f, 12.812f)
                    curveTo(2.862f, 12.891f, 2.754f, 12.995f, 2.669f, 13.08f)
                    curveTo(2.503f, 13.24f, 2.375f, 13.376f, 2.274f, 13.491f)
                    curveTo(2.038f, 13.753f, 1.823f, 14.021f, 1.646f, 14.273f)
                    curveTo(1.364f, 14.662f, 1.109f, 15.095f, 0.89f, 15.547f)
                    curveTo(0.645f, 16.051f, 0.446f, 16.584f, 0.297f, 17.14f)
                    curveTo(0.197f, 17.52f, 0.135f, 17.812f, 0.094f, 18.116f)
                    curveTo(0.078f, 18.238f, 0.065f, 18.354f, 0.056f, 18.471f)
                    lineTo(0.054f, 18.494f)
                    curveTo(0.049f, 18.544f, 0.044f, 18.601f, 0.039f, 18.67f)
                    lineTo(0.0f, 19.353f)
                    // Straight left side from y 19.353 to 40.783, with x staying within 0.01 of
                    // the viewport's left edge.
                    lineTo(0.01f, 40.783f)
                    lineTo(0.026f, 41.108f)
                    curveTo(0.034f, 41.27f, 0.045f, 41.43f, 0.06f, 41.595f)
                    lineTo(0.064f, 41.634f)
                    curveTo(0.093f, 41.904f, 0.131f, 42.146f, 0.174f, 42.352f)
                    curveTo(0.199f, 42.469f, 0.229f, 42.593f, 0.261f, 42.725f)
                    lineTo(0.285f, 42.82f)
                    curveTo(0.314f, 42.927f, 0.353f, 43.069f, 0.401f, 43.224f)
                    curveTo(0.506f, 43.556f, 0.624f, 43.87f, 0.747f, 44.147f)
                    curveTo(0.957f, 44.625f, 1.209f, 45.085f, 1.5f, 45.519f)
                    curveTo(1.817f, 45.988f, 2.175f, 46.426f, 2.566f, 46.821f)
                    curveTo(2.821f, 47.077f, 3.042f, 47.279f, 3.25f, 47.447f)
                    curveTo(3.323f, 47.506f, 3.411f, 47.573f, 3.535f, 47.661f)
                    lineTo(3.629f, 47.728f)
                    curveTo(3.683f, 47.764f, 3.745f, 47.807f, 3.809f, 47.849f)
                    lineTo(4.269f, 48.155f)
                    lineTo(22.841f, 58.936f)
                    lineTo(22.924f, 58.983f)
                    curveTo(23.075f, 59.062f, 23.226f, 59.138f, 23.383f, 59.216f)
                    lineTo(23.44f, 59.243f)
                    curveTo(23.54f, 59.286f, 23.661f, 59.342f, 23.787f, 59.392f)
                    curveTo(23.968f, 59.468f, 24.176f, 59.54f, 24.423f, 59.612f)
                    curveTo(24.593f, 59.667f, 24.736f, 59.706f, 24.879f, 59.738f)
                    curveTo(25.029f, 59.778f, 25.179f, 59.807f, 25.356f, 59.838f)
                    lineTo(25.824f, 59.917f)
                    lineTo(26.016f, 59.942f)
                    curveTo(26.162f, 59.955f, 26.308f, 59.964f, 26.454f, 59.973f)
                    lineTo(27.084f, 60.0f)
                    lineTo(27.376f, 59.982f)
                    curveTo(27.539f, 59.975f, 27.7f, 59.966f, 27.868f, 59.955f)
                    lineTo(27.95f, 59.948f)
                    curveTo(28.075f, 59.935f, 28.219f, 59.921f, 28.365f, 59.897f)
                    curveTo(28.714f, 59.845f, 29.021f, 59.767f, 29.261f, 59.704f)
                    curveTo(29.625f, 59.605f, 29.873f, 59.526f, 30.104f, 59.436f)
                    curveTo(30.214f, 59.394f, 30.34f, 59.344f, 30.478f, 59.279f)
                    lineTo(31.266f, 58.888f)
                    lineTo(49.767f, 48.128f)
                    lineTo(49.998f, 47.978f)
                    curveTo(50.152f, 47.877f, 50.303f, 47.776f, 50.461f, 47.663f)
                    curveTo(50.652f, 47.526f, 50.841f, 47.374f, 51.035f, 47.201f)
                    curveTo(51.154f, 47.093f, 51.271f, 46.983f, 51.364f, 46.889f)
                    curveTo(51.515f, 46.742f, 51.641f, 46.608f, 51.739f, 46.494f)
                    curveTo(51.974f, 46.235f, 52.206f, 45.945f, 52.42f, 45.635f)
                    curveTo(52.673f, 45.27f, 52.903f, 44.881f, 53.098f, 44.481f)
                    curveTo(53.345f, 43.976f, 53.545f, 43.446f, 53.689f, 42.909f)
                    curveTo(53.778f, 42.582f, 53.839f, 42.305f, 53.887f, 42.016f)
                    curveTo(53.908f, 41.885f, 53.922f, 41.757f, 53.94f, 41.585f)
                    curveTo(53.949f, 41.488f, 53.957f, 41.391f, 53.96f, 41.31f)
                    // Steps of a few hundredths of a unit bring the outline onto x = 54.
                    lineTo(53.987f, 40.861f)
                    verticalLineTo(40.888f)
                    lineTo(54.0f, 40.733f)
                    // The right side runs straight up the viewport's right edge, and the final
                    // line meets the start point, closing the outer subpath.
                    verticalLineTo(19.588f)
                    lineTo(53.973f, 18.911f)
                    close()
                    // moveTo begins a second subpath without joining the first. It spans about x
                    // 10.48–43.52 and y 13.47–46.53 around (27, 30) and lies inside the hexagon,
                    // so even-odd makes it a hole, and the diamond sits within that hole.
                    moveTo(39.893f, 30.786f)
                    // From (39.893, 30.786) to (43.517, 34.439) is 3.624 right and 3.653 down, so
                    // this outline is built from runs at roughly 45 degrees, parallel to the
                    // diamond's sides.
                    lineTo(43.517f, 34.439f)
                    lineTo(40.486f, 37.489f)
                    horizontalLineTo(40.481f)
                    // The control points fall almost on one line, so this curve draws a nearly
                    // straight diagonal; the next two curves round the corner at (36.032, 33.577).
                    curveTo(39.246f, 36.247f, 38.151f, 35.108f, 36.906f, 33.88f)
                    curveTo(36.666f, 33.69f, 36.362f, 33.577f, 36.032f, 33.577f)
                    curveTo(35.694f, 33.577f, 35.383f, 33.698f, 35.14f, 33.894f)
                    curveTo(33.802f, 35.216f, 32.233f, 36.786f, 30.924f, 38.136f)
                    curveTo(30.749f, 38.371f, 30.644f, 38.663f, 30.644f, 38.978f)
                    curveTo(30.644f, 39.346f, 30.786f, 39.681f, 31.018f, 39.932f)
                    verticalLineTo(39.934f)
                    lineTo(34.536f, 43.477f)
                    lineTo(31.504f, 46.529f)
                    horizontalLineTo(31.5f)
                    // Between the bottom tips at (31.504, 46.529) and (22.597, 46.531), the
                    // outline cuts up to a rounded notch at (27.058, 42.638). The right, left and
                    // top ends follow the same pattern.
                    lineTo(28.014f, 43.012f)
                    horizontalLineTo(28.014f)
                    curveTo(27.709f, 42.757f, 27.397f, 42.638f, 27.058f, 42.638f)
                    curveTo(26.69f, 42.638f, 26.353f, 42.779f, 26.102f, 43.012f)
                    horizontalLineTo(26.091f)
                    lineTo(22.597f, 46.531f)
                    horizontalLineTo(22.592f)
                    lineTo(19.559f, 43.478f)
                    curveTo(20.806f, 42.224f, 21.892f, 41.16f, 23.127f, 39.892f)
                    curveTo(23.314f, 39.653f, 23.425f, 39.354f, 23.425f, 39.027f)
                    curveTo(23.425f, 38.762f, 23.351f, 38.515f, 23.224f, 38.304f)
                    lineTo(18.94f, 34.064f)
                    horizontalLineTo(18.928f)
                    curveTo(18.623f, 33.811f, 18.311f, 33.692f, 17.972f, 33.692f)
                    curveTo(17.605f, 33.692f, 17.271f, 33.831f, 17.02f, 34.06f)
                    lineTo(13.521f, 37.587f)
                    horizontalLineTo(13.515f)
                    // The control points are spaced evenly along one line, about 1.01 left and
                    // 1.02 up per step, so this curveTo draws a straight diagonal to the left
                    // end's lower tip.
                    curveTo(12.505f, 36.57f, 11.495f, 35.551f, 10.486f, 34.533f)
                    curveTo(11.699f, 33.31f, 12.81f, 32.227f, 14.011f, 30.992f)
                    verticalLineTo(30.985f)
                    curveTo(14.243f, 30.734f, 14.385f, 30.398f, 14.385f, 30.031f)
                    curveTo(14.385f, 29.739f, 14.295f, 29.47f, 14.144f, 29.245f)
                    // The left end's upper tip is at (10.484, 25.56); from here the outline climbs
                    // diagonally towards the top end, whose notch is at (26.958, 17.359).
                    lineTo(10.484f, 25.56f)
                    lineTo(13.517f, 22.507f)
                    horizontalLineTo(13.522f)
                    lineTo(17.037f, 26.069f)
                    curveTo(17.285f, 26.285f, 17.61f, 26.416f, 17.965f, 26.416f)
                    curveTo(18.312f, 26.416f, 18.629f, 26.291f, 18.875f, 26.084f)
                    curveTo(20.189f, 24.77f, 21.75f, 23.221f, 23.048f, 21.889f)
                    curveTo(23.238f, 21.65f, 23.353f, 21.346f, 23.353f, 21.016f)
                    curveTo(23.353f, 20.647f, 23.211f, 20.313f, 22.979f, 20.062f)
                    lineTo(19.463f, 16.521f)
                    lineTo(22.497f, 13.468f)
                    horizontalLineTo(22.501f)
                    lineTo(25.992f, 16.987f)
                    horizontalLineTo(26.002f)
                    curveTo(26.254f, 17.217f, 26.589f, 17.359f, 26.958f, 17.359f)
                    curveTo(27.312f, 17.359f, 27.636f, 17.228f, 27.884f, 17.014f)
                    lineTo(31.403f, 13.468f)
                    horizontalLineTo(31.409f)
                    lineTo(34.441f, 16.522f)
                    curveTo(33.176f, 17.795f, 32.016f, 18.931f, 30.765f, 20.218f)
                    curveTo(30.612f, 20.444f, 30.521f, 20.716f, 30.521f, 21.01f)
                    curveTo(30.521f, 21.294f, 30.606f, 21.558f, 30.752f, 21.779f)
                    curveTo(32.056f, 23.126f, 33.714f, 24.599f, 35.048f, 25.916f)
                    horizontalLineTo(35.074f)
                    curveTo(35.326f, 26.148f, 35.661f, 26.289f, 36.029f, 26.289f)
                    curveTo(36.369f, 26.289f, 36.68f, 26.17f, 36.986f, 25.916f)
                    horizontalLineTo(37.0f)
                    lineTo(40.479f, 22.413f)
                    horizontalLineTo(40.485f)
                    lineTo(43.517f, 25.466f)
                    // Back at the right end: from the upper tip at (43.517, 25.466), the outline
                    // curves in to the right notch at (39.62, 29.954).
                    curveTo(42.283f, 26.708f, 41.158f, 27.817f, 39.935f, 29.069f)
                    curveTo(39.738f, 29.31f, 39.62f, 29.618f, 39.62f, 29.954f)
                    // This ends on the inner subpath's start point, so close() adds no visible
                    // segment.
                    curveTo(39.62f, 30.265f, 39.722f, 30.552f, 39.893f, 30.786f)
                    close()
                }
            }.build().let { prepareIcon(it) }

            // The cached value is what prepareIcon returned, so later reads skip both the builder
            // and that call.
            zalrezoCache = new

            return new
        }
    }
