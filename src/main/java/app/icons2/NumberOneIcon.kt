/*
 * Defines a 24 by 24 dp icon of the digit 1 inside a filled circle, as an extension property on
 * IconDefaults.Outlined. The first read builds the vector, runs it through prepareIcon and caches
 * it in a file-private field; later reads reuse it.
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

private var _Remix_Outlined_NumberOne: ImageVector? = null

public val IconDefaults.Outlined.NumberOne: ImageVector
  get() {
    if (_Remix_Outlined_NumberOne != null) {
      return _Remix_Outlined_NumberOne!!
    }
    _Remix_Outlined_NumberOne = prepareIcon(ImageVector.Builder(
      name = "Additional.Filled.NumberOne",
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
        // Digit subpath: a stem from x 11.677 to 13.83 and y 6.818 to 17, with a flag sloping left
        // down to x 9.286 between y 8.414 and 10.323.
        moveTo(x = 13.83f, y = 17.0f)
        verticalLineTo(6.818f)
        horizontalLineTo(x = 11.807f)
        lineTo(x = 9.286f, y = 8.414f)
        verticalLineTo(10.323f)
        lineTo(x = 11.618f, y = 8.861f)
        horizontalLineTo(x = 11.677f)
        verticalLineTo(17.0f)
        horizontalLineTo(x = 13.83f)
        close()
      }
    }.build())
    return _Remix_Outlined_NumberOne!!
  }
