/*
 * Builds a vector icon once and serves it from a top-level cache through an extension property on
 * IconDefaults. On the first read the getter describes a 24 by 24 ImageVector whose single filled
 * path has two subpaths, an outer outline and an inner four-pointed star. It then passes the built
 * vector to prepareIcon and stores whatever that returns. Later reads hand back the stored
 * instance without rebuilding. The cache variable is public and mutable, so setting it back to
 * null makes the next read build the icon again.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.prepareIcon

// Built on first access, then reused.
var zalrezoCardCache: ImageVector? = null
/**
 * An extension property has no backing field, so this getter runs on every access. The separate
 * zalrezoCardCache variable is the only thing that keeps repeat reads from rebuilding the path
 * data.
 */
public val IconDefaults.ZalrezoCard: ImageVector
    get() { if (zalrezoCardCache != null) {
        // A cache hit returns the very same ImageVector object each time, so reference comparisons
        // between reads agree until the cache is reset.
        return zalrezoCardCache!!
    }
    // The viewport equals the default size in dp, so one path unit maps to one dp at the default
    // size. For example, the star's top tip near y 6.8 sits about 6.8dp from the top edge, and the
    // centre near (12, 12) lands at 12dp by 12dp.
    zalrezoCardCache = prepareIcon(Builder(name = "ZalrezoIcons.Additional.ZalrezoCard", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
        // The stroke is null and its width is zero, so only the fill is drawn, and the cap, join
        // and miter settings have no visible effect. NonZero fill is what lets the second subpath
        // cut a hole, because it winds the opposite way.
        path(fill = SolidColor(Color(0xFF00AD64)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero) {
            // The outer subpath starts on the right edge near x 21 and runs down that side to the
            // bottom point at (12.028, 22). It then crosses to the left edge near x 3, climbs it,
            // and passes the top point at (12.0047, 2) before returning. That order is clockwise
            // on screen, with y growing downward.
            moveTo(20.9795f, 8.1274f)
            curveTo(20.9849f, 8.1941f, 20.9883f, 8.249f, 20.991f, 8.3037f)
            lineTo(21.0f, 8.5294f)
            verticalLineTo(15.5775f)
            lineTo(20.9958f, 15.6292f)
            verticalLineTo(15.6202f)
            lineTo(20.9867f, 15.7699f)
            curveTo(20.9856f, 15.7969f, 20.9832f, 15.8294f, 20.9802f, 15.8618f)
            curveTo(20.9741f, 15.9189f, 20.9693f, 15.9616f, 20.9624f, 16.0054f)
            curveTo(20.9464f, 16.1016f, 20.9259f, 16.1941f, 20.8964f, 16.3029f)
            curveTo(20.8482f, 16.482f, 20.7816f, 16.6587f, 20.6994f, 16.827f)
            curveTo(20.6343f, 16.9604f, 20.5578f, 17.0901f, 20.4735f, 17.2116f)
            curveTo(20.4019f, 17.3149f, 20.3247f, 17.4117f, 20.2465f, 17.4982f)
            curveTo(20.2136f, 17.5361f, 20.1717f, 17.5806f, 20.1214f, 17.6298f)
            curveTo(20.0904f, 17.6611f, 20.0515f, 17.6977f, 20.0115f, 17.7338f)
            curveTo(19.947f, 17.7915f, 19.8841f, 17.842f, 19.8205f, 17.8877f)
            curveTo(19.7675f, 17.9255f, 19.7175f, 17.9591f, 19.666f, 17.9928f)
            lineTo(19.5889f, 18.0427f)
            lineTo(13.4219f, 21.6292f)
            lineTo(13.1594f, 21.7596f)
            curveTo(13.1135f, 21.7812f, 13.0713f, 21.798f, 13.0346f, 21.8119f)
            curveTo(12.9578f, 21.8419f, 12.875f, 21.8683f, 12.7535f, 21.9014f)
            curveTo(12.6737f, 21.9224f, 12.5714f, 21.9483f, 12.455f, 21.9657f)
            curveTo(12.4094f, 21.9731f, 12.3645f, 21.9777f, 12.3249f, 21.9817f)
            lineTo(12.3167f, 21.9826f)
            lineTo(12.2895f, 21.9849f)
            curveTo(12.2335f, 21.9885f, 12.1797f, 21.9915f, 12.1253f, 21.994f)
            lineTo(12.028f, 22.0f)
            lineTo(11.8181f, 21.991f)
            curveTo(11.7693f, 21.9879f, 11.7207f, 21.9849f, 11.6719f, 21.9807f)
            lineTo(11.6081f, 21.9723f)
            lineTo(11.452f, 21.9459f)
            curveTo(11.3931f, 21.9357f, 11.343f, 21.926f, 11.2929f, 21.9128f)
            curveTo(11.2454f, 21.902f, 11.1975f, 21.8888f, 11.1411f, 21.8708f)
            curveTo(11.0586f, 21.8467f, 10.9892f, 21.8227f, 10.9291f, 21.7974f)
            curveTo(10.8988f, 21.7854f, 10.8695f, 21.7724f, 10.8431f, 21.7607f)
            curveTo(10.8327f, 21.756f, 10.8227f, 21.7516f, 10.8133f, 21.7475f)
            lineTo(10.7945f, 21.7386f)
            curveTo(10.7419f, 21.7127f, 10.6916f, 21.6875f, 10.6412f, 21.661f)
            lineTo(10.6136f, 21.6454f)
            lineTo(4.4232f, 18.0517f)
            lineTo(4.2698f, 17.9496f)
            curveTo(4.2551f, 17.9401f, 4.2407f, 17.9303f, 4.2274f, 17.9213f)
            curveTo(4.2212f, 17.9171f, 4.2153f, 17.9131f, 4.2096f, 17.9093f)
            lineTo(4.1783f, 17.887f)
            curveTo(4.1371f, 17.8575f, 4.1076f, 17.8353f, 4.0832f, 17.8155f)
            curveTo(4.0141f, 17.7596f, 3.9404f, 17.6923f, 3.8552f, 17.607f)
            curveTo(3.7251f, 17.4753f, 3.6056f, 17.3293f, 3.4999f, 17.1731f)
            curveTo(3.403f, 17.0282f, 3.3189f, 16.875f, 3.2491f, 16.7158f)
            curveTo(3.208f, 16.6232f, 3.1685f, 16.5186f, 3.1337f, 16.4081f)
            curveTo(3.1177f, 16.3564f, 3.1045f, 16.3089f, 3.0949f, 16.2734f)
            lineTo(3.087f, 16.2416f)
            lineTo(3.0861f, 16.2381f)
            curveTo(3.0758f, 16.1955f, 3.066f, 16.1552f, 3.0581f, 16.1172f)
            curveTo(3.0437f, 16.0487f, 3.0309f, 15.9682f, 3.0214f, 15.8781f)
            lineTo(3.0199f, 15.8648f)
            curveTo(3.015f, 15.8101f, 3.0114f, 15.7566f, 3.0087f, 15.7025f)
            lineTo(3.0033f, 15.5944f)
            lineTo(3.0f, 8.451f)
            lineTo(3.0131f, 8.2232f)
            curveTo(3.0146f, 8.2003f, 3.0164f, 8.1815f, 3.0181f, 8.1646f)
            lineTo(3.0187f, 8.1571f)
            curveTo(3.0217f, 8.118f, 3.0259f, 8.0792f, 3.0313f, 8.0387f)
            curveTo(3.045f, 7.9375f, 3.0658f, 7.8398f, 3.099f, 7.7133f)
            curveTo(3.1486f, 7.5279f, 3.2151f, 7.3503f, 3.2968f, 7.1824f)
            curveTo(3.3696f, 7.0315f, 3.4548f, 6.8872f, 3.5485f, 6.7575f)
            curveTo(3.6078f, 6.6736f, 3.6795f, 6.5844f, 3.7579f, 6.4969f)
            curveTo(3.7915f, 6.4588f, 3.8344f, 6.4134f, 3.8897f, 6.3599f)
            curveTo(3.9179f, 6.3317f, 3.9541f, 6.2971f, 3.9839f, 6.2707f)
            curveTo(4.0399f, 6.2187f, 4.1103f, 6.1616f, 4.1849f, 6.1094f)
            curveTo(4.2163f, 6.0862f, 4.2578f, 6.0585f, 4.2992f, 6.0312f)
            lineTo(4.4179f, 5.9536f)
            lineTo(10.5678f, 2.3765f)
            lineTo(10.7318f, 2.2927f)
            curveTo(10.7728f, 2.2716f, 10.8005f, 2.259f, 10.8252f, 2.2485f)
            lineTo(10.8419f, 2.2401f)
            curveTo(10.8788f, 2.2229f, 10.9182f, 2.2064f, 10.9583f, 2.1911f)
            curveTo(11.0371f, 2.1602f, 11.1226f, 2.1325f, 11.2336f, 2.1019f)
            curveTo(11.4871f, 2.0336f, 11.7449f, 2.0f, 12.0047f, 2.0f)
            curveTo(12.1096f, 2.0f, 12.2152f, 2.0054f, 12.3183f, 2.0162f)
            curveTo(12.4391f, 2.031f, 12.548f, 2.0496f, 12.6436f, 2.0721f)
            curveTo(12.6821f, 2.0805f, 12.727f, 2.0924f, 12.7678f, 2.1032f)
            lineTo(12.7683f, 2.1034f)
            lineTo(12.7853f, 2.1079f)
            curveTo(12.8316f, 2.1208f, 12.8642f, 2.1307f, 12.8991f, 2.1415f)
            lineTo(12.9169f, 2.1469f)
            curveTo(13.0003f, 2.1737f, 13.0834f, 2.2064f, 13.1695f, 2.2458f)
            curveTo(13.2225f, 2.2701f, 13.2755f, 2.2969f, 13.3292f, 2.3251f)
            lineTo(13.4515f, 2.3873f)
            lineTo(19.5739f, 5.9474f)
            lineTo(19.7154f, 6.0414f)
            curveTo(19.748f, 6.0621f, 19.7804f, 6.0841f, 19.8085f, 6.1036f)
            lineTo(19.825f, 6.1156f)
            curveTo(19.8621f, 6.143f, 19.8922f, 6.1655f, 19.9181f, 6.1862f)
            curveTo(19.9928f, 6.2481f, 20.0615f, 6.3106f, 20.1338f, 6.3834f)
            curveTo(20.2106f, 6.46f, 20.2853f, 6.5429f, 20.3495f, 6.6223f)
            curveTo(20.4958f, 6.805f, 20.6199f, 7.0036f, 20.7193f, 7.2148f)
            curveTo(20.7717f, 7.3256f, 20.8181f, 7.4438f, 20.8572f, 7.5657f)
            curveTo(20.8753f, 7.6195f, 20.8934f, 7.6847f, 20.9066f, 7.7355f)
            curveTo(20.9181f, 7.78f, 20.9295f, 7.8268f, 20.9398f, 7.8734f)
            curveTo(20.959f, 7.9654f, 20.9717f, 8.0489f, 20.9795f, 8.1274f)
            // The last curve already ends at the starting point (20.9795, 8.1274), so closing adds
            // no visible segment and only seals the outline for filling.
            close()
            // The second moveTo opens a separate subpath, the star. It goes from the top tip to
            // the left tip near x 6.8, then to the bottom tip near y 17.2, then to the right tip
            // near x 17.2, which is counterclockwise on screen. Inside the star the winding
            // numbers are +1 from the outline and -1 from the star, summing to 0. Under NonZero
            // that area stays unfilled, so the star shows as a cut-out.
            moveTo(12.5619f, 6.8317f)
            // Each tip is rounded by one cubic between two points on either side of it. Here the
            // two ends are 12.5619 and 11.4381, so the tip spans about 1.12 units instead of
            // forming a sharp point.
            curveTo(12.3673f, 6.3124f, 11.6327f, 6.3124f, 11.4381f, 6.8317f)
            lineTo(10.2737f, 9.9397f)
            // Short cubics like this one soften the inner corners where one straight star edge
            // meets the next, here from (10.2737, 9.9397) to (9.9178, 10.2928).
            curveTo(10.2122f, 10.1037f, 10.0822f, 10.2327f, 9.9178f, 10.2928f)
            lineTo(6.792f, 11.4352f)
            curveTo(6.2666f, 11.6272f, 6.2666f, 12.3702f, 6.792f, 12.5622f)
            lineTo(9.9178f, 13.7046f)
            curveTo(10.0822f, 13.7647f, 10.2122f, 13.8937f, 10.2737f, 14.0576f)
            lineTo(11.4381f, 17.1657f)
            curveTo(11.6327f, 17.685f, 12.3673f, 17.685f, 12.5619f, 17.1657f)
            lineTo(13.7263f, 14.0576f)
            curveTo(13.7878f, 13.8937f, 13.9178f, 13.7647f, 14.0822f, 13.7046f)
            lineTo(17.208f, 12.5622f)
            curveTo(17.7334f, 12.3702f, 17.7334f, 11.6272f, 17.208f, 11.4352f)
            lineTo(14.0822f, 10.2928f)
            curveTo(13.9178f, 10.2327f, 13.7878f, 10.1037f, 13.7263f, 9.9397f)
            lineTo(12.5619f, 6.8317f)
            // Closing the star back to (12.5619, 6.8317) is needed for the fill rule to treat it
            // as a closed loop with a defined winding.
            close()
        }
    }.build())
    // The value stored on the line above is returned.
    return zalrezoCardCache!!
}
