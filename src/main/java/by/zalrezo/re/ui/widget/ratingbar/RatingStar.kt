/*
 * Draws one star as the empty drawable with the filled drawable over it, clipped from the left to
 * the fraction of the width given by fill. The drawables are loaded on attach, get the view's size
 * as bounds on layout, and each change to fill triggers a redraw.
 */
package by.zalrezo.re.ui.widget.ratingbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import by.zalrezo.re.ui.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A star that can be filled or empty. It also supports partial filling.
 */
class RatingStar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var filledDrawable: Drawable? = null
    private var emptyDrawable: Drawable? = null

    var fill: Float = 1f
        set(value) {
            // Clamps to 0..1, so RatingBar may pass any remainder; 1.5 becomes 1 and -0.5 becomes
            // 0.
            field = min(max(value, 0f), 1f)
            invalidate()
        }

    private val bounds = Rect()
    private val clipBounds = Rect()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        filledDrawable = ContextCompat.getDrawable(context, R.drawable.ic_star_filled)
        emptyDrawable = ContextCompat.getDrawable(context, R.drawable.ic_star_empty)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        filledDrawable?.bounds = bounds
        emptyDrawable?.bounds = bounds

        emptyDrawable?.draw(canvas)
        canvas.save()
        // With width 40 and fill 0.5, only x 0..20 of the filled star shows. Save and restore keep
        // the clip from affecting later drawing.
        clipBounds.set(0, 0, (width * fill).roundToInt(), height)
        canvas.clipRect(clipBounds)
        filledDrawable?.draw(canvas)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        bounds.set(0, 0, width, height)
        emptyDrawable?.bounds = bounds
        filledDrawable?.bounds = bounds
    }
}
