/*
 * Draws a fixed Compose Outline through two subclass hooks. Each draw call reduces the outline to
 * either a corner radius or a Path and picks a color filter. It then calls prepare, but only when
 * size, layout direction or density changed since the last prepare. drawWithParams runs on every
 * call, and subclasses do the actual drawing.
 */
package app.draw

import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

abstract class OutlinePainter(
    private val outline: Outline
) {

    /**
     * Holds the shape for non-simple rounded and generic outlines; it is null when size plus
     * cornerRadius fully describe the shape.
     */
    private var path: Path? = null
    /**
     * Tint filter cached by createColorFilter, paired with cachedColor; the draw parameter of the
     * same name shadows it.
     */
    private var colorFilter: ColorFilter? = null

    private var cachedColor: Color = Color.Unspecified
    private var cornerRadius: CornerRadius = CornerRadius.Zero
    /**
     * Size, layout direction and density seen at the last prepare; Unspecified forces prepare on
     * the first draw.
     */
    private var lastSize: Size = Size.Unspecified
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    private var lastDensity: Float = 1f

    fun draw(
        drawScope: DrawScope,
        colorFilter: ColorFilter?,
        size: Size,
        color: Color,
        brush: Brush?,
        alpha: Float,
        blendMode: Int
    ) {
        // Runs on every draw, so a non-simple rounded outline gets a new Path each call.
        updatePathFromOutline(outline)
        // An explicit filter wins; otherwise a tint is made only for a specified solid color with
        // no brush, so brush drawing stays unfiltered.
        val calculatedColorFilter = colorFilter
            ?: if (brush == null && color != Color.Unspecified) createColorFilter(color) else null
        // For example, a second frame with the same size, direction and density skips prepare and
        // goes straight to drawWithParams.
        if (lastSize == Size.Unspecified || lastSize != size || layoutDirection != drawScope.layoutDirection || lastDensity != drawScope.density) {
            prepare(
                drawScope = drawScope,
                size = size,
                cornerRadius = cornerRadius,
                path = path,
            )
            lastSize = size
            layoutDirection = drawScope.layoutDirection
            lastDensity = drawScope.density
        }
        drawWithParams(
            drawScope = drawScope,
            size = size,
            cornerRadius = cornerRadius,
            path = path,
            alpha = alpha,
            colorFilter = calculatedColorFilter,
            brush = brush,
            blendMode = blendMode
        )
    }

    /**
     * Alternating between two colors replaces both cache fields on each switch and allocates a new
     * filter every time.
     */
    fun createColorFilter(color: Color): ColorFilter {
        // Reuse the cached color filter while the color is unchanged
        val calculatedColor = colorFilter
        if (calculatedColor != null && cachedColor == color) {
            return calculatedColor
        }
        return ColorFilter.tint(color).also {
            cachedColor = color // cache the color
            colorFilter = it // cache color filter
        }
    }

    fun updatePathFromOutline(outline: Outline) {
        when (outline) {
            is Outline.Rectangle -> {
                path = null
                cornerRadius = CornerRadius.Zero
            }
            is Outline.Rounded -> {
                // isSimple means all four corners share one radius, so the top-left radius stands
                // for all of them and no path is needed.
                if (outline.roundRect.isSimple) {
                    path = null
                    cornerRadius = outline.roundRect.topLeftCornerRadius
                } else {
                    path = Path().apply { addRoundRect(outline.roundRect) }
                    cornerRadius = CornerRadius.Zero
                }
            }
            is Outline.Generic -> {
                path = outline.path
                cornerRadius = CornerRadius.Zero
            }
        }
    }

    /**
     * Called before drawWithParams only when size, layout direction or density changed, with the
     * same cornerRadius and path.
     */
    abstract fun prepare(
        drawScope: DrawScope,
        size: Size,
        cornerRadius: CornerRadius,
        path: Path?
    )

    /**
     * path is non-null only when cornerRadius is zero; a rectangle arrives with neither.
     */
    abstract fun drawWithParams(
        drawScope: DrawScope,
        size: Size,
        cornerRadius: CornerRadius,
        path: Path?,
        alpha: Float,
        colorFilter: ColorFilter?,
        brush: Brush?,
        blendMode: Int
    )
}
