/*
 * Turns a horizontal touch into a rating of 1 to 5 stars, repainting the star icons and stretching
 * a white layer and handle to the finger. Touches run through the gesture detector into
 * updateFromTouch, which sets the stars, resizes the layer and then moves the handle; release
 * skips the detector and snaps both to the chosen star's centre. The white views stay hidden until
 * the first touch.
 */
package by.zalrezo.rateus.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.children
import by.zalrezo.core.android.ktx.getLeftInParent
import by.zalrezo.core.android.utils.Android
import by.zalrezo.rateus.R
import by.zalrezo.resources.R.drawable
import app.gesture.SimpleGestureListener
import logging.ErrorLogger
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class SliderRating @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object SliderRatingCompanion

    private lateinit var stars: List<ImageView>
    private lateinit var whiteLayer: View
    private lateinit var whiteButton: View
    private lateinit var gestureDetector: GestureDetectorCompat
    private val gestureListener = GestureListener()
    var value = 1
        private set
    var listener: StarRatingListener? = null

    init {
        initView()
    }

    /**
     * Enables the icons below index stars and disables the rest up to index 4, skipping indexes
     * the layout lacks; onValueChanged fires even when the value is unchanged.
     */
    private fun setStars(stars: Int) {
        value = stars
        for (i in 0 until stars) this.stars.getOrNull(i)?.setImageResource(drawable.rateus_ic_star_enabled)
        for (i in stars until 5) this.stars.getOrNull(i)?.setImageResource(drawable.rateus_ic_star_disabled)
        listener?.onValueChanged(value)
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.rateus_view_slider, this, true)
        findStarViews()
        initGestureDetector()
        whiteLayer = findViewById(R.id.whiteLayer)
        whiteButton = findViewById(R.id.whiteButton)
        whiteLayer.visibility = View.GONE
        whiteButton.visibility = View.GONE

        minimumHeight = Android.dpToPxInt(61)

        // These calls run before layout, when widths are 0, so the layer gets width 0 and the
        // handle x 0.
        resizeWhiteLayer(0f)
        positionWhiteButton(0f)
        whiteLayer.visibility = View.GONE
        whiteButton.visibility = View.GONE
    }

    /**
     * Targets the centre of star value-1: a left of 200 and a width of 80 give 240, and a missing
     * star gives 0.
     */
    private fun onStarsSelected() {
        val star = stars.getOrNull(value - 1)
        val endX = (star?.getLeftInParent(this) ?: 0) + (star?.width ?: 0) / 2f
        positionWhiteButton(endX)
        resizeWhiteLayer(endX)
        listener?.onValueSelected(value)
    }

    private fun initGestureDetector() {
        gestureDetector = GestureDetectorCompat(context, gestureListener)
    }

    private fun findStarViews() {
        this.stars = findViewById<ViewGroup>(R.id.starsFirstLayer)
            .children
            .filterIsInstance<ImageView>()
            .toList()
    }

    private fun showWhiteViews() {
        whiteButton.visibility = View.VISIBLE
        whiteLayer.visibility = View.VISIBLE
    }

    /**
     * Centres the handle on centerX within this view: with a view of 1000 and a handle of 100,
     * centerX 980 gives 930, clamped to 900, and centerX 20 gives -30, clamped to 0.
     */
    private fun positionWhiteButton(centerX: Float) {
        var x: Float = centerX - whiteButton.width / 2
        when {
            x > this.width - whiteButton.width -> {
                x = (this.width - whiteButton.width).toFloat()
            }
            x < 0 -> x = 0f
            else -> {}
        }
        whiteButton.x = x
    }

    /**
     * The width is newX, but at least the handle width and at most this view's: with a view of
     * 1000 and a handle of 100, newX 50 gives 100.
     */
    private fun resizeWhiteLayer(newX: Float) {
        val layoutParams: FrameLayout.LayoutParams = whiteLayer.layoutParams as LayoutParams
        val desiredWidth = max(whiteButton.width.toFloat(), newX)
        layoutParams.width = min(this.width.toFloat(), desiredWidth).toInt()
        whiteLayer.layoutParams = layoutParams
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Release commits the value through onStarsSelected and consumes the event; other actions
        // go to the detector, and its result is returned.
        return when (event.action) {
            MotionEvent.ACTION_UP -> {
                onStarsSelected()
                true
            }
            else -> {

                gestureDetector.onTouchEvent(event)
            }
        }
    }

    interface StarRatingListener {

        fun onValueChanged(value: Int)
        fun onValueSelected(value: Int)
    }

    private inner class GestureListener : SimpleGestureListener() {

        /**
         * Returning true consumes ACTION_DOWN, so the view keeps receiving the rest of the
         * gesture.
         */
        override fun onDown(e: MotionEvent): Boolean {
            updateFromTouch(e.x)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            updateFromTouch(e2.x)
            return true
        }

        /**
         * On the first touch the white views are shown. If the handle has no valid layout yet, the
         * update waits for its next layout pass, since clamping reads its width, and the one-shot
         * listener removes itself.
         */
        private fun updateFromTouch(touchX: Float) {
            if (whiteButton.visibility == View.GONE || whiteLayer.visibility == View.GONE) {
                showWhiteViews()
                if (whiteButton.isLaidOut && !whiteButton.isLayoutRequested) {
                    setStars(calculateStars(touchX))
                    resizeWhiteLayer(touchX)
                    positionWhiteButton(touchX)
                } else {
                    whiteButton.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                        ) {
                            view.removeOnLayoutChangeListener(this)
                            setStars(calculateStars(touchX))
                            resizeWhiteLayer(touchX)
                            positionWhiteButton(touchX)
                        }
                    })
                }
            } else {
                setStars(calculateStars(touchX))
                resizeWhiteLayer(touchX)
                positionWhiteButton(touchX)
            }
        }

        /**
         * Clamps touchX to 0..width and rounds the width fraction up to fifths, with a minimum of
         * 1: width 1000 and x 410 give 2.05, so 3 stars. A zero width yields NaN, which toInt
         * turns into 0 and max raises to 1.
         */
        private fun calculateStars(touchX: Float): Int {
            val x = min(this@SliderRating.width.toFloat(), max(0f, touchX))
            val minusPadding = (this@SliderRating.width * 1.0f)
            val percentage = x / minusPadding
            val stars = max(1, ceil(percentage * 5.0).toInt())
            ErrorLogger.log(
                "Width:" + this@SliderRating.width + " X: " + x + ", %: " + percentage * 100 + ", stars: " + stars,
            )
            return stars
        }
    }
}
