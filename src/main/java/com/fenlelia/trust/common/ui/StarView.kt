/*
 * Draws one star filled from the start edge by a fraction between 0 and 1. The empty star is
 * painted first, except when the star is fully filled. The full star, wrapped in a horizontal
 * ClipDrawable, is then drawn over it, with its clip level scaled from percentage. Setting
 * percentage or replacing either drawable invalidates the view so it redraws.
 */
package com.fenlelia.trust.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat

import com.fenlelia.trust.common.R

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class StarView : View {
    private lateinit var starEmptyDrawable: Drawable
    private lateinit var starFullDrawable: ClipDrawable
    private lateinit var paint: Paint

    var percentage: Float = 0.0f
        set(value) {
            // Clamps to the range 0 to 1, so 1.4 becomes 1 and -0.2 becomes 0; this keeps the clip
            // level below within 0 to 10000.
            field = min(1f, max(0f, value))
            invalidate()
        }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        this.starEmptyDrawable = ContextCompat.getDrawable(context, R.drawable.trust_star_empty)!!
        this.starFullDrawable =
            ClipDrawable(ContextCompat.getDrawable(context, R.drawable.trust_star_full)!!, Gravity.START, ClipDrawable.HORIZONTAL)
        paint = Paint().apply {
            isAntiAlias = true
        }
        // Makes sure onDraw is called for this view.
        setWillNotDraw(false)

        // The layout preview shows a full star.
        if (isInEditMode) percentage = 1.0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // At full fill the clipped full star covers the whole area, so the empty star is skipped.
        if (percentage != 1f) {
            starEmptyDrawable.setBounds(0, 0, width, height)
            starEmptyDrawable.draw(canvas)
        }

        starFullDrawable.setBounds(0, 0, width, height)
        // ClipDrawable levels run from 0 to 10000, so a percentage of 0.37 gives level 3700, and
        // the left 37% of the full star is shown.
        starFullDrawable.level = (10000f * percentage).roundToInt()
        starFullDrawable.draw(canvas)
    }

    fun setStarFull(drawable: Drawable) {
        // Any replacement is wrapped the same way, so level clipping still applies to it.
        starFullDrawable = ClipDrawable(drawable, Gravity.START, ClipDrawable.HORIZONTAL)
        invalidate()
    }

    fun setStarEmpty(drawable: Drawable) {
        starEmptyDrawable = drawable
        invalidate()
    }
}
