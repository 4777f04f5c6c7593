/*
 * Builds the Belpost icon on the first read of the IconDefaults extension property. Two filled
 * paths go into a 40 by 40 ImageVector builder, the built vector passes through prepareIcon, and
 * the result is stored in a file-private cache that every later read returns. Both paths share one
 * opaque fill, draw no stroke and use even-odd filling, so inner subpaths become holes instead of
 * extra area. The first path's rounded rectangle sits inside the round opening of the second path.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.prepareIcon

/**
 * File-private, so it does not clash with the same-named caches in the other icon files; it stays
 * null until the getter stores the prepared vector, and nothing in this file clears it.
 */
private var cachedVector: ImageVector? = null

val IconDefaults.Belpost: ImageVector
    get() {
        // Copied to a local val because Kotlin cannot smart-cast a mutable top-level var; the null
        // check and the return then see the same value.
        val currentVector = cachedVector
        if (currentVector != null) return currentVector
        // The default size equals the 40-unit viewport, so at default size one path unit draws as
        // one dp; autoMirror false leaves the drawing unflipped in right-to-left layouts. The
        // value cached is what prepareIcon returns, not the raw build.
        val newVector = prepareIcon(ImageVector.Builder(
            name = "ShopIcons.Additional.Belpost",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f,
            autoMirror = false,
        ).apply {
            // With stroke null only the fill is drawn, so cap, join and miter have no visible
            // effect. Even-odd fills a point only when a ray from it crosses the outlines an odd
            // number of times, so a region enclosed by both the outer and an inner subpath is left
            // empty.
            path(
                fill = SolidColor(Color(0xFF009EE0)),
                stroke = null,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer subpath: a rectangle from about x 11.80 to 25.30 and y 20.72 to 30.31,
                // roughly 13.5 by 9.6 units, with corners rounded by the short curve runs between
                // its four straight edges.
                moveTo(23.7108f, 20.7561f)
                curveTo(23.8622f, 20.7842f, 23.9986f, 20.8497f, 24.1458f, 20.8892f)
                curveTo(24.3409f, 21.0045f, 24.5414f, 21.1053f, 24.7045f, 21.2945f)
                curveTo(24.7557f, 21.307f, 24.7685f, 21.3673f, 24.7899f, 21.4089f)
                curveTo(24.921f, 21.5627f, 25.0671f, 21.7102f, 25.1012f, 21.9036f)
                curveTo(25.1524f, 21.9846f, 25.1588f, 22.0823f, 25.2121f, 22.1624f)
                curveTo(25.2537f, 22.2819f, 25.2505f, 22.4191f, 25.2772f, 22.5428f)
                lineTo(25.2964f, 28.4161f)
                curveTo(25.2569f, 28.4868f, 25.2943f, 28.5887f, 25.2644f, 28.6635f)
                curveTo(25.2164f, 28.7966f, 25.2132f, 28.9483f, 25.1343f, 29.0688f)
                curveTo(25.081f, 29.2663f, 24.969f, 29.4399f, 24.8283f, 29.601f)
                curveTo(24.7632f, 29.7413f, 24.6001f, 29.8141f, 24.4902f, 29.9305f)
                curveTo(24.3441f, 30.0178f, 24.214f, 30.1456f, 24.0424f, 30.1716f)
                curveTo(23.9325f, 30.2475f, 23.7949f, 30.2568f, 23.6649f, 30.2849f)
                curveTo(23.602f, 30.2756f, 23.5572f, 30.3015f, 23.5028f, 30.3109f)
                lineTo(13.492f, 30.3046f)
                curveTo(13.3961f, 30.2734f, 13.2809f, 30.2911f, 13.1935f, 30.2412f)
                curveTo(13.1306f, 30.1893f, 13.0325f, 30.2184f, 12.9781f, 30.1456f)
                curveTo(12.8757f, 30.1581f, 12.8213f, 30.0552f, 12.7318f, 30.0386f)
                curveTo(12.5462f, 29.8764f, 12.3372f, 29.7299f, 12.205f, 29.5251f)
                curveTo(12.0898f, 29.3432f, 11.9853f, 29.1572f, 11.9192f, 28.9545f)
                curveTo(11.8733f, 28.8672f, 11.8478f, 28.7727f, 11.8414f, 28.6697f)
                curveTo(11.8446f, 28.6147f, 11.8382f, 28.5647f, 11.8211f, 28.518f)
                lineTo(11.7955f, 22.6508f)
                curveTo(11.8275f, 22.5781f, 11.8168f, 22.4898f, 11.8275f, 22.4097f)
                curveTo(11.883f, 22.2662f, 11.8701f, 22.0948f, 11.964f, 21.9659f)
                curveTo(11.9821f, 21.8433f, 12.0823f, 21.7528f, 12.1207f, 21.6365f)
                curveTo(12.2263f, 21.5648f, 12.2167f, 21.4618f, 12.3223f, 21.3901f)
                curveTo(12.4694f, 21.1781f, 12.6912f, 21.0628f, 12.8938f, 20.9401f)
                curveTo(13.0879f, 20.8289f, 13.315f, 20.7946f, 13.5379f, 20.7499f)
                lineTo(23.3599f, 20.7249f)
                curveTo(23.4932f, 20.6969f, 23.5817f, 20.7748f, 23.7108f, 20.7561f)
                close()
                // Second subpath: from near the top right it curves down to its lowest point near
                // (18.46, 25.88) and back up to about (13.23, 21.30), then closes just under the
                // top edge. The V it encloses is left empty, and the thin strip between it and the
                // outer edge stays filled.
                moveTo(23.3983f, 21.1937f)
                curveTo(23.458f, 21.2311f, 23.5454f, 21.201f, 23.6126f, 21.2186f)
                lineTo(23.957f, 21.3392f)
                verticalLineTo(21.3704f)
                curveTo(23.8675f, 21.7009f, 23.6329f, 21.9732f, 23.4762f, 22.2767f)
                curveTo(23.2511f, 22.5522f, 23.0944f, 22.8535f, 22.8001f, 23.1009f)
                curveTo(22.4834f, 23.4408f, 22.1325f, 23.7578f, 21.7732f, 24.0259f)
                lineTo(21.0716f, 24.5321f)
                curveTo(20.95f, 24.5851f, 20.8508f, 24.6932f, 20.7399f, 24.7732f)
                curveTo(20.3859f, 24.9312f, 20.0724f, 25.1848f, 19.7258f, 25.3625f)
                curveTo(19.5382f, 25.4176f, 19.3964f, 25.5798f, 19.2055f, 25.6286f)
                curveTo(19.1063f, 25.7076f, 18.9773f, 25.7221f, 18.8877f, 25.8251f)
                curveTo(18.7789f, 25.9227f, 18.5976f, 25.8708f, 18.458f, 25.8759f)
                curveTo(18.2223f, 25.8302f, 18.0443f, 25.6504f, 17.8342f, 25.5465f)
                curveTo(17.7403f, 25.4405f, 17.6177f, 25.4031f, 17.5089f, 25.3303f)
                curveTo(17.1443f, 25.0444f, 16.7572f, 24.8127f, 16.3978f, 24.5134f)
                lineTo(15.741f, 23.9563f)
                curveTo(15.4488f, 23.6933f, 15.1705f, 23.4345f, 14.8964f, 23.1706f)
                curveTo(14.8196f, 23.0697f, 14.7258f, 22.998f, 14.6298f, 22.9169f)
                curveTo(14.1276f, 22.3921f, 13.6797f, 21.8454f, 13.2255f, 21.3007f)
                curveTo(13.33f, 21.2758f, 13.4345f, 21.2217f, 13.5571f, 21.2249f)
                lineTo(13.5763f, 21.2124f)
                lineTo(21.9033f, 21.1874f)
                lineTo(23.3983f, 21.1937f)
                close()
                // Third subpath covers most of the area below the V, from (24.56, 21.87) down the
                // right side, across the bottom near y 29.85 and up the left side to (12.73,
                // 21.62); it is left empty too.
                moveTo(24.5553f, 21.8713f)
                curveTo(24.5563f, 21.9192f, 24.6012f, 21.9483f, 24.6267f, 21.9857f)
                curveTo(24.679f, 22.1333f, 24.7312f, 22.2809f, 24.7835f, 22.4284f)
                curveTo(24.7771f, 22.4783f, 24.7899f, 22.522f, 24.809f, 22.5615f)
                lineTo(24.8283f, 28.3278f)
                curveTo(24.7909f, 28.3777f, 24.8208f, 28.4546f, 24.8027f, 28.5118f)
                curveTo(24.7611f, 28.704f, 24.6811f, 28.8808f, 24.6267f, 29.0688f)
                // The boundary runs in from the lower right corner to about (19.95, 26.16) and
                // returns on a separate parallel track; the strip between the tracks lies outside
                // this subpath, so it stays filled as a line toward the middle.
                curveTo(24.0978f, 28.4993f, 23.506f, 27.9443f, 22.8854f, 27.5233f)
                lineTo(22.2541f, 27.092f)
                lineTo(21.4288f, 26.6295f)
                curveTo(21.0374f, 26.4216f, 20.6461f, 26.2127f, 20.2195f, 26.0849f)
                curveTo(20.1577f, 26.0589f, 20.0564f, 26.0506f, 19.9988f, 26.0911f)
                curveTo(19.9818f, 26.114f, 19.9434f, 26.1296f, 19.9466f, 26.1607f)
                curveTo(20.0863f, 26.3219f, 20.259f, 26.4019f, 20.4147f, 26.5214f)
                lineTo(21.786f, 27.3331f)
                curveTo(22.2093f, 27.6179f, 22.6497f, 27.8621f, 23.0475f, 28.2072f)
                curveTo(23.4836f, 28.5803f, 24.0093f, 28.9836f, 24.2951f, 29.468f)
                curveTo(24.1852f, 29.5636f, 24.052f, 29.6062f, 23.9379f, 29.6966f)
                curveTo(23.8515f, 29.7028f, 23.7971f, 29.7891f, 23.6979f, 29.7663f)
                curveTo(23.6318f, 29.8224f, 23.5241f, 29.785f, 23.4506f, 29.8224f)
                lineTo(13.668f, 29.8483f)
                curveTo(13.6061f, 29.8193f, 13.5283f, 29.8265f, 13.459f, 29.8162f)
                curveTo(13.2649f, 29.759f, 13.0804f, 29.6737f, 12.9002f, 29.5823f)
                curveTo(13.0133f, 29.5168f, 13.1178f, 29.4326f, 13.2383f, 29.3858f)
                curveTo(13.3556f, 29.2632f, 13.5006f, 29.152f, 13.5891f, 29.0179f)
                curveTo(13.6957f, 28.9524f, 13.7661f, 28.8558f, 13.8492f, 28.7643f)
                // The same in-and-back dip from the lower left corner, reaching about (17.08,
                // 26.04), leaves a second filled line.
                lineTo(14.682f, 27.9723f)
                lineTo(15.4744f, 27.3269f)
                curveTo(15.9307f, 26.9725f, 16.4117f, 26.6763f, 16.9043f, 26.4081f)
                curveTo(17.028f, 26.353f, 17.0344f, 26.2179f, 17.0994f, 26.1223f)
                curveTo(17.0931f, 26.0953f, 17.1155f, 26.0454f, 17.0803f, 26.0402f)
                curveTo(17.0835f, 26.0194f, 17.0579f, 26.011f, 17.0472f, 25.9955f)
                curveTo(16.883f, 25.9612f, 16.771f, 26.0516f, 16.6314f, 26.0786f)
                curveTo(16.529f, 26.1358f, 16.4266f, 26.194f, 16.32f, 26.2429f)
                lineTo(15.533f, 26.6929f)
                lineTo(14.682f, 27.276f)
                lineTo(13.7778f, 27.9796f)
                curveTo(13.5049f, 28.1771f, 13.2596f, 28.4535f, 13.0112f, 28.6947f)
                curveTo(12.9717f, 28.7487f, 12.9354f, 28.8194f, 12.8746f, 28.8475f)
                curveTo(12.8608f, 28.8901f, 12.7947f, 28.9109f, 12.816f, 28.967f)
                curveTo(12.767f, 28.9836f, 12.8043f, 29.0345f, 12.784f, 29.0626f)
                lineTo(12.6795f, 29.3599f)
                curveTo(12.6059f, 29.2674f, 12.4907f, 29.153f, 12.4588f, 29.0242f)
                curveTo(12.4087f, 28.8849f, 12.3191f, 28.7612f, 12.3094f, 28.6064f)
                curveTo(12.2668f, 28.5679f, 12.3127f, 28.493f, 12.27f, 28.4546f)
                lineTo(12.2444f, 22.7205f)
                curveTo(12.2807f, 22.6249f, 12.2786f, 22.5137f, 12.2956f, 22.4097f)
                curveTo(12.35f, 22.2767f, 12.3766f, 22.1322f, 12.4588f, 22.0106f)
                curveTo(12.4652f, 21.9098f, 12.5953f, 21.8589f, 12.6017f, 21.757f)
                lineTo(12.7254f, 21.6178f)
                // This stretch follows the V's lower edges down to about (18.04, 26.41) and back
                // up to (24.33, 21.60), a little below the V, so a thin filled band separates the
                // two empty regions.
                curveTo(12.881f, 21.7466f, 12.9557f, 21.9077f, 13.0954f, 22.0428f)
                lineTo(13.8759f, 22.9169f)
                curveTo(14.1798f, 23.2682f, 14.5573f, 23.5582f, 14.89f, 23.8991f)
                curveTo(15.1684f, 24.1829f, 15.484f, 24.3803f, 15.7601f, 24.6714f)
                curveTo(16.0982f, 24.925f, 16.4202f, 25.2108f, 16.755f, 25.4707f)
                curveTo(17.1837f, 25.7866f, 17.6038f, 26.1223f, 18.0421f, 26.4143f)
                curveTo(18.2383f, 26.5131f, 18.4953f, 26.4517f, 18.6798f, 26.3697f)
                curveTo(18.781f, 26.3613f, 18.86f, 26.299f, 18.9528f, 26.2688f)
                curveTo(19.1831f, 26.1742f, 19.3942f, 26.0329f, 19.6288f, 25.9456f)
                curveTo(19.8122f, 25.8801f, 19.9583f, 25.7273f, 20.1481f, 25.6795f)
                curveTo(20.7069f, 25.3407f, 21.2646f, 25.0008f, 21.8063f, 24.6214f)
                curveTo(22.0963f, 24.3554f, 22.4194f, 24.1694f, 22.6966f, 23.8731f)
                curveTo(22.9622f, 23.6206f, 23.2767f, 23.3628f, 23.4698f, 23.0687f)
                curveTo(23.7182f, 22.8214f, 23.8483f, 22.5251f, 24.0488f, 22.258f)
                curveTo(24.149f, 22.0407f, 24.2279f, 21.8163f, 24.3282f, 21.599f)
                lineTo(24.5553f, 21.8713f)
                close()
            }
            // Second path, filled on its own: its inner hole spans about x 10.26 to 26.78 and y
            // 17.32 to 33.42, which contains the whole rectangle above, so the two paths never
            // overlap.
            path(
                fill = SolidColor(Color(0xFF009EE0)),
                stroke = null,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer subpath: a straight edge from (20.10, 12.88) up-left to (9.66, 4.44), then
                // a long curve down the left side to (4.44, 21.22) and round to the bottom at
                // (19.15, 35.55).
                moveTo(20.1014f, 12.8787f)
                lineTo(9.6557f, 4.4434f)
                curveTo(9.1439f, 10.5205f, 4.4445f, 15.0556f, 4.4445f, 21.2234f)
                curveTo(4.4445f, 29.1372f, 11.0283f, 35.5545f, 19.1476f, 35.5545f)
                // Both control points lie almost on the line between the ends, so this draws as a
                // nearly straight bottom edge to x 32.22, dropping only from y 35.5545 to 35.5318.
                curveTo(23.4283f, 35.5545f, 27.9416f, 35.5318f, 32.2222f, 35.5318f)
                // Up by 35.5318 − 33.4003 = 2.13 units and back left to x 24.60, forming a bar at
                // the bottom right.
                verticalLineTo(33.4003f)
                horizontalLineTo(24.5985f)
                // From the bar the boundary arcs around (18.52, 25.37): the right edge is at x
                // 28.76, 10.24 from the center, and the top at y 15.37, 10.00 above it; it then
                // swings down-left to (8.66, 22.69) and back to the start.
                curveTo(27.1201f, 31.583f, 28.7558f, 28.6644f, 28.7558f, 25.3731f)
                curveTo(28.7558f, 19.8402f, 24.1727f, 15.3731f, 18.5195f, 15.3731f)
                curveTo(13.8178f, 15.3731f, 9.8572f, 18.4628f, 8.6567f, 22.6856f)
                curveTo(9.0572f, 16.6857f, 14.5033f, 13.7736f, 20.1014f, 12.8787f)
                close()
                // Inner subpath: four curves through (18.52, 33.42), (10.26, 25.37), (18.52,
                // 17.32) and (26.78, 25.37) form an ellipse with radii 8.26 and 8.05 around the
                // same center. Left empty, it makes the band 10.24 − 8.26 = 1.98 units thick on
                // the right and 10.00 − 8.05 = 1.95 at the top.
                moveTo(18.5195f, 33.423f)
                curveTo(13.9596f, 33.423f, 10.2606f, 29.8175f, 10.2606f, 25.3731f)
                curveTo(10.2606f, 20.9286f, 13.9596f, 17.3232f, 18.5195f, 17.3232f)
                curveTo(23.0793f, 17.3232f, 26.7784f, 20.9286f, 26.7784f, 25.3731f)
                curveTo(26.7784f, 29.8175f, 23.0793f, 33.423f, 18.5195f, 33.423f)
                close()
            }
        }.build())
        // Reached only after build and prepareIcon return; if either throws, the cache stays null
        // and the next read builds again.
        cachedVector = newVector
        return newVector
    }
