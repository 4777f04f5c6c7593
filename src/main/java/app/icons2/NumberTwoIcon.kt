/*
 * Defines a 24 by 24 dp icon of the digit 2 inside a filled circle, as an extension property on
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

/**
 * Null until the first read of the property, then holds the prepared icon.
 */
private var _Remix_Outlined_NumberTwo: ImageVector? = null

public val IconDefaults.Outlined.NumberTwo: ImageVector
  get() {
    if (_Remix_Outlined_NumberTwo != null) {
      return _Remix_Outlined_NumberTwo!!
    }
    _Remix_Outlined_NumberTwo = prepareIcon(ImageVector.Builder(
      name = "Additional.Filled.NumberTwo",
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
        // Digit subpath opens with the base bar: down to y 17, right to x 15.675, up to y 15.24,
        // then left to x 11.399, about 1.76 units tall.
        moveTo(x = 8.416f, y = 15.449f)
        verticalLineTo(17.0f)
        horizontalLineTo(x = 15.675f)
        verticalLineTo(15.24f)
        horizontalLineTo(x = 11.399f)
        verticalLineTo(15.17f)
        // Diagonal up to (12.885,13.714), then curves up the outer side of the hook over the top
        // near y 6.679.
        lineTo(x = 12.885f, y = 13.714f)
        curveTo(13.585f, 13.077f, 14.127f, 12.532f, 14.511f, 12.078f)
        curveTo(14.896f, 11.621f, 15.163f, 11.205f, 15.312f, 10.83f)
        curveTo(15.464f, 10.456f, 15.54f, 10.076f, 15.54f, 9.692f)
        curveTo(15.54f, 9.105f, 15.39f, 8.585f, 15.088f, 8.131f)
        curveTo(14.786f, 7.677f, 14.364f, 7.322f, 13.82f, 7.067f)
        curveTo(13.28f, 6.808f, 12.645f, 6.679f, 11.916f, 6.679f)
        curveTo(11.207f, 6.679f, 10.58f, 6.813f, 10.037f, 7.082f)
        curveTo(9.493f, 7.35f, 9.071f, 7.73f, 8.769f, 8.22f)
        curveTo(8.467f, 8.711f, 8.317f, 9.289f, 8.317f, 9.955f)
        // Crosses the stroke at the hook's left end, from x 8.317 to 10.36 near y 9.95, then
        // follows the inner edge down.
        horizontalLineTo(x = 10.36f)
        curveTo(10.36f, 9.63f, 10.423f, 9.35f, 10.549f, 9.115f)
        curveTo(10.675f, 8.88f, 10.854f, 8.699f, 11.086f, 8.573f)
        curveTo(11.318f, 8.447f, 11.59f, 8.384f, 11.901f, 8.384f)
        curveTo(12.2f, 8.384f, 12.466f, 8.444f, 12.702f, 8.563f)
        curveTo(12.937f, 8.679f, 13.123f, 8.847f, 13.258f, 9.065f)
        curveTo(13.394f, 9.281f, 13.462f, 9.538f, 13.462f, 9.836f)
        curveTo(13.462f, 10.104f, 13.408f, 10.355f, 13.298f, 10.587f)
        curveTo(13.189f, 10.815f, 13.028f, 11.049f, 12.816f, 11.288f)
        curveTo(12.607f, 11.526f, 12.349f, 11.795f, 12.04f, 12.093f)
        // Diagonal from (12.04,12.093) back to the start point, closing the digit outline.
        lineTo(x = 8.416f, y = 15.449f)
        close()
      }
    }.build())
    return _Remix_Outlined_NumberTwo!!
  }
