// Stand-in for the skydoves Balloon tooltip library (not served by any registry): only the members this project calls, done for real but minimally.
package com.skydoves.balloon

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.overlay.BalloonOverlayCircle
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import com.skydoves.balloon.overlay.BalloonOverlayShape
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

fun interface OnBalloonDismissListener {
    fun onBalloonDismiss()
}

/**
 * A tooltip shown in a popup window next to an anchor view. Sizes given in dp are turned into px
 * with the display density; the arrow is not drawn.
 */
class Balloon private constructor(private val context: Context, private val builder: Builder) : DefaultLifecycleObserver {

    /** The root holding the balloon's content; callers may add views to it. */
    val contentView: FrameLayout = FrameLayout(context)
    private val bodyWindow: PopupWindow
    private var overlayWindow: PopupWindow? = null
    private val handler = Handler(Looper.getMainLooper())
    private val autoDismiss = Runnable { dismiss() }
    private var dismissListener: OnBalloonDismissListener? = builder.onDismissListener

    var isShowing: Boolean = false
        private set

    init {
        val background = GradientDrawable().apply {
            setColor(builder.backgroundColor)
            cornerRadius = dp(builder.cornerRadius)
        }
        contentView.background = background
        contentView.setPadding(dp(builder.paddingLeft).toInt(), dp(builder.paddingTop).toInt(), dp(builder.paddingRight).toInt(), dp(builder.paddingBottom).toInt())
        when {
            builder.layoutView != null -> (builder.layoutView!!.parent as? ViewGroup)?.removeView(builder.layoutView)
                .also { contentView.addView(builder.layoutView) }
            builder.layoutRes != 0 -> LayoutInflater.from(context).inflate(builder.layoutRes, contentView, true)
        }
        bodyWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = builder.dismissWhenTouchOutside
            isFocusable = builder.isFocusable
            // Only FADE gets an animation here, and it borrows the platform toast style. Any other
            // BalloonAnimation value shows and hides with the popup's default transition, whereas
            // the real Balloon plays its own animation for each value, such as elastic or
            // overshoot.
            if (builder.balloonAnimation == BalloonAnimation.FADE) animationStyle = android.R.style.Animation_Toast
            setOnDismissListener {
                this@Balloon.isShowing = false
                handler.removeCallbacks(autoDismiss)
                overlayWindow?.dismiss()
                overlayWindow = null
                dismissListener?.onBalloonDismiss()
            }
            setTouchInterceptor { _, event ->
                if (event.action == MotionEvent.ACTION_OUTSIDE && builder.dismissWhenTouchOutside) {
                    dismiss(); true
                } else false
            }
        }
        if (builder.dismissWhenClicked) contentView.setOnClickListener { dismiss() }
        builder.lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dismiss()
    }

    fun setOnBalloonDismissListener(listener: OnBalloonDismissListener?) { dismissListener = listener }

    fun setOnBalloonDismissListener(block: () -> Unit) { dismissListener = OnBalloonDismissListener(block) }

    fun showAlignTop(anchor: View, xOff: Int = 0, yOff: Int = 0) = show(anchor, Align.TOP, xOff, yOff)

    fun showAlignBottom(anchor: View, xOff: Int = 0, yOff: Int = 0) = show(anchor, Align.BOTTOM, xOff, yOff)

    fun showAlignStart(anchor: View, xOff: Int = 0, yOff: Int = 0) = show(anchor, Align.START, xOff, yOff)

    fun showAlignEnd(anchor: View, xOff: Int = 0, yOff: Int = 0) = show(anchor, Align.END, xOff, yOff)

    fun showAtCenter(anchor: View, xOff: Int = 0, yOff: Int = 0) = show(anchor, Align.CENTER, xOff, yOff)

    /** Shows the balloon beside a rectangle given in window coordinates (px) over [root]. */
    fun showAt(root: View, anchorBounds: RectF, align: Align) = showInternal(root, anchorBounds, align, 0, 0)

    fun dismiss() {
        if (isShowing) bodyWindow.dismiss()
    }

    enum class Align { TOP, BOTTOM, START, END, CENTER }

    private fun show(anchor: View, align: Align, xOff: Int, yOff: Int) {
        val loc = IntArray(2)
        anchor.getLocationInWindow(loc)
        val bounds = RectF(loc[0].toFloat(), loc[1].toFloat(), (loc[0] + anchor.width).toFloat(), (loc[1] + anchor.height).toFloat())
        showInternal(anchor, bounds, align, xOff, yOff)
    }

    private fun showInternal(root: View, anchor: RectF, align: Align, xOff: Int, yOff: Int) {
        if (isShowing || root.windowToken == null) return
        if (!consumeShowCount()) return
        val screenWidth = context.resources.displayMetrics.widthPixels
        val marginLeft = dp(builder.marginLeft).toInt()
        val marginRight = dp(builder.marginRight).toInt()

        val maxWidth = if (builder.maxWidthRatio > 0f) (screenWidth * builder.maxWidthRatio).roundToInt() else screenWidth
        val available = min(maxWidth, screenWidth) - marginLeft - marginRight
        val width = when {
            builder.widthRatio > 0f -> (screenWidth * builder.widthRatio).roundToInt() - marginLeft - marginRight
            builder.width != BalloonSizeSpec.WRAP -> min(dp(builder.width).toInt(), available)
            else -> -1
        }
        if (width > 0) {
            contentView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        } else {
            contentView.measure(View.MeasureSpec.makeMeasureSpec(max(available, 0), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        }
        val w = contentView.measuredWidth
        val h = contentView.measuredHeight
        if (width > 0) bodyWindow.width = width
        val (x, y) = position(anchor, align, w, h, xOff, yOff)

        if (builder.isVisibleOverlay) showOverlay(root, anchor)
        isShowing = true
        bodyWindow.showAtLocation(root, Gravity.NO_GRAVITY, x, y)
        // Content that sizes itself only once attached (a ComposeView) is placed again after layout.
        contentView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                if (!isShowing) { v.removeOnLayoutChangeListener(this); return }
                if (r - l == or - ol && b - t == ob - ot) return
                val (nx, ny) = position(anchor, align, r - l, b - t, xOff, yOff)
                bodyWindow.update(nx, ny, -1, -1)
            }
        })
        if (builder.autoDismissDuration > 0) handler.postDelayed(autoDismiss, builder.autoDismissDuration)
    }

    private fun position(anchor: RectF, align: Align, w: Int, h: Int, xOff: Int, yOff: Int): Pair<Int, Int> {
        val screenWidth = context.resources.displayMetrics.widthPixels
        val screenHeight = context.resources.displayMetrics.heightPixels
        val marginLeft = dp(builder.marginLeft).toInt()
        val marginRight = dp(builder.marginRight).toInt()
        val marginTop = dp(builder.marginTop).toInt()
        val marginBottom = dp(builder.marginBottom).toInt()
        var x = when (align) {
            Align.START -> anchor.left - w - marginRight
            Align.END -> anchor.right + marginLeft
            else -> anchor.centerX() - w / 2f
        }.roundToInt()
        var y = when (align) {
            Align.TOP -> anchor.top - h - marginBottom
            Align.BOTTOM -> anchor.bottom + marginTop
            else -> anchor.centerY() - h / 2f
        }.roundToInt()
        x = x.coerceIn(marginLeft, max(marginLeft, screenWidth - marginRight - w)) + xOff
        y = y.coerceIn(0, max(0, screenHeight - h)) + yOff
        return x to y
    }

    private fun showOverlay(root: View, anchor: RectF) {
        val overlay = OverlayView(context, builder.overlayColor, builder.overlayShape, dp(builder.overlayPadding), anchor)
        if (builder.dismissWhenOverlayClicked) overlay.setOnClickListener { dismiss() }
        overlayWindow = PopupWindow(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isClippingEnabled = false
            // As with the body window, only FADE is mapped, to the platform toast style. Any other
            // overlay animation value gives the popup default here rather than the real library's
            // own animation.
            if (builder.balloonOverlayAnimation == BalloonOverlayAnimation.FADE) animationStyle = android.R.style.Animation_Toast
            showAtLocation(root, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    /** Returns false once the balloon under [Builder.preferenceName] has been shown [Builder.showTimes] times. */
    private fun consumeShowCount(): Boolean {
        val name = builder.preferenceName ?: return true
        val prefs = context.getSharedPreferences("com.skydoves.balloon", Context.MODE_PRIVATE)
        val shown = prefs.getInt(name, 0)
        if (shown >= builder.showTimes) return false
        prefs.edit().putInt(name, shown + 1).apply()
        return true
    }

    private fun dp(value: Int): Float = value * context.resources.displayMetrics.density
    private fun dp(value: Float): Float = value * context.resources.displayMetrics.density

    @SuppressLint("ViewConstructor")
    private class OverlayView(
        context: Context,
        private val color: Int,
        private val shape: BalloonOverlayShape?,
        private val padding: Float,
        private val anchor: RectF,
    ) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

        init { setLayerType(LAYER_TYPE_SOFTWARE, null) }

        override fun onDraw(canvas: Canvas) {
            paint.color = color
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            val loc = IntArray(2)
            getLocationInWindow(loc)
            val hole = RectF(anchor.left - padding - loc[0], anchor.top - padding - loc[1], anchor.right + padding - loc[0], anchor.bottom + padding - loc[1])
            when (shape) {
                is BalloonOverlayCircle -> canvas.drawCircle(hole.centerX(), hole.centerY(), shape.radius + padding, clear)
                is BalloonOverlayRoundRect -> canvas.drawRoundRect(hole, shape.radiusX, shape.radiusY, clear)
                null -> canvas.drawRect(hole, clear)
            }
        }
    }

    class Builder(private val context: Context) {
        internal var width: Int = BalloonSizeSpec.WRAP
        internal var widthRatio: Float = 0f
        internal var maxWidthRatio: Float = 0f
        internal var paddingLeft = 0
        internal var paddingTop = 0
        internal var paddingRight = 0
        internal var paddingBottom = 0
        internal var marginLeft = 0
        internal var marginTop = 0
        internal var marginRight = 0
        internal var marginBottom = 0
        internal var isVisibleArrow = true
        internal var arrowSize = 12
        internal var arrowOrientation = ArrowOrientation.BOTTOM
        internal var arrowPositionRules = ArrowPositionRules.ALIGN_BALLOON
        internal var backgroundColor: Int = Color.BLACK
        internal var cornerRadius: Float = 5f
        /**
         * Stored and copied but never read. This stub has no built-in text or icon, so the icon
         * gravity the real Balloon uses to place its icon has no effect.
         */
        internal var iconGravity = IconGravity.START
        internal var layoutRes: Int = 0
        internal var layoutView: View? = null
        internal var balloonAnimation = BalloonAnimation.FADE
        internal var balloonOverlayAnimation = BalloonOverlayAnimation.FADE
        internal var isVisibleOverlay = false
        internal var overlayColor: Int = Color.TRANSPARENT
        internal var overlayPadding: Float = 0f
        internal var overlayShape: BalloonOverlayShape? = null
        internal var dismissWhenClicked = false
        internal var dismissWhenTouchOutside = true
        /**
         * Stored and copied but never read. In this stub a touch on the balloon's margin dismisses
         * nothing unless dismissWhenTouchOutside already does, unlike the real Balloon, which
         * dismisses on such a touch when this is set.
         */
        internal var dismissWhenTouchMargin = false
        internal var dismissWhenOverlayClicked = true
        internal var isFocusable = false
        internal var autoDismissDuration: Long = -1L
        internal var lifecycleOwner: LifecycleOwner? = null
        internal var onDismissListener: OnBalloonDismissListener? = null
        internal var preferenceName: String? = null
        internal var showTimes: Int = 1

        fun setWidth(value: Int): Builder = apply { width = value }
        fun setWidthRatio(value: Float): Builder = apply { widthRatio = value }
        fun setMaxWidthRatio(value: Float): Builder = apply { maxWidthRatio = value }
        fun setPaddingLeft(value: Int): Builder = apply { paddingLeft = value }
        fun setPaddingTop(value: Int): Builder = apply { paddingTop = value }
        fun setPaddingRight(value: Int): Builder = apply { paddingRight = value }
        fun setPaddingBottom(value: Int): Builder = apply { paddingBottom = value }
        fun setMarginLeft(value: Int): Builder = apply { marginLeft = value }
        fun setMarginTop(value: Int): Builder = apply { marginTop = value }
        fun setMarginRight(value: Int): Builder = apply { marginRight = value }
        fun setMarginBottom(value: Int): Builder = apply { marginBottom = value }
        fun setMarginHorizontal(value: Int): Builder = apply { marginLeft = value; marginRight = value }
        fun setIsVisibleArrow(value: Boolean): Builder = apply { isVisibleArrow = value }
        fun setArrowSize(value: Int): Builder = apply { arrowSize = value }
        fun setArrowOrientation(value: ArrowOrientation): Builder = apply { arrowOrientation = value }
        fun setArrowPositionRules(value: ArrowPositionRules): Builder = apply { arrowPositionRules = value }
        fun setBackgroundColor(value: Int): Builder = apply { backgroundColor = value }
        fun setBackgroundColorResource(value: Int): Builder = apply { backgroundColor = ContextCompat.getColor(context, value) }
        fun setCornerRadius(value: Float): Builder = apply { cornerRadius = value }
        fun setIconGravity(value: IconGravity): Builder = apply { iconGravity = value }
        fun setLayout(layoutRes: Int): Builder = apply { this.layoutRes = layoutRes }
        fun setLayout(layout: View): Builder = apply { this.layoutView = layout }
        fun setBalloonAnimation(value: BalloonAnimation): Builder = apply { balloonAnimation = value }
        fun setBalloonOverlayAnimation(value: BalloonOverlayAnimation): Builder = apply { balloonOverlayAnimation = value }
        fun setIsVisibleOverlay(value: Boolean): Builder = apply { isVisibleOverlay = value }
        fun setOverlayColor(value: Int): Builder = apply { overlayColor = value }
        fun setOverlayColorResource(value: Int): Builder = apply { overlayColor = ContextCompat.getColor(context, value) }
        fun setOverlayPadding(value: Float): Builder = apply { overlayPadding = value }
        fun setOverlayShape(value: BalloonOverlayShape): Builder = apply { overlayShape = value }
        fun setDismissWhenClicked(value: Boolean): Builder = apply { dismissWhenClicked = value }
        fun setDismissWhenTouchOutside(value: Boolean): Builder = apply { dismissWhenTouchOutside = value }
        fun setDismissWhenTouchMargin(value: Boolean): Builder = apply { dismissWhenTouchMargin = value }
        fun setDismissWhenOverlayClicked(value: Boolean): Builder = apply { dismissWhenOverlayClicked = value }
        fun setFocusable(value: Boolean): Builder = apply { isFocusable = value }
        fun setAutoDismissDuration(value: Long): Builder = apply { autoDismissDuration = value }
        fun setLifecycleOwner(value: LifecycleOwner?): Builder = apply { lifecycleOwner = value }
        fun setOnBalloonDismissListener(value: OnBalloonDismissListener?): Builder = apply { onDismissListener = value }
        fun setOnBalloonDismissListener(block: () -> Unit): Builder = apply { onDismissListener = OnBalloonDismissListener(block) }
        fun setPreferenceName(value: String): Builder = apply { preferenceName = value }
        fun setShowCounts(value: Int): Builder = apply { showTimes = value }

        /** A copy of this builder whose content is [view]; the compose Balloon puts its ComposeView in this way. */
        fun copyWithLayoutForCompose(view: View): Builder = Builder(context).also { copy ->
            copy.width = width; copy.widthRatio = widthRatio; copy.maxWidthRatio = maxWidthRatio
            copy.paddingLeft = paddingLeft; copy.paddingTop = paddingTop; copy.paddingRight = paddingRight; copy.paddingBottom = paddingBottom
            copy.marginLeft = marginLeft; copy.marginTop = marginTop; copy.marginRight = marginRight; copy.marginBottom = marginBottom
            copy.isVisibleArrow = isVisibleArrow; copy.arrowSize = arrowSize; copy.arrowOrientation = arrowOrientation
            copy.arrowPositionRules = arrowPositionRules; copy.backgroundColor = backgroundColor; copy.cornerRadius = cornerRadius
            copy.iconGravity = iconGravity; copy.layoutView = view; copy.balloonAnimation = balloonAnimation
            copy.balloonOverlayAnimation = balloonOverlayAnimation; copy.isVisibleOverlay = isVisibleOverlay
            copy.overlayColor = overlayColor; copy.overlayPadding = overlayPadding; copy.overlayShape = overlayShape
            copy.dismissWhenClicked = dismissWhenClicked; copy.dismissWhenTouchOutside = dismissWhenTouchOutside
            copy.dismissWhenTouchMargin = dismissWhenTouchMargin; copy.dismissWhenOverlayClicked = dismissWhenOverlayClicked
            copy.isFocusable = isFocusable; copy.autoDismissDuration = autoDismissDuration; copy.lifecycleOwner = lifecycleOwner
            copy.onDismissListener = onDismissListener; copy.preferenceName = preferenceName; copy.showTimes = showTimes
        }

        fun build(): Balloon = Balloon(context, this)
    }
}
