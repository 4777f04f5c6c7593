/*
 * Defines VasIcons.KufCoin, a 48-unit vector made of four paths painted in order. They are a white
 * disc, the same disc again with a linear-gradient fill, an even-odd shape that gives a hexagonal
 * ring around a notched figure with a hole, and a white four-pointed star near the upper right.
 * The getter builds the vector once through the aliased prepareIcon and keeps it in kufCoinVector.
 * Later reads return it unchanged.
 */
package app.icons4

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.prepareIcon as KufIcon
import icons.VasIcons

/**
 * This cache is internal, so other code in the module can read it or assign to it, and a null
 * value makes the next read rebuild the vector.
 */
internal var kufCoinVector: ImageVector? = null

val VasIcons.KufCoin: ImageVector
  get() {
    kufCoinVector?.let { return it } // Возвращает, если уже создан
    // The built vector goes straight into the field, and the getter returns it from there. The 48
    // dp default size matches the 48-unit viewport, so one unit draws as one dp.
    kufCoinVector = KufIcon(
      ImageVector.Builder(
        name = "",
        defaultWidth = 48.dp,
        defaultHeight = 48.dp,
        viewportWidth = 48f,
        viewportHeight = 48f
      ).apply {
        // Первый путь
        path(
          fill = SolidColor(Color.White),
          fillAlpha = 1f,
          stroke = null,
          strokeAlpha = 1f,
          strokeLineWidth = 0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4f,
          pathFillType = PathFillType.NonZero
        ) {
          // Four quarter arcs of radius 24 trace a full circle around (24, 24), starting at the
          // top point (24, 0). They pass right (48, 24), bottom (24, 48) and left (0, 24), then
          // return to the top, so the disc fills the whole viewport.
          moveTo(24f, 0f)
          lineTo(24f, 0f)
          // isMoreThanHalf is false because each arc sweeps only 90 degrees. isPositiveArc true
          // picks the centre (24, 24) rather than (48, 0), so the arc bulges outward.
          arcTo(24f, 24f, 0f, isMoreThanHalf = false, isPositiveArc = true, 48f, 24f)
          lineTo(48f, 24f)
          arcTo(24f, 24f, 0f, isMoreThanHalf = false, isPositiveArc = true, 24f, 48f)
          lineTo(24f, 48f)
          arcTo(24f, 24f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0f, 24f)
          lineTo(0f, 24f)
          arcTo(24f, 24f, 0f, isMoreThanHalf = false, isPositiveArc = true, 24f, 0f)
          // The last arc ends exactly where the path began, so closing adds no visible edge.
          close()
        }

        // Второй путь
        path(
          fill = Brush.linearGradient(
            colorStops = arrayOf(0f to Color(0xFFFFA000), 1f to Color(0xFFFFA000)), // placeholder: the stops are missing, and a gradient needs two
            start = Offset(26.3702f, 56.0124f),
            end = Offset(56.9916f, 23.6296f)
          ),
          fillAlpha = 1f,
          stroke = null,
          strokeAlpha = 1f,
          strokeLineWidth = 0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4f,
          pathFillType = PathFillType.NonZero
        ) {
          // The second path is the same circle built another way. It moves to the centre and steps
          // left 24 to (0, 24), then draws two relative arcs of radius 24: right by 48 to (48, 24)
          // and back by −48.
          moveTo(24f, 24f)
          moveToRelative(-24f, 0f)
          // A 48-unit chord with radius 24 is a diameter, so each arc is an exact half circle.
          // With isPositiveArc true, the first arc goes over the top through (24, 0) and the
          // second under the bottom through (24, 48).
          arcToRelative(24f, 24f, 0f, isMoreThanHalf = true, isPositiveArc = true, 48f, 0f)
          // The path ends without close(). Filling joins the last point to the start, and here
          // both are (0, 24), so the disc is whole and covers the first path exactly.
          arcToRelative(24f, 24f, 0f, isMoreThanHalf = true, isPositiveArc = true, -48f, 0f)
        }

        // Третий путь
        path(
          fill = Brush.linearGradient(
            colorStops = arrayOf(0f to Color(0xFFFFE082), 1f to Color(0xFFFFE082)), // placeholder, as above
            start = Offset(25.2511f, 42.6739f),
            end = Offset(43.1241f, 25.5729f)
          ),
          fillAlpha = 1f,
          stroke = null,
          strokeAlpha = 1f,
          strokeLineWidth = 0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4f,
          pathFillType = PathFillType.EvenOdd
        ) {
          // The third path holds four subpaths filled even-odd, so a point is painted only when it
          // lies inside an odd number of them. This first subpath is the inner hexagon with
          // rounded corners, about 13.4 to 34.6 across and 12.07 to 35.93 high.
          moveTo(23.9945f, 12.0673f)
          horizontalLineTo(24.0254f)
          curveTo(24.4501f, 12.0706f, 24.8677f, 12.1757f, 25.2437f, 12.3735f)
          lineTo(25.3818f, 12.4433f)
          // Straight sides join the rounded corners. This one runs from (25.38, 12.44) to (33.24,
          // 17.03), the upper-right side of the inner hexagon.
          lineTo(33.2432f, 17.0295f)
          lineTo(33.4063f, 17.1371f)
          curveTo(33.4148f, 17.1428f, 33.4231f, 17.1483f, 33.4313f, 17.1537f)
          curveTo(33.4827f, 17.1878f, 33.5288f, 17.2183f, 33.5906f, 17.2691f)
          curveTo(34.1799f, 17.7681f, 34.5407f, 18.4859f, 34.5902f, 19.2564f)
          lineTo(34.5993f, 19.5208f)
          // The inner right side is vertical at x = 34.6, from y 19.52 to 28.59.
          verticalLineTo(28.5946f)
          lineTo(34.5851f, 28.8288f)
          curveTo(34.5818f, 28.8968f, 34.5745f, 28.9648f, 34.564f, 29.0324f)
          curveTo(34.4325f, 29.8561f, 33.8983f, 30.5459f, 33.2686f, 30.9546f)
          // The lower-right side leads down toward the bottom vertex at about (24, 35.93).
          lineTo(25.3469f, 35.5764f)
          lineTo(25.0486f, 35.7244f)
          curveTo(24.8201f, 35.827f, 24.5577f, 35.8935f, 24.2968f, 35.9172f)
          curveTo(24.2968f, 35.9172f, 24.1446f, 35.9237f, 24.0283f, 35.9313f)
          lineTo(23.8197f, 35.923f)
          curveTo(23.8062f, 35.9221f, 23.7964f, 35.9217f, 23.7866f, 35.9214f)
          curveTo(23.7612f, 35.9205f, 23.736f, 35.9196f, 23.6464f, 35.9088f)
          lineTo(23.4698f, 35.8783f)
          curveTo(23.2798f, 35.8448f, 23.0963f, 35.7884f, 22.9215f, 35.711f)
          curveTo(22.8964f, 35.699f, 22.718f, 35.6073f, 22.718f, 35.6073f)
          lineTo(14.7542f, 30.9699f)
          lineTo(14.5587f, 30.8393f)
          curveTo(14.0667f, 30.5106f, 13.704f, 29.983f, 13.526f, 29.4092f)
          curveTo(13.4664f, 29.2157f, 13.4184f, 28.9044f, 13.4043f, 28.6342f)
          // The inner left side sits near x = 13.4, rising from y 28.63 to 19.43.
          lineTo(13.3999f, 19.4273f)
          lineTo(13.4152f, 19.1615f)
          curveTo(13.4758f, 18.4168f, 13.8574f, 17.6801f, 14.4609f, 17.2313f)
          curveTo(14.5111f, 17.1946f, 14.5627f, 17.159f, 14.615f, 17.1244f)
          lineTo(14.7422f, 17.0411f)
          lineTo(22.6453f, 12.4299f)
          lineTo(22.8295f, 12.3346f)
          curveTo(22.8528f, 12.3232f, 22.8216f, 12.3357f, 22.7996f, 12.3445f)
          curveTo(22.768f, 12.3571f, 22.7552f, 12.3622f, 22.9495f, 12.2786f)
          curveTo(23.279f, 12.1353f, 23.6351f, 12.0637f, 23.9945f, 12.068f)
          // A tiny vertical step returns to the exact start height 12.0673 before the subpath
          // closes.
          verticalLineTo(12.0673f)
          close()
          // The second subpath is the outer hexagon, about 11.33 to 36.67 across and 10 to 38
          // high. It encloses the first, so the band between them lies inside one outline (odd)
          // and is painted. The area inside both is even and stays clear, which leaves a ring
          // about 2.07 units thick, for example 36.67 − 34.6 on the right.
          moveTo(26.0352f, 10.4525f)
          curveTo(25.8661f, 10.3604f, 25.8379f, 10.345f, 25.4662f, 10.2288f)
          curveTo(25.004f, 10.0851f, 24.5229f, 10.0077f, 24.0385f, 10.0001f)
          curveTo(23.3565f, 9.9975f, 22.6915f, 10.0884f, 21.8925f, 10.4921f)
          lineTo(21.6523f, 10.6161f)
          lineTo(13.6572f, 15.2793f)
          lineTo(13.4773f, 15.3971f)
          curveTo(13.2128f, 15.5731f, 12.9697f, 15.7724f, 12.7488f, 15.9931f)
          curveTo(11.9574f, 16.7837f, 11.4512f, 17.839f, 11.3607f, 18.9368f)
          lineTo(11.3524f, 19.0346f)
          lineTo(11.3335f, 19.3684f)
          // The outer left side sits at x ≈ 11.33 to 11.34, from y 19.37 down to 28.69, which is
          // 2.07 outside the inner left side at 13.4.
          lineTo(11.3379f, 28.6881f)
          lineTo(11.3473f, 28.8826f)
          curveTo(11.3716f, 29.299f, 11.5043f, 29.8543f, 11.5043f, 29.8543f)
          curveTo(11.7746f, 30.827f, 12.3367f, 31.7135f, 13.1176f, 32.3455f)
          curveTo(13.1283f, 32.3542f, 13.1372f, 32.3615f, 13.1455f, 32.3684f)
          curveTo(13.1843f, 32.4005f, 13.2124f, 32.4238f, 13.3654f, 32.5288f)
          lineTo(13.6587f, 32.7259f)
          lineTo(21.6984f, 37.407f)
          lineTo(21.79f, 37.4568f)
          lineTo(22.0992f, 37.6081f)
          curveTo(22.339f, 37.7132f, 22.5876f, 37.7975f, 22.8419f, 37.8597f)
          curveTo(23.2449f, 37.9573f, 23.2844f, 37.9589f, 23.3589f, 37.9619f)
          curveTo(23.3852f, 37.963f, 23.4159f, 37.9642f, 23.4684f, 37.9699f)
          curveTo(23.677f, 37.9924f, 23.8866f, 38.0026f, 24.0966f, 37.9994f)
          lineTo(24.2191f, 37.9917f)
          curveTo(24.8165f, 37.9757f, 25.4044f, 37.8379f, 25.9465f, 37.587f)
          lineTo(26.3284f, 37.3968f)
          // The lower-right side of the outer hexagon runs from (26.33, 37.40) up to (34.35,
          // 32.72).
          lineTo(34.3504f, 32.7164f)
          lineTo(34.4725f, 32.6375f)
          curveTo(35.7014f, 31.8332f, 36.5466f, 30.4524f, 36.6458f, 28.9833f)
          lineTo(36.6567f, 28.7975f)
          lineTo(36.6668f, 28.6841f)
          // The outer right side is vertical at x = 36.67, from y 28.68 up to 19.48.
          verticalLineTo(19.4797f)
          lineTo(36.6508f, 19.0961f)
          curveTo(36.6508f, 19.0961f, 36.6399f, 18.8906f, 36.6196f, 18.7441f)
          curveTo(36.4147f, 17.207f, 35.4957f, 16.0459f, 34.3366f, 15.2746f)
          lineTo(26.3717f, 10.6277f)
          lineTo(26.1922f, 10.5368f)
          curveTo(26.1266f, 10.5023f, 26.0766f, 10.4751f, 26.0352f, 10.4525f)
          close()
          // The third subpath is a notched figure inside the inner hexagon, about 16.83 to 31.18
          // across and 16.92 to 31.11 high. Its points lie inside it and inside both hexagon
          // outlines, three in all, so it is painted solid.
          moveTo(22.0502f, 16.9209f)
          curveTo(22.2574f, 17.1266f, 22.4559f, 17.325f, 22.6528f, 17.5216f)
          lineTo(22.653f, 17.5218f)
          curveTo(22.9533f, 17.8217f, 23.2496f, 18.1177f, 23.5665f, 18.4301f)
          horizontalLineTo(23.5709f)
          curveTo(23.7994f, 18.6389f, 24.1544f, 18.6439f, 24.3888f, 18.4423f)
          // The notched edges run at 45 degrees. For example, from (24.39, 18.44) to (25.92,
          // 16.92) the edge moves right 1.53 and up 1.52.
          lineTo(25.9175f, 16.9209f)
          horizontalLineTo(25.9197f)
          // The next step goes down and right by about 1.32 on each axis, to (27.24, 18.23),
          // forming one tooth of the top edge.
          lineTo(27.2361f, 18.231f)
          curveTo(27.047f, 18.4191f, 26.8631f, 18.6003f, 26.6812f, 18.7796f)
          lineTo(26.6811f, 18.7797f)
          lineTo(26.6811f, 18.7797f)
          curveTo(26.335f, 19.1208f, 25.9959f, 19.455f, 25.6406f, 19.8172f)
          curveTo(25.5014f, 20.0184f, 25.4993f, 20.2838f, 25.6344f, 20.4865f)
          curveTo(25.9669f, 20.8264f, 26.3527f, 21.1849f, 26.7322f, 21.5375f)
          lineTo(26.7322f, 21.5375f)
          curveTo(26.9985f, 21.785f, 27.2617f, 22.0295f, 27.501f, 22.2625f)
          horizontalLineTo(27.5119f)
          curveTo(27.7448f, 22.4753f, 28.1093f, 22.4753f, 28.3422f, 22.2625f)
          horizontalLineTo(28.348f)
          // This climbs to (29.86, 20.76) and then drops to (31.18, 22.07), the tooth that sets
          // the figure's right extent.
          lineTo(29.86f, 20.7594f)
          horizontalLineTo(29.8622f)
          lineTo(31.1786f, 22.0695f)
          curveTo(30.9937f, 22.2532f, 30.8145f, 22.4303f, 30.6372f, 22.6055f)
          lineTo(30.636f, 22.6067f)
          lineTo(30.6359f, 22.6067f)
          curveTo(30.2997f, 22.9389f, 29.9705f, 23.2642f, 29.6227f, 23.6149f)
          curveTo(29.4472f, 23.8276f, 29.4396f, 24.1317f, 29.6049f, 24.3523f)
          // The right side steps back out at 45 degrees, from (29.60, 24.35) to (31.18, 25.92).
          lineTo(31.1786f, 25.9192f)
          lineTo(29.8622f, 27.2285f)
          horizontalLineTo(29.86f)
          curveTo(29.6673f, 27.0368f, 29.4823f, 26.8507f, 29.2992f, 26.6666f)
          curveTo(28.9735f, 26.3389f, 28.6537f, 26.0172f, 28.3066f, 25.6799f)
          curveTo(28.0828f, 25.5041f, 27.7616f, 25.5073f, 27.5403f, 25.6864f)
          curveTo(26.9233f, 26.2863f, 26.3128f, 26.8937f, 25.7089f, 27.5068f)
          curveTo(25.5327f, 27.7382f, 25.5501f, 28.0644f, 25.7507f, 28.2768f)
          verticalLineTo(28.2775f)
          lineTo(27.2783f, 29.7982f)
          // (25.96, 31.11) and (22.09, 31.11) below are the lowest points of the figure.
          lineTo(25.9615f, 31.1072f)
          horizontalLineTo(25.9596f)
          curveTo(25.7464f, 30.8955f, 25.5429f, 30.6915f, 25.3411f, 30.489f)
          lineTo(25.3409f, 30.4888f)
          curveTo(25.0476f, 30.1946f, 24.7576f, 29.9037f, 24.4455f, 29.5976f)
          curveTo(24.2126f, 29.3845f, 23.8485f, 29.3845f, 23.6152f, 29.5976f)
          horizontalLineTo(23.6101f)
          lineTo(22.0924f, 31.1072f)
          horizontalLineTo(22.0902f)
          lineTo(20.773f, 29.7982f)
          curveTo(20.9663f, 29.6059f, 21.1507f, 29.4241f, 21.3324f, 29.2451f)
          lineTo(21.3328f, 29.2448f)
          curveTo(21.6598f, 28.9225f, 21.9778f, 28.6092f, 22.322f, 28.2593f)
          curveTo(22.4786f, 28.0637f, 22.4957f, 27.7912f, 22.3649f, 27.5781f)
          curveTo(21.9346f, 27.1405f, 21.4331f, 26.6564f, 20.9615f, 26.2012f)
          lineTo(20.9613f, 26.2009f)
          curveTo(20.8042f, 26.0493f, 20.6504f, 25.9008f, 20.5037f, 25.7584f)
          horizontalLineTo(20.4986f)
          curveTo(20.2665f, 25.5471f, 19.9031f, 25.5463f, 19.6698f, 25.7576f)
          lineTo(18.1499f, 27.2708f)
          horizontalLineTo(18.148f)
          // (16.83, 25.96) and (16.83, 22.11) just after are the leftmost points, mirroring the
          // right side at 31.18 about x = 24.
          lineTo(16.8319f, 25.9596f)
          curveTo(17.0253f, 25.7672f, 17.2128f, 25.5827f, 17.3983f, 25.4001f)
          lineTo(17.3985f, 25.4f)
          curveTo(17.7184f, 25.0851f, 18.0328f, 24.7757f, 18.3628f, 24.44f)
          verticalLineTo(24.4368f)
          curveTo(18.5554f, 24.232f, 18.579f, 23.9215f, 18.4206f, 23.6912f)
          lineTo(16.8312f, 22.1093f)
          lineTo(18.1484f, 20.7992f)
          horizontalLineTo(18.1506f)
          curveTo(18.3456f, 20.9934f, 18.5314f, 21.1827f, 18.7154f, 21.3702f)
          lineTo(18.7154f, 21.3702f)
          curveTo(19.0291f, 21.6899f, 19.3376f, 22.0041f, 19.6774f, 22.3281f)
          curveTo(19.9038f, 22.5243f, 20.2461f, 22.5269f, 20.4758f, 22.3345f)
          curveTo(20.6118f, 22.1999f, 20.754f, 22.0596f, 20.8993f, 21.9163f)
          lineTo(20.9001f, 21.9155f)
          curveTo(21.3638f, 21.4579f, 21.8593f, 20.9691f, 22.2882f, 20.5338f)
          curveTo(22.4761f, 20.3028f, 22.4634f, 19.9672f, 22.2588f, 19.7498f)
          lineTo(20.7308f, 18.2302f)
          lineTo(22.0488f, 16.9209f)
          horizontalLineTo(22.0502f)
          close()
          // The fourth subpath is a small rounded diamond around (24, 24), about 4.5 units wide.
          // Its points lie inside four outlines, an even count, so it stays a hole in the middle
          // of the notched figure.
          moveTo(23.647f, 26.1736f)
          curveTo(23.8516f, 26.3602f, 24.1611f, 26.3857f, 24.3948f, 26.2367f)
          // Its sides also run at 45 degrees: from (24.39, 26.24) to (26.32, 24.32) the edge moves
          // 1.93 right and 1.92 up.
          curveTo(25.0507f, 25.611f, 25.6927f, 24.9714f, 26.3206f, 24.3185f)
          curveTo(26.4471f, 24.1036f, 26.4267f, 23.8336f, 26.2694f, 23.6398f)
          curveTo(25.9194f, 23.2821f, 25.5146f, 22.8972f, 25.1205f, 22.5224f)
          curveTo(24.8857f, 22.2992f, 24.6547f, 22.0795f, 24.4413f, 21.8713f)
          horizontalLineTo(24.4377f)
          curveTo(24.2102f, 21.6643f, 23.857f, 21.6586f, 23.6226f, 21.858f)
          curveTo(23.0445f, 22.4182f, 22.3705f, 23.0893f, 21.8076f, 23.6638f)
          curveTo(21.6405f, 23.879f, 21.6408f, 24.1799f, 21.808f, 24.3955f)
          curveTo(22.1443f, 24.736f, 22.5289f, 25.1027f, 22.9063f, 25.4626f)
          lineTo(22.9064f, 25.4627f)
          curveTo(23.1617f, 25.7062f, 23.4138f, 25.9466f, 23.6455f, 26.1736f)
          horizontalLineTo(23.647f)
          close()
        }

        // Четвертый путь
        path(
          fill = SolidColor(Color.White),
          fillAlpha = 1f,
          stroke = null,
          strokeAlpha = 1f,
          strokeLineWidth = 0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4f,
          pathFillType = PathFillType.EvenOdd
        ) {
          // The fourth path is a white four-pointed star drawn last, so it paints over everything
          // before it. Its tips sit at the corners of the box 29.33 to 38.67 by 10.67 to 20. Its
          // centre (34, 15.33) is close to the outer hexagon's upper-right corner at (34.35,
          // 15.27).
          moveTo(34.0002f, 16.3541f)
          // Vertices alternate between a waist point and a tip. Each waist point lies about 1.02
          // from the centre, for example 16.35 − 15.33 below it, so each arm tapers to a sharp
          // tip.
          lineTo(29.3335f, 20f)
          lineTo(32.9794f, 15.3333f)
          lineTo(29.3335f, 10.6666f)
          lineTo(34.0002f, 14.3125f)
          lineTo(38.6668f, 10.6666f)
          lineTo(35.021f, 15.3333f)
          lineTo(38.6668f, 20f)
          lineTo(34.0002f, 16.3541f)
          // The outline never crosses itself, so EvenOdd fills it the same way NonZero would.
          close()
        }
      }.build()
    )
    // This returns the vector stored earlier in this same read.
    return kufCoinVector!!
  }
