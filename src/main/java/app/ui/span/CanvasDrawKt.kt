package app.ui.span

import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.graphics.drawscope.f_2
import androidx.compose.ui.graphics.drawscope.i_2
import androidx.compose.ui.graphics.drawscope.j_2
import androidx.compose.ui.graphics.f3_2
import androidx.compose.ui.graphics.j1_2
import androidx.compose.ui.graphics.k3_2
import androidx.compose.ui.graphics.q0_2
import androidx.compose.ui.graphics.r2_2
import androidx.compose.ui.graphics.s0_2
import androidx.compose.ui.graphics.t1_2
import androidx.compose.ui.graphics.v0_2
import kotlin.math.round
import androidx.compose.ui.geometry.isSimple

/**
 * Draws a given outline onto the provided [android.graphics.Canvas] with
 * the [android.graphics.Paint] provided.
 */
internal fun drawOutline(
    outline: r2_2,
    canvas: Canvas,
    paint: Paint,
    xStart: Float,
    yCenter: Float,
    dir: Int,
) {

    // dir is a horizontal sign: 1 extends rectangles right of xStart, -1 to the left; the path
    // branches only translate to xStart.
    drawOutlineOnCanvas(outline, canvas, paint, xStart, yCenter, dir)
}

internal fun drawWithBrush(
    paint: Paint,
    brush: j1_2?,
    alpha: Float,
    size: Long,
    drawBlock: () -> Unit,
) {
    applyBrush(paint, brush, alpha, size, drawBlock)
}

/**
 * Applies a given [DrawStyle] to the provided [android.graphics.Paint]
 */
internal fun applyDrawStyle(paint: Paint, value: f_2) {
    applyStrokeStyle(paint, value)
}

/**
 * Applies a given Outline onto a [android.graphics.Canvas]
 */
internal fun drawOutlineOnCanvas(
    outline: r2_2,
    canvas: Canvas,
    paint: Paint,
    xStart: Float,
    yCenter: Float,
    dir: Int,
) {
    // Every branch centres the shape on yCenter: height 20 with yCenter 50 spans 40 to 60.
    when (outline) {
        is r2_2.a_2 -> {
            // save and restore bracket the translate so the caller's canvas matrix is unchanged
            // afterwards.
            canvas.save()
            val rect = outline.a()
            canvas.translate(xStart, yCenter - (rect.bottom - rect.top) / 2.0f)
            (outline.b() as? q0_2)?.let {
                canvas.drawPath(it.x(), paint)
            } ?: throw UnsupportedOperationException(
                "Unable to obtain android.graphics.Path"
            )
            canvas.restore()
        }
        is r2_2.c_2 -> {
            val roundRect = outline.b()
            if (roundRect.isSimple) {
                // The upper 32 bits of the packed corner radius hold its value as float bits
                val radius = Float.fromBits(roundRect.cornerRadius.shr(32).toInt())
                // One radius is used for both the x and y corner radii.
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
                // Round rects that fail isSimple are drawn as a path, shifted to xStart with the
                // same vertical centring.
                val path = v0_2.a().apply { w(roundRect) }
                canvas.save()
                canvas.translate(xStart, yCenter - roundRect.height / 2.0f)
                (path as? q0_2)?.let {
                    canvas.drawPath(it.x(), paint)
                } ?: throw UnsupportedOperationException(
                    "Unable to obtain android.graphics.Path"
                )
                canvas.restore()
            }
        }
        is r2_2.b_2 -> {
            val top = yCenter -
                    (outline.b().bottom - outline.b().top) / 2.0f
            val right = xStart +
                    dir * (outline.b().right - outline.b().left)
            val bottom = yCenter +
                    (outline.b().bottom - outline.b().top) / 2.0f
            canvas.drawRect(xStart, top, right, bottom, paint)
        }
    }
}

internal fun applyBrush(
    paint: Paint,
    brush: j1_2?,
    alpha: Float,
    size: Long,
    drawBlock: () -> Unit,
) {
    // A NaN alpha keeps the paint's current alpha; otherwise it is scaled to 0–255, e.g. 0.5
    // becomes round(127.5) = 128, since ties go to even.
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

        // The earlier alpha is put back after drawBlock so the shared paint is unchanged for later
        // draws.
        if (restoreAlpha != null) {
            paint.alpha = restoreAlpha
        }
        return
    }

    // A non-null brush of any other type matches no branch, so drawBlock is not called.
    when (brush) {
        is k3_2 -> {
            val previousColor = paint.color
            val restoreAlpha = if (!alpha.isNaN()) {
                paint.alpha
            } else {
                null
            }

            if (!alpha.isNaN()) {
                paint.alpha = round(255 * alpha).toInt()
            }
            paint.color = t1_2.k(brush.b())
            drawBlock()
            paint.color = previousColor

            if (restoreAlpha != null) {
                paint.alpha = restoreAlpha
            }
        }
        is f3_2 -> {
            val previousShader = paint.shader

            val restoreAlpha = if (!alpha.isNaN()) {
                paint.alpha
            } else {
                null
            }
            if (!alpha.isNaN()) {
                paint.alpha = round(255 * alpha).toInt()
            }

            // The shader depends on size and is swapped back to the previous one after drawBlock.
            paint.shader = brush.b(size)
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
internal fun applyStrokeStyle(paint: Paint, value: f_2) {
    when (value) {
        // Fill changes only the style; stroke width, cap, join and path effect keep their earlier
        // values.
        i_2.b -> {
            paint.style = Paint.Style.FILL
        }
        is j_2 -> {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = value.f()
            paint.strokeMiter = value.d()
            paint.strokeCap = value.b().toPaintCap()
            paint.strokeJoin = value.c().toPaintJoin()
            // pathEffect is reset to null when the stroke has none, so an earlier effect is not
            // kept.
            paint.pathEffect = value.e()?.let { s0_2.b(it) }
        }
    }
}
