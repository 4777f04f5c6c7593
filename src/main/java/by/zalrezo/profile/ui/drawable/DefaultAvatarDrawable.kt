/*
 * Draws a round placeholder avatar: a filled circle with the name's first letter, uppercased,
 * centered on it in white. The circle's color comes from a resource color array, picked by the
 * name's hash, so the same name always gets the same color. The drawn size comes from the
 * constructor's ovalSize and letterSize, not from the drawable's bounds.
 */
package by.zalrezo.profile.ui.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint

import by.zalrezo.profile.R

class DefaultAvatarDrawable(
        val name: String,
        private val ovalSize: Float,
        private val letterSize: Float,
        context: Context) : Drawable() {

    /**
     * An empty name falls back to '1', but draw skips the letter when the name is empty, so only
     * the circle shows.
     */
    private val character: Char = if (name.isNotEmpty()) {
        name[0].uppercaseChar()
    } else {
        '1'
    }

    private val textPaint = TextPaint().apply {
        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        textSize = letterSize
    }

    private val ovalPaint = Paint().apply paint@{
        context.resources.obtainTypedArray(R.array.profile_default_avatar_colors).apply {
            // The absolute hash modulo 12 picks the index; for example, a hash of -25 gives 25 %
            // 12 = 1. getColor returns black if that array entry has no color.
            val index = Math.abs(name.hashCode()) % COLORS_NUMBER
            this@paint.color = this.getColor(index, Color.BLACK)
            this.recycle()
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.drawOval(RectF(0f, 0f, ovalSize, ovalSize), ovalPaint)

        if (name.isNotEmpty()) {
            val r = Rect()
            textPaint.getTextBounds(character.toString(), 0, 1, r)
            // The baseline sits half the glyph's bounds height below the center. For an ovalSize
            // of 100 and a glyph 20 px tall, the letter is drawn at x 50, y 60.
            canvas.drawText(character.toString(), 0, 1, 0f + (ovalSize / 2), 0f + ((ovalSize / 2) + ((r.bottom - r.top) / 2)), textPaint)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        textPaint.getTextBounds(character.toString(), 0, 1, bounds)
    }

    /**
     * Alpha and the color filter change only the letter's paint; the circle keeps its own paint
     * unchanged.
     */
    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setColorFilter(filter: ColorFilter?) {
        textPaint.colorFilter = filter
    }

    companion object {
        private const val COLORS_NUMBER = 12
    }
}
