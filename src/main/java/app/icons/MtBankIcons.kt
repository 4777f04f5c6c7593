/*
 * Builds a 95-by-20 vector image once and serves it through a read-only extension property on
 * IconDefaults, keeping the finished instance in a file-private variable. The getter fills an
 * ImageVector.Builder with one untransformed group of eight filled paths, calls build, passes the
 * result to prepareIcon and caches whatever prepareIcon returns. Paths are painted in the order
 * they are declared, so where two overlap, the later one covers the earlier. Seven paths share one
 * opaque fill colour and the second path uses a different one. None of them is stroked.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.prepareIcon

/**
 * This is a top-level variable, not per-instance state, so every IconDefaults receiver shares it.
 * It stays null until the first get completes; after that the getter returns this stored object
 * and does not rebuild it.
 */
private var cachedIcon: ImageVector? = null

/**
 * The cache is written only in also, after build and prepareIcon have both returned. If either
 * throws, cachedIcon stays null and the next read runs the whole construction again. The receiver
 * is never read, so every IconDefaults value yields the same image. The default size equals the
 * viewport size, so one viewport unit is one dp at 95 by 20 dp. At other sizes each axis scales by
 * draw size over viewport size; for example, 190 by 40 dp doubles every coordinate below.
 */
val IconDefaults.MTBank: ImageVector
    get() = cachedIcon ?: prepareIcon(
        ImageVector.Builder(
            name = "AppIcons.Additional.MTBank",
            defaultWidth = 95.dp,
            defaultHeight = 20.dp,
            viewportWidth = 95f,
            viewportHeight = 20f,
        ).apply {
            // Every transform argument is the identity: no rotation, scale 1 and zero translation.
            // The clip list is empty too. The group therefore changes nothing, and every
            // coordinate below is read directly in the 0..95 by 0..20 viewport.
            group(
                name = "",
                rotate = 0f,
                pivotX = 0f, pivotY = 0f,
                scaleX = 1f, scaleY = 1f,
                translationX = 0f, translationY = 0f,
                clipPathData = emptyList(),
            ) {
                // Because stroke is null, the stroke width, cap, join, miter and strokeAlpha
                // arguments in this and every later path have no visible effect; only fill and
                // fillAlpha matter. Colour literals are ARGB, so the leading FF byte makes the
                // fill fully opaque.
                path(
                    fill = SolidColor(Color(0xFF1B74FD)),
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                    strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f, pathFillType = PathFillType.NonZero,
                ) {
                    // Each curveTo draws a cubic from the current pen position, using two control
                    // points followed by an end point. This first subpath starts at (10.487,
                    // 3.6601) and covers roughly x 10.5 to 24.2 and y 2.2 to 9.3.
                    moveTo(10.487f, 3.6601f)
                    curveTo(11.9094f, 2.7407f, 13.6266f, 2.2012f, 15.478f, 2.2012f)
                    curveTo(19.8146f, 2.2012f, 23.429f, 5.1462f, 24.2136f, 9.0515f)
                    curveTo(24.2136f, 9.0515f, 24.1925f, 9.7787f, 23.0234f, 9.2732f)
                    // Both the second control point and the end point equal the moveTo start
                    // (10.487, 3.6601). The outline therefore returns exactly to its origin, and
                    // the close that follows adds a zero-length edge.
                    curveTo(22.9997f, 9.2639f, 10.487f, 3.6601f, 10.487f, 3.6601f)
                    close()
                    // This second subpath in the same NonZero path lies at about y 10.8 to 19.08,
                    // below the first subpath. The two areas do not overlap, so both are filled
                    // regardless of their winding direction.
                    moveTo(6.6048f, 11.1343f)
                    curveTo(6.5974f, 11.0023f, 6.7139f, 10.8003f, 6.9609f, 10.8003f)
                    curveTo(7.0212f, 10.8003f, 7.0892f, 10.8122f, 7.1646f, 10.8397f)
                    curveTo(9.6199f, 11.7272f, 21.6079f, 16.0989f, 21.6186f, 16.1082f)
                    curveTo(22.0039f, 16.2617f, 22.2753f, 16.0799f, 22.2753f, 16.0799f)
                    curveTo(20.6421f, 17.9129f, 18.209f, 19.0766f, 15.478f, 19.0766f)
                    curveTo(10.7436f, 19.0766f, 6.8777f, 15.5683f, 6.6048f, 11.1343f)
                    close()
                }
                // Unlike the other seven paths, this one uses EvenOdd. A point is filled only when
                // a ray from it crosses the outline an odd number of times. Wherever two of its
                // three subpaths overlap, the shared area is therefore left empty rather than
                // filled twice.
                path(
                    fill = SolidColor(Color(0xFFEE3224)),
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                    strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd,
                ) {
                    // This starts the first of three subpaths. The last curve before close ends
                    // back at this same point (22.1158, 14.5387), so close adds no visible edge.
                    moveTo(22.1158f, 14.5387f)
                    curveTo(22.0507f, 14.5212f, 5.6053f, 7.7759f, 5.457f, 7.713f)
                    curveTo(4.8706f, 7.4834f, 4.4886f, 8.0204f, 4.8654f, 8.5178f)
                    curveTo(4.9153f, 8.5786f, 6.2062f, 10.2191f, 6.2062f, 10.2191f)
                    curveTo(6.2062f, 10.2191f, 5.9282f, 9.7469f, 5.9089f, 9.5427f)
                    curveTo(5.886f, 9.3328f, 6.0221f, 9.1087f, 6.4499f, 9.2804f)
                    curveTo(6.8759f, 9.4565f, 21.5563f, 15.2871f, 21.5963f, 15.3064f)
                    curveTo(22.0507f, 15.4625f, 22.4638f, 15.4493f, 22.6539f, 15.1925f)
                    curveTo(22.9504f, 14.7773f, 23.1901f, 14.3851f, 23.4097f, 13.919f)
                    curveTo(23.2633f, 14.1545f, 22.7914f, 14.7933f, 22.1158f, 14.5387f)
                    close()
                    // This second subpath starts on the right near x 24.16 and reaches the
                    // top-left corner of the viewport, making it the widest of the three. Its
                    // final curve ends exactly at this start point.
                    moveTo(24.1585f, 9.391f)
                    curveTo(24.1386f, 9.6032f, 23.9899f, 10.5455f, 22.9234f, 10.0496f)
                    curveTo(22.7378f, 9.9612f, 1.2666f, 0.1924f, 0.9693f, 0.0538f)
                    // Two control values here are negative (-0.1376 and -0.3339), outside the
                    // viewport box. Control points only pull the curve toward themselves; the
                    // outline passes through the end point (0.1302, 1.0536) but not through them.
                    curveTo(0.5606f, -0.1376f, -0.3339f, 0.1789f, 0.1302f, 1.0536f)
                    curveTo(0.1409f, 1.0783f, 1.8505f, 3.7577f, 1.8316f, 3.7173f)
                    curveTo(1.8046f, 3.6783f, 1.552f, 3.0758f, 1.4374f, 2.5275f)
                    curveTo(1.3816f, 2.307f, 1.5831f, 2.1004f, 1.8967f, 2.2379f)
                    curveTo(1.9333f, 2.2492f, 22.8191f, 11.2604f, 22.9719f, 11.3267f)
                    curveTo(23.4186f, 11.5351f, 24.1585f, 11.4337f, 24.2018f, 10.874f)
                    curveTo(24.2073f, 10.6998f, 24.2125f, 10.5313f, 24.2125f, 10.3509f)
                    curveTo(24.2125f, 10.031f, 24.1992f, 9.7083f, 24.1585f, 9.391f)
                    close()
                    // The third subpath lies between the other two. It runs from its right end at
                    // (22.709, 12.6023) leftward to a rounded tip near x 2.4, then back to the
                    // right. Its last curve returns to this start point.
                    moveTo(22.709f, 12.6023f)
                    curveTo(22.6627f, 12.5852f, 3.4642f, 4.0924f, 3.2568f, 4.0018f)
                    curveTo(2.7287f, 3.7649f, 1.9699f, 4.2801f, 2.3844f, 4.9092f)
                    curveTo(2.454f, 5.0089f, 3.9601f, 7.145f, 3.9601f, 7.145f)
                    curveTo(3.9601f, 7.145f, 3.5168f, 6.4312f, 3.5641f, 6.0935f)
                    curveTo(3.5881f, 5.8556f, 3.8233f, 5.7526f, 3.9953f, 5.8268f)
                    curveTo(4.162f, 5.8861f, 22.2301f, 13.5076f, 22.3248f, 13.5537f)
                    curveTo(22.9785f, 13.8314f, 23.5214f, 13.6334f, 23.7307f, 13.1655f)
                    curveTo(23.8679f, 12.7686f, 23.9799f, 12.3542f, 24.0639f, 11.9346f)
                    curveTo(23.9799f, 12.1431f, 23.5946f, 12.9421f, 22.709f, 12.6023f)
                    close()
                }
                // This single closed outline spans x 76.3079 to 84.3788 and y 7.3369 to 19.0763.
                // horizontalLineTo and verticalLineTo keep the other coordinate unchanged, so
                // those edges stay exactly axis-aligned.
                path(
                    fill = SolidColor(Color(0xFF1B74FD)),
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                    strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f, pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(80.7588f, 7.3369f)
                    horizontalLineTo(84.3788f)
                    // The top band runs from y 7.3369 to 7.9609, which is 0.624 units tall. The
                    // bottom band runs from 18.4494 to 19.0763, which is 0.6269 units tall.
                    verticalLineTo(7.9609f)
                    curveTo(84.0746f, 8.0103f, 83.8631f, 8.1728f, 83.7334f, 8.4445f)
                    curveTo(83.6473f, 8.6258f, 83.6006f, 9.1685f, 83.6006f, 10.0712f)
                    // The outline has two uprights. The right one runs between x 83.6006 and
                    // 81.4594, giving a width of 2.1412. The left one runs between 79.2115 and
                    // 77.0757, giving a width of 2.1358.
                    verticalLineTo(16.3487f)
                    curveTo(83.6006f, 17.2462f, 83.6473f, 17.7845f, 83.7334f, 17.9698f)
                    curveTo(83.8631f, 18.2463f, 84.0746f, 18.3984f, 84.3788f, 18.4494f)
                    verticalLineTo(19.0763f)
                    horizontalLineTo(80.7588f)
                    verticalLineTo(18.4494f)
                    curveTo(81.034f, 18.3907f, 81.2146f, 18.2464f, 81.317f, 18.0104f)
                    curveTo(81.4127f, 17.7771f, 81.4594f, 17.2215f, 81.4594f, 16.3487f)
                    // The gap between the uprights is crossed twice: leftward at y 13.5165 from
                    // 81.4594 to 79.2115, and rightward again at y 12.7231. The connecting bar is
                    // therefore 13.5165 − 12.7231 = 0.7934 units thick.
                    verticalLineTo(13.5165f)
                    horizontalLineTo(79.2115f)
                    verticalLineTo(16.3487f)
                    curveTo(79.2115f, 17.2215f, 79.263f, 17.7771f, 79.3661f, 18.0104f)
                    curveTo(79.4673f, 18.2464f, 79.6467f, 18.3907f, 79.9164f, 18.4494f)
                    verticalLineTo(19.0763f)
                    horizontalLineTo(76.3079f)
                    verticalLineTo(18.4494f)
                    curveTo(76.6091f, 18.3984f, 76.8164f, 18.2463f, 76.9533f, 17.9698f)
                    curveTo(77.0376f, 17.7845f, 77.0757f, 17.2462f, 77.0757f, 16.3487f)
                    verticalLineTo(10.0712f)
                    curveTo(77.0757f, 9.1685f, 77.0376f, 8.6258f, 76.9533f, 8.4445f)
                    curveTo(76.8164f, 8.1728f, 76.6091f, 8.0103f, 76.3079f, 7.9609f)
                    verticalLineTo(7.3369f)
                    horizontalLineTo(79.9164f)
                    verticalLineTo(7.9609f)
                    curveTo(79.6467f, 8.0251f, 79.4673f, 8.1728f, 79.3661f, 8.4043f)
                    curveTo(79.263f, 8.6406f, 79.2115f, 9.1892f, 79.2115f, 10.0712f)
                    verticalLineTo(12.7231f)
                    horizontalLineTo(81.4594f)
                    verticalLineTo(10.0712f)
                    curveTo(81.4594f, 9.1892f, 81.4127f, 8.6406f, 81.317f, 8.4043f)
                    curveTo(81.2146f, 8.1728f, 81.034f, 8.0251f, 80.7588f, 7.9609f)
                    verticalLineTo(7.3369f)
                    close()
                }
                // This closed outline spans x 28.6145 to 43.2888 and y 2.2012 to 19.0766. Straight
                // lineTo segments form its diagonals, while curves round the ends of its uprights.
                path(
                    fill = SolidColor(Color(0xFF1B74FD)),
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                    strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f, pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(38.9239f, 2.2012f)
                    horizontalLineTo(43.2888f)
                    verticalLineTo(2.8323f)
                    horizontalLineTo(42.9375f)
                    curveTo(42.6257f, 2.8323f, 42.366f, 2.9206f, 42.1781f, 3.0954f)
                    curveTo(42.0468f, 3.2208f, 41.9381f, 3.4128f, 41.86f, 3.6789f)
                    curveTo(41.8042f, 3.8823f, 41.7714f, 4.3991f, 41.7714f, 5.2391f)
                    verticalLineTo(16.0133f)
                    curveTo(41.7714f, 16.8794f, 41.8042f, 17.4163f, 41.86f, 17.634f)
                    curveTo(41.9188f, 17.8455f, 42.0401f, 18.039f, 42.2142f, 18.1992f)
                    curveTo(42.3969f, 18.363f, 42.635f, 18.4407f, 42.9375f, 18.4407f)
                    horizontalLineTo(43.2888f)
                    verticalLineTo(19.0766f)
                    horizontalLineTo(37.6844f)
                    verticalLineTo(18.4407f)
                    horizontalLineTo(38.0312f)
                    curveTo(38.3523f, 18.4407f, 38.5972f, 18.3549f, 38.7988f, 18.1845f)
                    curveTo(38.9239f, 18.0625f, 39.0366f, 17.8675f, 39.1095f, 17.5764f)
                    curveTo(39.1672f, 17.3852f, 39.1936f, 16.8592f, 39.1936f, 16.0133f)
                    verticalLineTo(4.9236f)
                    // The first diagonal runs from (39.1936, 4.9236) down to the bottom at
                    // (35.4058, 19.0766). A flat step of 0.512 units to 34.8938 follows, and then
                    // the next diagonal climbs to (30.9657, 4.6876).
                    lineTo(35.4058f, 19.0766f)
                    horizontalLineTo(34.8938f)
                    lineTo(30.9657f, 4.6876f)
                    // The x value moves only from 30.9657 to 30.9635, so this segment is
                    // effectively vertical and drops 10.8177 units to y 15.5053.
                    lineTo(30.9635f, 15.5053f)
                    curveTo(30.9635f, 16.3347f, 30.9728f, 16.8482f, 30.9981f, 17.0363f)
                    curveTo(31.0729f, 17.4452f, 31.2183f, 17.7894f, 31.4517f, 18.0503f)
                    curveTo(31.6738f, 18.3138f, 32.0359f, 18.4407f, 32.5333f, 18.4407f)
                    verticalLineTo(19.0766f)
                    horizontalLineTo(28.6145f)
                    verticalLineTo(18.4407f)
                    horizontalLineTo(28.7221f)
                    curveTo(28.9613f, 18.4484f, 29.186f, 18.3865f, 29.3858f, 18.2582f)
                    curveTo(29.5961f, 18.1339f, 29.7531f, 17.9646f, 29.8521f, 17.7483f)
                    curveTo(29.9641f, 17.5303f, 30.0429f, 17.2202f, 30.1032f, 16.8354f)
                    curveTo(30.1118f, 16.7463f, 30.1181f, 16.3263f, 30.1181f, 15.568f)
                    verticalLineTo(5.2391f)
                    curveTo(30.1181f, 4.3852f, 30.0913f, 3.8479f, 30.0311f, 3.6353f)
                    curveTo(29.9737f, 3.4227f, 29.8521f, 3.2424f, 29.6764f, 3.0768f)
                    curveTo(29.4919f, 2.9148f, 29.2564f, 2.8323f, 28.9557f, 2.8323f)
                    horizontalLineTo(28.6145f)
                    verticalLineTo(2.2012f)
                    horizontalLineTo(32.9932f)
                    // This closes the top notch. From x 32.9932 on the top edge, the outline
                    // descends to (36.0089, 13.3247) and rises back to the start (38.9239,
                    // 2.2012). The notch is 5.9307 units wide at the top and 11.1235 units deep.
                    lineTo(36.0089f, 13.3247f)
                    lineTo(38.9239f, 2.2012f)
                    close()
                }
                // This outline spans x 85.8455 to 94.6504. Its left upright reaches the full top
                // at y 2.2012, while the parts to the right start lower, at y 7.4426.
                path(
                    fill = SolidColor(Color(0xFF1B74FD)),
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                    strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f, pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(85.8455f, 2.2012f)
                    horizontalLineTo(88.9194f)
                    verticalLineTo(13.1311f)
                    // The first control point coincides with the current point (88.9194, 13.1311).
                    // The curve therefore leaves heading toward the second control point (91.2497,
                    // 9.6471).
                    curveTo(88.9194f, 13.1311f, 91.2497f, 9.6471f, 91.3534f, 9.4826f)
                    curveTo(91.6425f, 9.0123f, 91.7813f, 8.0733f, 90.6134f, 8.0733f)
                    verticalLineTo(7.4426f)
                    horizontalLineTo(93.994f)
                    verticalLineTo(8.0733f)
                    curveTo(93.674f, 8.0964f, 93.391f, 8.2166f, 93.1485f, 8.4329f)
                    curveTo(92.5304f, 8.8913f, 90.9013f, 11.4082f, 90.9013f, 11.4082f)
                    lineTo(92.6794f, 15.4155f)
                    curveTo(93.4001f, 17.037f, 93.8243f, 17.7777f, 93.9552f, 17.9781f)
                    curveTo(94.1364f, 18.2637f, 94.3716f, 18.4216f, 94.6504f, 18.4579f)
                    verticalLineTo(19.0766f)
                    horizontalLineTo(90.7473f)
                    verticalLineTo(18.4579f)
                    curveTo(90.9225f, 18.4579f, 91.051f, 18.4037f, 91.1267f, 18.3014f)
                    curveTo(91.1988f, 18.2021f, 91.2413f, 18.0991f, 91.2413f, 17.9781f)
                    curveTo(91.2413f, 17.7894f, 91.1303f, 17.4391f, 90.9013f, 16.9219f)
                    // Two straight segments lead down to (89.4134, 13.7216) and then back to x
                    // 88.9194. That x is the upright's inner edge, which the outline left at y
                    // 13.1311.
                    lineTo(89.4134f, 13.7216f)
                    lineTo(88.9194f, 14.4593f)
                    verticalLineTo(16.3777f)
                    curveTo(88.9194f, 17.667f, 88.974f, 17.8172f, 89.0867f, 18.039f)
                    curveTo(89.1909f, 18.2527f, 89.4134f, 18.396f, 89.7479f, 18.4579f)
                    verticalLineTo(19.0766f)
                    horizontalLineTo(85.8455f)
                    verticalLineTo(18.4579f)
                    curveTo(86.1655f, 18.4037f, 86.3921f, 18.2512f, 86.5236f, 17.9781f)
                    curveTo(86.6164f, 17.7941f, 86.663f, 17.2646f, 86.663f, 16.3777f)
                    verticalLineTo(4.899f)
                    curveTo(86.663f, 4.0201f, 86.6109f, 3.4748f, 86.5024f, 3.2604f)
                    curveTo(86.4018f, 3.0478f, 86.183f, 2.9016f, 85.8455f, 2.8323f)
                    verticalLineTo(2.2012f)
                    close()
                }
                // NonZero fill is used here with two subpaths. The outer one is traced clockwise
                // on screen: right along y 2.2012, then down. The inner one, starting at (60.0883,
                // 17.814), runs right along its bottom and then up, which is counterclockwise. The
                // opposite windings cancel to zero, so the inner area is left empty.
                path(
                    fill = SolidColor(Color(0xFF1B74FD)),
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                    strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f, pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(55.7625f, 2.2012f)
                    horizontalLineTo(64.8749f)
                    verticalLineTo(6.7694f)
                    horizontalLineTo(64.2028f)
                    curveTo(64.0774f, 5.5255f, 64.1452f, 4.5654f, 63.6689f, 3.9016f)
                    curveTo(63.3331f, 3.4102f, 62.7889f, 3.1709f, 62.0507f, 3.1709f)
                    // Two horizontalLineTo calls run in a row. The second moves only 0.02 units
                    // further left, to 59.8791. That x is shared by the vertical edge below and by
                    // the left side of the inner hole.
                    horizontalLineTo(59.8991f)
                    horizontalLineTo(59.8791f)
                    verticalLineTo(7.2396f)
                    curveTo(61.7586f, 7.2201f, 63.8465f, 7.4169f, 65.0562f, 8.9335f)
                    curveTo(66.4453f, 10.6566f, 66.301f, 15.9201f, 64.9665f, 17.5674f)
                    curveTo(64.1452f, 18.5686f, 62.9507f, 19.0766f, 61.381f, 19.0766f)
                    horizontalLineTo(55.7625f)
                    verticalLineTo(18.4396f)
                    curveTo(56.2798f, 18.4396f, 56.6184f, 18.3711f, 56.8072f, 18.219f)
                    curveTo(56.9857f, 18.0797f, 57.1159f, 17.8881f, 57.1838f, 17.6502f)
                    curveTo(57.2621f, 17.4223f, 57.2963f, 16.8517f, 57.2963f, 15.938f)
                    verticalLineTo(5.1616f)
                    curveTo(57.2963f, 4.2538f, 57.2621f, 3.8478f, 57.1838f, 3.6129f)
                    curveTo(57.1159f, 3.3754f, 56.9857f, 3.191f, 56.8031f, 3.0477f)
                    curveTo(56.6165f, 2.9056f, 56.2699f, 2.8323f, 55.7625f, 2.8323f)
                    verticalLineTo(2.2012f)
                    close()
                    moveTo(60.0883f, 17.814f)
                    curveTo(60.2387f, 18.0405f, 60.4644f, 18.1538f, 60.7579f, 18.1538f)
                    curveTo(61.1931f, 18.1538f, 61.5919f, 18.0075f, 61.9604f, 17.71f)
                    curveTo(62.3283f, 17.4175f, 62.6064f, 16.9877f, 62.804f, 16.432f)
                    curveTo(63.3477f, 14.8947f, 63.338f, 11.442f, 62.7416f, 9.8844f)
                    curveTo(62.5022f, 9.2611f, 62.1676f, 8.825f, 61.7531f, 8.5714f)
                    curveTo(61.3313f, 8.3229f, 60.704f, 8.2104f, 59.8791f, 8.2163f)
                    // This is the left side of the hole at x 59.8791. A 0.0058-unit jog to 59.8733
                    // follows before the outline curves back to the start point.
                    verticalLineTo(16.1737f)
                    lineTo(59.8733f, 16.8011f)
                    curveTo(59.8733f, 17.2431f, 59.9394f, 17.5809f, 60.0883f, 17.814f)
                    close()
                }
                // This path has the same structure as the one above. The outer outline is
                // clockwise from (69.4562, 7.174). The inner subpath from (69.7968, 14.7713) is
                // traced down, right and then up, which is counterclockwise, so NonZero winding
                // cancels and leaves it unfilled.
                path(
                    fill = SolidColor(Color(0xFF1B74FD)),
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                    strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f, pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(69.4562f, 7.174f)
                    curveTo(69.9992f, 6.876f, 70.5556f, 6.7315f, 71.1356f, 6.7315f)
                    curveTo(72.7404f, 6.7371f, 73.4029f, 7.9277f, 73.6059f, 9.0147f)
                    curveTo(73.681f, 9.3703f, 73.7247f, 10.1978f, 73.7247f, 11.4879f)
                    verticalLineTo(15.876f)
                    curveTo(73.7247f, 16.4256f, 73.7326f, 16.7739f, 73.7574f, 16.913f)
                    curveTo(73.7889f, 17.0452f, 73.8235f, 17.1586f, 73.8829f, 17.2188f)
                    curveTo(73.9332f, 17.2934f, 74.2489f, 17.3438f, 74.3914f, 17.0387f)
                    // This short straight edge runs from (74.3914, 17.0387) to (74.8404, 17.4678).
                    // No point or control point in this outline lies further right than 74.8404.
                    lineTo(74.8404f, 17.4678f)
                    curveTo(74.575f, 18.099f, 74.3259f, 18.5281f, 74.0465f, 18.8046f)
                    curveTo(73.7647f, 19.0852f, 73.301f, 19.2046f, 72.9344f, 19.2046f)
                    curveTo(72.5132f, 19.2046f, 72.1859f, 19.0426f, 71.9416f, 18.7255f)
                    curveTo(71.701f, 18.4087f, 71.5519f, 17.9288f, 71.5004f, 17.2787f)
                    curveTo(71.1707f, 18.4252f, 70.5392f, 19.188f, 69.3956f, 19.1925f)
                    curveTo(68.2501f, 19.1985f, 67.5034f, 18.0343f, 67.5034f, 16.6768f)
                    curveTo(67.5034f, 15.7638f, 67.8319f, 15.1227f, 68.321f, 14.3934f)
                    curveTo(68.8065f, 13.6639f, 69.8683f, 12.6914f, 71.5004f, 11.4879f)
                    verticalLineTo(10.2792f)
                    curveTo(71.5004f, 9.3812f, 71.4738f, 8.8121f, 71.4095f, 8.5737f)
                    curveTo(71.2901f, 8.1401f, 71.1131f, 7.6949f, 70.4986f, 7.6949f)
                    curveTo(70.1537f, 7.6949f, 69.8683f, 7.8253f, 69.6392f, 8.0682f)
                    curveTo(68.881f, 9.0317f, 69.7046f, 9.6475f, 69.8792f, 9.9643f)
                    curveTo(69.9931f, 10.1798f, 70.0513f, 10.3493f, 70.0513f, 10.5749f)
                    curveTo(70.0513f, 11.2061f, 69.544f, 11.7185f, 68.9156f, 11.7185f)
                    curveTo(68.2877f, 11.7185f, 67.6677f, 11.3135f, 67.7022f, 10.2965f)
                    curveTo(67.7628f, 9.486f, 67.8961f, 9.0208f, 68.1943f, 8.4622f)
                    curveTo(68.4937f, 7.9029f, 68.9155f, 7.4765f, 69.4562f, 7.174f)
                    close()
                    moveTo(69.7968f, 14.7713f)
                    curveTo(69.1762f, 16.1028f, 69.7895f, 16.9103f, 70.5016f, 16.9103f)
                    curveTo(70.8568f, 16.9103f, 71.2374f, 16.7084f, 71.5004f, 16.2696f)
                    verticalLineTo(12.3433f)
                    curveTo(70.8628f, 12.9523f, 70.1065f, 14.0861f, 69.7968f, 14.7713f)
                    close()
                }
                // This is the last path, so it is painted over everything before it. It spans x
                // 44.7568 to 54.2951 and y 2.2012 to 19.0766.
                path(
                    fill = SolidColor(Color(0xFF1B74FD)),
                    fillAlpha = 1f, stroke = null, strokeAlpha = 1f,
                    strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f, pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(44.7568f, 2.2012f)
                    horizontalLineTo(54.2951f)
                    // The right end drops 4.5684 units, from y 2.2012 to 6.7696, and then steps
                    // 0.6481 left to 53.647. The left end mirrors this, dropping to 6.7696 with a
                    // 0.6456 step from 45.4024 to 44.7568.
                    verticalLineTo(6.7696f)
                    horizontalLineTo(53.647f)
                    curveTo(53.5239f, 5.5258f, 53.5948f, 4.5655f, 53.1344f, 3.9018f)
                    curveTo(52.8122f, 3.4103f, 52.2842f, 3.1709f, 51.5729f, 3.1709f)
                    horizontalLineTo(50.8017f)
                    // Two verticalLineTo calls at x 50.8017 run in a row, to 9.8231 and then to
                    // 16.0133. Together they trace one straight edge; the middle point adds a
                    // vertex but no visible change.
                    verticalLineTo(9.8231f)
                    verticalLineTo(16.0133f)
                    curveTo(50.8017f, 16.8794f, 50.8379f, 17.4163f, 50.8892f, 17.634f)
                    curveTo(50.9562f, 17.8455f, 51.0744f, 18.039f, 51.2455f, 18.1992f)
                    curveTo(51.4221f, 18.363f, 51.6605f, 18.4407f, 51.9683f, 18.4407f)
                    horizontalLineTo(52.32f)
                    verticalLineTo(19.0766f)
                    horizontalLineTo(46.7452f)
                    verticalLineTo(18.4407f)
                    horizontalLineTo(47.0944f)
                    curveTo(47.4055f, 18.4407f, 47.652f, 18.3549f, 47.8423f, 18.1819f)
                    curveTo(47.979f, 18.0625f, 48.0872f, 17.8675f, 48.1623f, 17.5764f)
                    curveTo(48.2206f, 17.3852f, 48.2532f, 16.8592f, 48.2532f, 16.0133f)
                    // Together with the edge at x 50.8017, this edge at x 48.2532 bounds a central
                    // upright 2.5485 units wide.
                    verticalLineTo(3.1709f)
                    horizontalLineTo(47.482f)
                    curveTo(46.7662f, 3.1709f, 46.2401f, 3.4103f, 45.9178f, 3.9018f)
                    curveTo(45.4589f, 4.5655f, 45.5225f, 5.5258f, 45.4024f, 6.7696f)
                    horizontalLineTo(44.7568f)
                    verticalLineTo(2.2012f)
                    close()
                }
            }
        }.build()
    ).also { cachedIcon = it }
