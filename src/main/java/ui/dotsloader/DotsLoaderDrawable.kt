/*
 * Draws a row of same-coloured circles as a loading indicator. Each animator frame calls
 * onAnimationUpdate, which recomputes the alphas and invalidates; draw then paints each dot with
 * its alpha. Until startAnimation runs, every alpha is 0.
 */
package ui.dotsloader

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class DotsLoaderDrawable(private val dotsCount: Int, private val dotSize: Float, private val dotSpace: Float, private val color: Int) : Drawable(), ValueAnimator.AnimatorUpdateListener {
    /**
     * Width example: 8 dots of size 10 with space 5 give 8*15+5 = 125 px.
     */
    private val width = ((dotsCount * (dotSize + dotSpace) + dotSpace)).toInt()
    private val height = dotSize.toInt()
    private val centerY = dotSize / 2
    private val centerX = dotSize / 2
    private val radius = dotSize / 2
    private val alphas : Array<Int> = Array(dotsCount){0}

    /**
     * Runs from 0 to dotsCount * 225 + 75, one unit per millisecond, and repeats until stopped.
     */
    private val animator : ValueAnimator = ValueAnimator.ofInt(0, dotsCount * 225 + 75).apply {
        duration = (dotsCount * 225 + 75).toLong()
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener(this@DotsLoaderDrawable)
    }

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        color = this@DotsLoaderDrawable.color
    }

    fun startAnimation() {
        animator.start()
    }

    fun stopAnimation() {
        // end() jumps to the final value, where the overflow is 75 and every alpha becomes 0.
        animator.end()
    }

    override fun draw(canvas: Canvas) {
        (0 until dotsCount).forEach {
            paint.alpha = alphas.getOrNull(it) ?: 255
            // Dot i is centred at radius + dotSpace + i*(dotSpace+dotSize): with size 10 and space
            // 5, dot 0 is at x 10 and dot 7 at x 115.
            canvas.drawCircle(centerX + dotSpace + (it * (dotSpace + dotSize)), centerY, radius, paint)
        }
    }

    override fun getIntrinsicHeight() : Int {
        return height
    }

    override fun getIntrinsicWidth() : Int {
        return width
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Int
        // Each dot owns 225 units. With 8 dots, a value of 1830 gives an overflow of 30 and an
        // alpha of 255*(1-0.4) = 153.
        val valueOverflow = value - dotsCount * 225
        if (valueOverflow > 0) {
            // past the last dot all dots fade out together
            val alphaF = 1 - valueOverflow / 75f
            val alpha = (255 * alphaF).toInt()
            for (i in alphas.indices) {
                alphas[i] = alpha
            }
        } else {
            // each dot fades in during its own time slot
            alphas.indices.forEach {
                val dotValue = (value - it * 225)
                alphas[it] = when {
                    dotValue > 225 -> 255
                    dotValue < 0 -> 0
                    else -> {
                        (dotValue / 225f * 255).toInt()
                    }
                }
            }
        }
        // Requests a redraw so draw picks up the new alphas.
        invalidateSelf()
    }

    companion object {
        const val DEFAULT_DOTS_COUNT = 8
    }

}
