/*
 * Defines a 24 by 24 dp lightning bolt icon as an extension property on IconDefaults.Outlined. The
 * first read builds the vector, passes it through prepareIcon and caches it in a file-private
 * field. Later reads return that cached object without rebuilding.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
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
private var _Remix_Outlined_Lightning: ImageVector? = null

public val IconDefaults.Outlined.Lightning: ImageVector
  get() {
    if (_Remix_Outlined_Lightning != null) {
      return _Remix_Outlined_Lightning!!
    }
    _Remix_Outlined_Lightning = prepareIcon(ImageVector.Builder(
      name = "Additional.Filled.Lightning",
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
        pathFillType = DefaultFillType,
      ) {
        // One closed seven-point polygon: from (13,10) right to (20,10), down to the tip at
        // (11,23), up to (11,14), left to (4,14), up to the top tip at (13,1), then down to
        // (13,10).
        moveTo(x = 13.0f, y = 10.0f)
        horizontalLineTo(x = 20.0f)
        lineTo(x = 11.0f, y = 23.0f)
        verticalLineTo(14.0f)
        horizontalLineTo(x = 4.0f)
        lineTo(x = 13.0f, y = 1.0f)
        verticalLineTo(10.0f)
        close()
      }
    }.build())
    return _Remix_Outlined_Lightning!!
  }
