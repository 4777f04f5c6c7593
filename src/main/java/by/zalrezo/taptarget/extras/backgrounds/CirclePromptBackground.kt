package by.zalrezo.taptarget.extras.backgrounds

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.view.ViewGroup

import by.zalrezo.taptarget.extras.PromptBackground
import by.zalrezo.taptarget.extras.PromptOptions
import by.zalrezo.taptarget.extras.PromptUtils

/**
 * The default algorithm for calculating the focal circle. Uses a percentage of the height passed to
 * [PromptBackground.prepare]
 */
class CirclePromptBackground
/**
 * Create a new CirclePromptBackground with the given scale
 *
 * @param scale the scale to use.
 */
@JvmOverloads constructor(
        /**
         * The scale that is used to calculate the radius of the circle.
         */
        private val scale: Float = 0.5f
) : PromptBackground() {
    var mPaint: Paint = Paint()
    var mPosition = PointF()
    var mBasePosition = PointF()
    var mRadius: Float = 0.toFloat()
    var mBaseRadius: Float = 0.toFloat()
    var mBaseColourAlpha: Int = 0

    init {
        mPaint.isAntiAlias = true
    }

    /**
     * Set the colour of the focal circle
     */
    override fun setColour(colour: Int) {
        mPaint.setColor(colour)
        // The colour's own alpha is kept so update() can scale it; setColor alone would lose it
        // once the alpha is overwritten.
        mBaseColourAlpha = Color.alpha(colour)
        mPaint.setAlpha(mBaseColourAlpha)
    }

    override fun prepare(options: PromptOptions<*>, parent: ViewGroup, clipToBounds: Boolean, clipBounds: Rect) {
        val bounds = options.promptFocal.bounds
        val cX = bounds.centerX()
        val cY = bounds.centerY()
        // The focal centre is fixed here; update() interpolates from it towards the current focal
        // centre as the reveal progresses.
        mBasePosition[cX.toFloat()] = cY.toFloat()
        // Radius is a fraction of the parent's height: with the default scale 0.5 and a 1200 px
        // tall parent, the base radius is 600 px.
        mBaseRadius = parent.measuredHeight * scale
        mPosition.set(mBasePosition)
    }

    override fun update(options: PromptOptions<*>, revealModifier: Float, alphaModifier: Float) {
        // Update circle details
        val bounds = options.promptFocal.bounds
        val cX = bounds.centerX()
        val cY = bounds.centerY()
        // This scaled radius is used for hit testing in contains() and for drawing in draw().
        mRadius = mBaseRadius * revealModifier
        mPaint.setAlpha((mBaseColourAlpha * alphaModifier).toInt())
        // At revealModifier 1 the position equals the base position; at 0 it collapses onto the
        // focal centre. With base x 100, focal x 60 and modifier 0.5, x becomes 80.
        mPosition.set((cX + (mBasePosition.x - cX) * revealModifier),
                (cY + (mBasePosition.y - cY) * revealModifier))
    }

    /**
     * Draw the focal circle
     */
    override fun draw(canvas: Canvas) {
        canvas.drawCircle(mPosition.x, mPosition.y, mRadius, mPaint)
    }

    override fun contains(x: Float, y: Float): Boolean {
        return PromptUtils.isPointInCircle(x, y, mPosition, mRadius)
    }
}
