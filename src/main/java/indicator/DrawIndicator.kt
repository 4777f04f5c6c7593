package indicator

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * A filled dot of the given diameter; with a stroke width, a border ring of that width is drawn
 * inside the dot's edge. A null stroke draws no border.
 */
@Composable
internal fun drawIndicator(
    indicatorColor: Color,
    indicatorSize: Dp,
    borderColor: Color,
    strokeStyle: Dp?,
) {
    Canvas(Modifier.size(indicatorSize)) {
        val radius = size.minDimension / 2f
        drawCircle(color = indicatorColor, radius = radius)
        if (strokeStyle != null) {
            val strokeWidth = strokeStyle.toPx()
            drawCircle(
                color = borderColor,
                radius = radius - strokeWidth / 2f,
                style = Stroke(width = strokeWidth),
            )
        }
    }
}
