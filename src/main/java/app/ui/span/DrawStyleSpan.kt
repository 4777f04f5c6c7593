/*
 * Span that applies a Compose DrawStyle to the text paint, so the spanned text is drawn filled or
 * as an outline. As a CharacterStyle with UpdateAppearance, it changes how text is drawn but not
 * its layout.
 */
package app.ui.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * A wrapper around AndroidX Compose [DrawStyle] that can be attached to [android.widget.TextView]
 * using [Spannable] and [Spanned].
 *
 * @param drawStyle The DrawStyle to wrap.
 */
class DrawStyleSpan(val drawStyle: DrawStyle) : CharacterStyle(), UpdateAppearance {
    /**
     * A null paint is ignored. For Stroke, a null path effect clears any effect the paint already
     * had.
     */
    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.apply {
            when (val style = drawStyle) {
                Fill -> {
                    this.style = Paint.Style.FILL
                }
                is Stroke -> {
                    this.style = Paint.Style.STROKE
                    strokeWidth = style.width
                    strokeMiter = style.miter
                    strokeJoin = style.join.toPaintJoin()
                    strokeCap = style.cap.toPaintCap()
                    pathEffect = style.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }
}
