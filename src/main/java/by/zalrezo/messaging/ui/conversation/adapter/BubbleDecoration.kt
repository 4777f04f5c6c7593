/*
 * Draws a floating text label over the top of a RecyclerView and fades it in or out. Each
 * onDrawOver pass takes the text from the data source for the last child, decides whether the
 * label should be visible, and hands that to animateBubble. drawBubble then measures the detached
 * TextView and paints it at its current alpha. The animator's listener writes alpha back into
 * bubbleView and invalidates root, so each frame of a fade causes another pass.
 */
package by.zalrezo.messaging.ui.conversation.adapter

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
import by.zalrezo.core.android.utils.Android
import by.zalrezo.messaging.R
import by.zalrezo.re.ui.R as UiR
import kotlin.LazyThreadSafetyMode

class BubbleDecoration(
    private val context: Context,
    private val root: ViewGroup,
    private val adapter: BubbleDataSource,
    private val topMargin: Int = Android.dpToPxInt(12)
) : RecyclerView.ItemDecoration() {

    /**
     * Runs alpha from 0 to 1 over ANIMATION_DURATION ms: start fades in and reverse fades out. The
     * lazy has no locking, so it should only be touched from the drawing thread.
     */
    private val animator by lazy(LazyThreadSafetyMode.NONE) {
        ValueAnimator
            .ofFloat(0f, 1f)
            .setDuration(ANIMATION_DURATION.toLong())
            .apply { addUpdateListener(updateListener) }
    }
    private val updateListener by lazy(LazyThreadSafetyMode.NONE) {
        AlphaUpdateListener(this)
    }
    private val paint by lazy(LazyThreadSafetyMode.NONE) {
        Paint().apply {
            color = ContextCompat.getColor(context, UiR.color.primary_surface)
        }
    }

    private val bubbleView: TextView by lazy {
        (LayoutInflater.from(root.context)
            .inflate(R.layout.mes_conversation_view_bubble, root, false) as TextView)
            .apply { alpha = 0f }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val canScroll = parent.canScrollVertically(-1)
        val scrollIdle = parent.scrollState == RecyclerView.SCROLL_STATE_IDLE
        val lastChild = parent.getChildAtSafe(parent.childCount - 1) ?: return
        val lastChildPosition = findChildPosition(parent, lastChild) ?: return

        val shouldDrawBubble = adapter.isBubble(lastChildPosition)
        val bubbleContent = adapter.getBubbleContent(lastChildPosition) ?: return

        bubbleView.text = bubbleContent
        // Looks up the next bubble starting just before the last child. If that item's view is not
        // currently bound, nextBubble stays null and the label sits at topMargin.
        val nextBubblePosition = adapter.getNextBubblePosition(lastChildPosition - 1)
        val nextBubble = nextBubblePosition
            ?.let(parent::findViewHolderForAdapterPosition)
            ?.itemView

        // Hidden when scrolling has stopped and the last child is not a bubble. Otherwise it is
        // shown if the list can still scroll up or the last child's top is exactly topMargin.
        val isBubbleVisible = when {
            scrollIdle && !shouldDrawBubble -> false
            canScroll || lastChild.top == topMargin -> true
            else -> false
        }

        animateBubble(isBubbleVisible)
        drawBubble(canvas, isBubbleVisible, lastChild, shouldDrawBubble, nextBubble)
    }

    private fun drawBubble(
        canvas: Canvas,
        isBubbleVisible: Boolean,
        lastChild: View,
        isLastChildBubble: Boolean,
        nextBubble: View?
    ) {
        // Skips all work once the label is hidden and fully faded. While it is still fading out,
        // it keeps drawing.
        if (!isBubbleVisible && bubbleView.alpha == 0f) return
        bubbleView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        bubbleView.layout(0, 0, bubbleView.measuredWidth, bubbleView.measuredHeight)

        // Covers the last child's bounds with the surface color when that item is a bubble, so
        // only the floating label is seen there.
        if (isLastChildBubble) {
            canvas.drawRect(
                lastChild.left.toFloat(),
                lastChild.top.toFloat(),
                lastChild.right.toFloat(),
                lastChild.bottom.toFloat(),
                paint
            )
        }

        val bubbleX: Float = ((root.width - bubbleView.measuredWidth) / 2).toFloat()
        val bubbleY: Float = computeBubbleY(nextBubble)
        val saveCount = canvas.save()
        canvas.translate(bubbleX, bubbleY)
        try {
            // Applies the animated opacity, so an alpha of 0.5 gives a layer alpha of 127.
            // restoreToCount below undoes both this layer and the translate.
            canvas.saveLayerAlpha(
                0f,
                0f,
                bubbleView.width.toFloat(),
                bubbleView.height.toFloat(),
                (255f * bubbleView.alpha).toInt()
            )
            bubbleView.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * Pushes the label up ahead of an approaching bubble. With topMargin 30 and a height of 60,
     * the threshold is 120. A next bubble at top 100 gives y = 100 - 60 - 30 = 10, while one at
     * top 150 leaves y at 30.
     */
    private fun computeBubbleY(nextBubble: View?): Float {
        return if (nextBubble != null && nextBubble.top < bubbleView.measuredHeight + topMargin * 2) {
            (nextBubble.top - bubbleView.measuredHeight - topMargin).toFloat()
        } else {
            topMargin.toFloat()
        }
    }

    /**
     * Starts only from fully transparent and reverses only from fully opaque, never while running.
     * A change that happens mid-fade is picked up on a later draw after the animation ends.
     */
    private fun animateBubble(isHeaderViewVisible: Boolean) {
        when {
            isHeaderViewVisible && bubbleView.alpha == 0f && !animator.isRunning -> animator.start()
            !isHeaderViewVisible && bubbleView.alpha == 1f && !animator.isRunning -> animator.reverse()
        }
    }

    private fun findChildPosition(parent: RecyclerView, view: View?): Int? {
        if (view == null) return null
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        if (childAdapterPosition == RecyclerView.NO_POSITION) return null
        return childAdapterPosition
    }

    private fun RecyclerView.getChildAtSafe(viewPosition: Int): View? {
        return if (viewPosition < 0 || viewPosition > childCount) {
            null
        } else {
            getChildAt(viewPosition)
        }
    }

    interface BubbleDataSource {
        fun isBubble(position: Int): Boolean
        fun getBubbleContent(position: Int): CharSequence?
        fun getNextBubblePosition(position: Int): Int?
    }

    class AlphaUpdateListener constructor(private val bubble: BubbleDecoration) :
        ValueAnimator.AnimatorUpdateListener {
        /**
         * Called on every animation frame. Invalidating root schedules another draw, so the new
         * alpha appears.
         */
        override fun onAnimationUpdate(animator: ValueAnimator) {
            val animatedValues = animator.animatedValue as Float
            bubble.bubbleView.alpha = animatedValues
            bubble.root.invalidate()
        }
    }

    companion object {
        private const val ANIMATION_DURATION: Int = 100
        const val BUBBLE_GAP = 8
    }
}
