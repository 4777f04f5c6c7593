/*
 * Defines a 24 by 24 dp icon of the digit 3 inside a filled circle, as an extension property on
 * IconDefaults.Outlined. The first read builds the vector, runs it through prepareIcon and caches
 * it in a file-private field; later reads reuse it. The path's first subpath is the circle and the
 * second traces the digit's whole outline in one closed loop, outer edge first, then the inner
 * edge back to the start.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.prepareIcon

private var _Remix_Outlined_NumberThree: ImageVector? = null

public val IconDefaults.Outlined.NumberThree: ImageVector
  get() {
    if (_Remix_Outlined_NumberThree != null) {
      return _Remix_Outlined_NumberThree!!
    }
    _Remix_Outlined_NumberThree = prepareIcon(ImageVector.Builder(
      name = "Additional.Filled.NumberThree",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      path(
        fill = SolidColor(value = Color.Black),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        // the digit is cut out of the filled circle
        pathFillType = PathFillType.EvenOdd,
      ) {
        // Circle of radius 11 centred at (12,12), drawn as four cubic arcs; the control offset
        // 6.075 is 11 times the usual quarter-circle factor of about 0.552.
        moveTo(x = 12.0f, y = 23.0f)
        curveTo(18.075f, 23.0f, 23.0f, 18.075f, 23.0f, 12.0f)
        curveTo(23.0f, 5.925f, 18.075f, 1.0f, 12.0f, 1.0f)
        curveTo(5.925f, 1.0f, 1.0f, 5.925f, 1.0f, 12.0f)
        curveTo(1.0f, 18.075f, 5.925f, 23.0f, 12.0f, 23.0f)
        close()
        // Digit subpath starts at the lower left of the 3 and follows its outer edge up through
        // the lower bowl to the top, spanning about y 6.679 to 17.139.
        moveTo(x = 9.991f, y = 16.756f)
        curveTo(10.571f, 17.012f, 11.232f, 17.139f, 11.974f, 17.139f)
        curveTo(12.737f, 17.139f, 13.413f, 17.01f, 14.003f, 16.751f)
        curveTo(14.593f, 16.493f, 15.055f, 16.138f, 15.39f, 15.688f)
        curveTo(15.728f, 15.237f, 15.895f, 14.721f, 15.892f, 14.141f)
        curveTo(15.895f, 13.508f, 15.7f, 12.981f, 15.306f, 12.56f)
        curveTo(14.914f, 12.136f, 14.344f, 11.876f, 13.595f, 11.78f)
        // Short step at x 13.595 where the lower bowl's outer edge meets the upper bowl's.
        verticalLineTo(11.7f)
        curveTo(14.165f, 11.597f, 14.628f, 11.356f, 14.982f, 10.974f)
        curveTo(15.34f, 10.593f, 15.518f, 10.118f, 15.514f, 9.548f)
        curveTo(15.518f, 9.011f, 15.372f, 8.527f, 15.077f, 8.096f)
        curveTo(14.785f, 7.662f, 14.376f, 7.317f, 13.849f, 7.062f)
        curveTo(13.322f, 6.807f, 12.707f, 6.679f, 12.004f, 6.679f)
        curveTo(11.308f, 6.679f, 10.684f, 6.807f, 10.13f, 7.062f)
        curveTo(9.58f, 7.314f, 9.142f, 7.663f, 8.818f, 8.111f)
        curveTo(8.493f, 8.558f, 8.325f, 9.075f, 8.315f, 9.662f)
        // Crosses the stroke at the top end, from x 8.315 to 10.379 near y 9.66, before tracing
        // the inner edge back down.
        horizontalLineTo(x = 10.379f)
        curveTo(10.389f, 9.403f, 10.466f, 9.178f, 10.612f, 8.986f)
        curveTo(10.758f, 8.794f, 10.952f, 8.646f, 11.194f, 8.543f)
        curveTo(11.436f, 8.437f, 11.703f, 8.384f, 11.994f, 8.384f)
        curveTo(12.283f, 8.384f, 12.535f, 8.439f, 12.75f, 8.548f)
        curveTo(12.969f, 8.658f, 13.138f, 8.81f, 13.257f, 9.006f)
        curveTo(13.38f, 9.198f, 13.441f, 9.422f, 13.441f, 9.677f)
        curveTo(13.441f, 9.945f, 13.372f, 10.181f, 13.232f, 10.383f)
        curveTo(13.093f, 10.582f, 12.898f, 10.738f, 12.646f, 10.85f)
        curveTo(12.397f, 10.963f, 12.11f, 11.019f, 11.786f, 11.019f)
        // Middle bar: from (11.786,11.019) left to x 10.836, down to y 12.6 and back right, about
        // 1.58 units tall.
        horizontalLineTo(x = 10.836f)
        verticalLineTo(12.6f)
        horizontalLineTo(x = 11.786f)
        curveTo(12.17f, 12.6f, 12.502f, 12.66f, 12.78f, 12.779f)
        curveTo(13.062f, 12.898f, 13.277f, 13.064f, 13.426f, 13.276f)
        curveTo(13.579f, 13.485f, 13.655f, 13.725f, 13.655f, 13.997f)
        curveTo(13.655f, 14.266f, 13.584f, 14.503f, 13.441f, 14.708f)
        curveTo(13.299f, 14.914f, 13.101f, 15.074f, 12.849f, 15.19f)
        curveTo(12.598f, 15.306f, 12.308f, 15.364f, 11.979f, 15.364f)
        curveTo(11.665f, 15.364f, 11.381f, 15.313f, 11.129f, 15.21f)
        curveTo(10.877f, 15.108f, 10.675f, 14.963f, 10.523f, 14.778f)
        curveTo(10.374f, 14.589f, 10.292f, 14.37f, 10.279f, 14.122f)
        // Crosses the stroke at the bottom end, from x 10.279 to 8.112 near y 14.12, then the
        // outer edge curves back to the start.
        horizontalLineTo(x = 8.112f)
        curveTo(8.122f, 14.715f, 8.292f, 15.238f, 8.624f, 15.693f)
        curveTo(8.958f, 16.143f, 9.414f, 16.498f, 9.991f, 16.756f)
        close()
      }
    }.build())
    return _Remix_Outlined_NumberThree!!
  }
