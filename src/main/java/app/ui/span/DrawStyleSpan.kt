package app.ui.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.drawscope.f_2
import androidx.compose.ui.graphics.drawscope.i_2
import androidx.compose.ui.graphics.drawscope.j_2
import androidx.compose.ui.graphics.s0_2

/**
 * A wrapper around AndroidX Compose [f_2] that can be attached to [android.widget.TextView]
 * using [Spannable] and [Spanned].
 *
 * @param drawStyle The DrawStyle to wrap.
 */
class DrawStyleSpan(val drawStyle: f_2) : CharacterStyle(), UpdateAppearance {
    /**
     * UpdateAppearance marks this span as changing only how text is drawn, not its layout. A null
     * paint is ignored.
     */
    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.apply {
            when (val style = drawStyle) {
                // Fill leaves any stroke settings already on the paint in place.
                i_2.b -> {
                    this.style = Paint.Style.FILL
                }
                is j_2 -> {
                    this.style = Paint.Style.STROKE
                    strokeWidth = style.f()
                    strokeMiter = style.d()
                    strokeJoin = style.c().toPaintJoin()
                    strokeCap = style.b().toPaintCap()
                    // The path effect is cleared when the stroke has none.
                    pathEffect = style.e()?.let { s0_2.b(it) }
                }
            }
        }
    }
}
