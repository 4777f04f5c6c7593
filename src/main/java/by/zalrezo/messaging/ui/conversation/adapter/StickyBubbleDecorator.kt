/*
 * Draws a sticky bubble header over the list for the child at the last child index, with text
 * taken from the source. A shared animator fades the header by writing headerView.alpha and
 * invalidating root on each frame. onDrawOver decides visibility from scroll state and position,
 * starts the fade, then draws. If that child is itself a bubble, its bounds are filled with the
 * bubble background. The header is centred horizontally and shifted upward when the next bubble's
 * view comes close, so the two do not overlap.
 */
package by.zalrezo.messaging.ui.conversation.adapter

import by.zalrezo.core.android.utils.Android
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.messaging.R
import by.zalrezo.re.ui.R as ReR

class StickyBubbleDecorator(
    private val context: Context,
    private val root: ViewGroup,
    private val adapter: BubbleSource,
    private val topMargin: Int = Android.dpToPxInt(12),
) : RecyclerView.ItemDecoration() {

    interface BubbleSource {
        fun isBubble(adapterItemPosition: Int): Boolean
        fun getBubbleContent(adapterItemPosition: Int): CharSequence?
        fun getNextBubblePosition(adapterItemPosition: Int): Int?
    }

    /**
     * Runs from 0 to 1 in 100 ms; start fades the header in and reverse fades it out.
     */
    private val animator by lazy(LazyThreadSafetyMode.NONE) {
        ValueAnimator
            .ofFloat(0.0f, 1.0f)
            .setDuration(ANIMATION_DURATION)
            .also { animator ->
                animator.addUpdateListener(animatorUpdateListener)
            }
    }

    private val animatorUpdateListener by lazy(LazyThreadSafetyMode.NONE) {
        ValueAnimator.AnimatorUpdateListener { animator ->
            headerView.alpha = animator.animatedValue as Float
            root.invalidate()
        }
    }

    private val paint by lazy(LazyThreadSafetyMode.NONE) {
        Paint().also { paint ->
            paint.color = ContextCompat.getColor(context, ReR.color.bubble_background)
        }
    }

    /**
     * Starts fully transparent, so the first time it is shown it fades in rather than appearing at
     * once.
     */
    private val headerView by lazy {
        val view = LayoutInflater.from(root.context)
            .inflate(R.layout.sticky_bubble_header, root, false) as TextView
        view.alpha = 0.0f

        view
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // A negative direction asks whether content remains above the current scroll offset.
        val canScrollUp = parent.canScrollVertically(-1)
        val isIdleScrollState = parent.scrollState == RecyclerView.SCROLL_STATE_IDLE
        // On an empty list this asks for index -1, which getChild turns into null, and nothing is
        // drawn.
        val topChild = parent.getChild(parent.childCount - 1) ?: return
        val topChildPosition = parent.adapterPosition(topChild) ?: return

        val isTopBubble = adapter.isBubble(topChildPosition)
        val bubbleContent = adapter.getBubbleContent(topChildPosition) ?: return

        headerView.text = bubbleContent
        // Asks the source for the next bubble starting one position before the top child, and
        // keeps its view only when that holder is currently laid out.
        val nextBubblePosition = (topChildPosition - 1)
            .let(adapter::getNextBubblePosition)
            ?.let(parent::findViewHolderForAdapterPosition)
            ?.itemView

        // The header shows while the list is scrolling or when the top child is a bubble, and only
        // if the list can scroll up or the top child sits exactly at topMargin. For example, an
        // idle list whose top child is not a bubble hides it.
        val shouldShowHeader = ((!isIdleScrollState || isTopBubble)
            && (canScrollUp || topChild.top == topMargin))

        startAlphaAnimationIfNeeded(shouldShowHeader)
        c.drawHeaderView(shouldShowHeader, topChild, isTopBubble, nextBubblePosition)
    }

    private fun RecyclerView.adapterPosition(child: View?): Int? {
        return child
            ?.let(::getChildAdapterPosition)
            ?.takeIf { adapterPosition -> adapterPosition != RecyclerView.NO_POSITION }
            ?: null
    }

    private fun RecyclerView.getChild(viewPosition: Int): View? {
        if (viewPosition !in 0..childCount) return null
        return getChildAt(viewPosition)
    }

    private fun Canvas.drawHeaderView(
        isBubble: Boolean,
        topChild: View,
        isTopBubble: Boolean,
        nextBubblePosition: View?,
    ) {
        // Drawing continues while a hidden header is still fading out, and stops only once its
        // alpha reaches zero.
        if (!isBubble && headerView.alpha == 0.0f) {
            return
        }
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        headerView.measure(measureSpec, measureSpec)
        headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)

        if (isTopBubble) {
            drawRect(
                topChild.left.toFloat(),
                topChild.top.toFloat(),
                topChild.right.toFloat(),
                topChild.bottom.toFloat(),
                paint
            )
        }
        // With root width 1080 and header width 200, the header is drawn from x = 440.
        val translateLeft = ((root.width - headerView.measuredWidth) / 2).toFloat()
        val translateTop = nextBubblePosition.getBubbleTopMargin()

        val save = save()
        translate(translateLeft, translateTop)
        try {
            // An alpha of 0.5 gives a layer alpha of 127. restoreToCount pops both this layer and
            // the translation.
            val alpha = (headerView.alpha * 255).toInt()
            saveLayerAlpha(0.0f, 0.0f, headerView.width.toFloat(), headerView.height.toFloat(), alpha)
            headerView.draw(this)
        } finally {
            restoreToCount(save)
        }
    }

    /**
     * With topMargin 12 and header height 40 the threshold is 64. A next bubble whose top is 50
     * yields 50 - 40 - 12 = -2, pushing the header up. Any top of 64 or more keeps 12.
     */
    private fun View?.getBubbleTopMargin(): Float {
        if (this == null) return topMargin.toFloat()

        if (top < headerView.measuredHeight + topMargin * 2) {
            return (top - headerView.measuredHeight - topMargin).toFloat()
        }

        return topMargin.toFloat()
    }

    private fun startAlphaAnimationIfNeeded(isVisible: Boolean) {
        // A fade starts only from a fully hidden or fully shown state while no fade is running, so
        // a visibility change during a fade waits until it ends.
        if (isVisible && headerView.alpha == 0.0f && !animator.isRunning) {
            animator.start()
        } else if (!isVisible && headerView.alpha == 1.0f && !animator.isRunning) {
            animator.reverse()
        }
    }

    companion object {
        private const val ANIMATION_DURATION = 100L
    }
}
