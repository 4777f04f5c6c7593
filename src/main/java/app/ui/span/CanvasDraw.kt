/*
 * Draws Compose Outline shapes and applies Compose Brush and DrawStyle values through platform
 * Canvas and Paint objects. drawOutline, drawWithBrush and applyDrawStyle delegate to
 * drawOutlineOnCanvas, applyBrush and applyStrokeStyle. A shape is placed from xStart and centered
 * vertically on yCenter. applyBrush changes the shared paint only while drawBlock runs, then puts
 * back the color, shader and alpha, so the caller can keep using the same paint.
 */
package app.ui.span

import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import kotlin.math.round
import androidx.compose.ui.geometry.isSimple

/**
 * Draws a given outline onto the provided [android.graphics.Canvas] with
 * the [android.graphics.Paint] provided.
 */
internal fun drawOutline(
    outline: Outline,
    canvas: Canvas,
    paint: Paint,
    xStart: Float,
    yCenter: Float,
    dir: Int,
) {

    drawOutlineOnCanvas(outline, canvas, paint, xStart, yCenter, dir)
}

/**
 * Runs drawBlock with the paint set up from brush and alpha, then restores the paint, all through
 * applyBrush.
 */
internal fun drawWithBrush(
    paint: Paint,
    brush: Brush?,
    alpha: Float,
    size: Size,
    drawBlock: () -> Unit,
) {
    applyBrush(paint, brush, alpha, size, drawBlock)
}

/**
 * Applies a given [DrawStyle] to the provided [android.graphics.Paint]
 */
internal fun applyDrawStyle(paint: Paint, value: DrawStyle) {
    applyStrokeStyle(paint, value)
}

/**
 * Applies a given Outline onto a [android.graphics.Canvas]
 */
internal fun drawOutlineOnCanvas(
    outline: Outline,
    canvas: Canvas,
    paint: Paint,
    xStart: Float,
    yCenter: Float,
    dir: Int,
) {
    when (outline) {
        is Outline.Generic -> {
            // save and restore enclose the translate, so later draws on the same canvas are not
            // shifted.
            canvas.save()
            val rect = outline.bounds
            // The path is drawn in its own coordinates, so the canvas is moved to place it. With
            // bounds top 0 and bottom 20 and yCenter 50, y moves to 40, which centers the path's
            // height on 50.
            canvas.translate(xStart, yCenter - (rect.bottom - rect.top) / 2.0f)
            (outline.path as? AndroidPath)?.let {
                // Only an AndroidPath exposes the platform Path. Any other Path implementation
                // throws UnsupportedOperationException.
                canvas.drawPath(it.internalPath, paint)
            } ?: throw UnsupportedOperationException(
                "Unable to obtain android.graphics.Path"
            )
            canvas.restore()
        }
        is Outline.Rounded -> {
            val roundRect = outline.roundRect
            if (roundRect.isSimple) {
                // A simple round rect has the same radius at every corner, so the top-left x is used
                val radius = roundRect.topLeftCornerRadius.x
                // dir multiplies the width. With xStart 10, yCenter 50, width 30 and height 20,
                // dir 1 gives the rect 10,40 to 40,60. With dir -1 the right edge is -20.
                canvas.drawRoundRect(
                    xStart,
                    yCenter - roundRect.height / 2.0f,
                    xStart + dir * roundRect.width,
                    yCenter + roundRect.height / 2.0f,
                    radius,
                    radius,
                    paint
                )
            } else {
                // Corners that differ cannot use drawRoundRect's single radius pair, so the shape
                // is built as a path and moved into place like the generic case.
                val path = Path().apply { addRoundRect(roundRect) }
                canvas.save()
                canvas.translate(xStart, yCenter - roundRect.height / 2.0f)
                (path as? AndroidPath)?.let {
                    canvas.drawPath(it.internalPath, paint)
                } ?: throw UnsupportedOperationException(
                    "Unable to obtain android.graphics.Path"
                )
                canvas.restore()
            }
        }
        is Outline.Rectangle -> {
            // Only the rect's width and height are used, not its position. The rect is centered on
            // yCenter and extends from xStart by dir times the width.
            val top = yCenter -
                    (outline.rect.bottom - outline.rect.top) / 2.0f
            val right = xStart +
                    dir * (outline.rect.right - outline.rect.left)
            val bottom = yCenter +
                    (outline.rect.bottom - outline.rect.top) / 2.0f
            canvas.drawRect(xStart, top, right, bottom, paint)
        }
    }
}

/**
 * A NaN alpha leaves the paint's alpha as it is. Any other alpha is scaled from 0..1 to 0..255, so
 * 0.5 gives round(127.5) = 128, and the old alpha is put back after drawBlock.
 */
internal fun applyBrush(
    paint: Paint,
    brush: Brush?,
    alpha: Float,
    size: Size,
    drawBlock: () -> Unit,
) {
    // With no brush, the paint keeps its current color and shader, and only alpha is applied.
    if (brush == null) {
        val restoreAlpha = if (!alpha.isNaN()) {
            paint.alpha
        } else {
            null
        }
        if (!alpha.isNaN()) {
            paint.alpha = round(255 * alpha).toInt()
        }

        drawBlock()

        if (restoreAlpha != null) {
            paint.alpha = restoreAlpha
        }
        return
    }

    // A brush that is neither SolidColor nor ShaderBrush matches no branch here, so drawBlock is
    // not called for it.
    when (brush) {
        is SolidColor -> {
            val previousColor = paint.color
            val restoreAlpha = if (!alpha.isNaN()) {
                paint.alpha
            } else {
                null
            }

            if (!alpha.isNaN()) {
                paint.alpha = round(255 * alpha).toInt()
            }
            paint.color = brush.value.toArgb()
            drawBlock()
            paint.color = previousColor

            if (restoreAlpha != null) {
                paint.alpha = restoreAlpha
            }
        }
        is ShaderBrush -> {
            // A new shader is made for the given size on each call. The paint's earlier shader is
            // restored after drawBlock.
            val previousShader = paint.shader

            val restoreAlpha = if (!alpha.isNaN()) {
                paint.alpha
            } else {
                null
            }
            if (!alpha.isNaN()) {
                paint.alpha = round(255 * alpha).toInt()
            }

            paint.shader = brush.createShader(size)
            drawBlock()
            paint.shader = previousShader

            if (restoreAlpha != null) {
                paint.alpha = restoreAlpha
            }
        }
    }
}

/**
 * Common functionality to apply stroke style onto an Android paint object
 */
internal fun applyStrokeStyle(paint: Paint, value: DrawStyle) {
    // Fill sets only the style. Stroke also sets width, miter, cap, join and path effect, and a
    // null path effect clears any effect already on the paint.
    when (value) {
        Fill -> {
            paint.style = Paint.Style.FILL
        }
        is Stroke -> {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = value.width
            paint.strokeMiter = value.miter
            paint.strokeCap = value.cap.toPaintCap()
            paint.strokeJoin = value.join.toPaintJoin()
            paint.pathEffect = value.pathEffect?.asAndroidPathEffect()
        }
    }
}
