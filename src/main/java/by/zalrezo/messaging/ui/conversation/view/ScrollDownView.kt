/*
 * Floating scroll-down button with a count badge that appears and disappears through 50 ms scale
 * animations. It starts scaled to zero. setVisibility turns VISIBLE into a grow animation and
 * turns hiding into a shrink; when the shrink ends, HideAnimatorListener calls setVisibilitySuper
 * to set the real visibility. ScrollListener decides visibility from the RecyclerView's scroll
 * position and direction, and a click on the button starts the shrink.
 */
package by.zalrezo.messaging.ui.conversation.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.messaging.R

internal class ScrollDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        internal const val GONE_VISIBILITY = 8
    }

    lateinit var image: ImageView
    lateinit var text: TextView

    /**
     * Lazy, so each animator set is built only on its first use, after the view has been
     * constructed.
     */
    private val toInvisibleAnimation: AnimatorSet by lazy {
        createToInvisibleAnimation()
    }
    private val toVisibleAnimation: AnimatorSet by lazy {
        createToVisibleAnimation()
    }

    init {
        initViews()
        // Starting at scale zero means the first show always grows from nothing.
        scaleX = 0f
        scaleY = 0f
        setOnClickListener {
            toInvisibleAnimation.start()
        }
    }

    private fun initViews() {
        LayoutInflater.from(context)
            .inflate(R.layout.mes_conversation_view_scroll_down, this, true)
        image = findViewById(R.id.image)
        text = findViewById(R.id.text)
    }

    private fun createToInvisibleAnimation(): AnimatorSet {
        val animatorSet = AnimatorSet()
        animatorSet.setDuration(50)
        animatorSet.addListener(HideAnimatorListener(this))
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(this, "scaleX", 0f),
            ObjectAnimator.ofFloat(this, "scaleY", 0f)
        )
        return animatorSet
    }

    private fun createToVisibleAnimation(): AnimatorSet {
        val animatorSet = AnimatorSet()
        animatorSet.setDuration(50)
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(this, "scaleX", 1f),
            ObjectAnimator.ofFloat(this, "scaleY", 1f)
        )
        return animatorSet
    }

    fun setCount(count: Int) {
        // A count of 0 hides the badge text, although its text is still set to "0".
        text.visibility = if (count != 0) VISIBLE else GONE_VISIBILITY
        text.text = count.toString()
    }

    // Shows and hides with a scale animation; hiding becomes real once the animation ends.
    override fun setVisibility(visibility: Int) {
        if (visibility != this.visibility) {
            when {
                visibility == VISIBLE -> {
                    if (!toVisibleAnimation.isRunning) {
                        // The real visibility is set first so that the grow animation can be seen.
                        // A second VISIBLE while a grow is running is ignored.
                        super.setVisibility(visibility)
                        toVisibleAnimation.start()
                    }
                }
                else -> {
                    // If a shrink is already running, or the view is already at scale 0 (for
                    // example one never shown), the animation is skipped and the visibility is
                    // applied at once.
                    if (!toInvisibleAnimation.isRunning && this.scaleX != 0.0f) {
                        toInvisibleAnimation.start()
                    } else {
                        super.setVisibility(visibility)
                    }
                }
            }
        }
    }

    /**
     * Bypasses the animated override; HideAnimatorListener uses it to apply GONE_VISIBILITY after
     * the shrink.
     */
    fun setVisibilitySuper(visibility: Int) {
        super.setVisibility(visibility)
    }

    class ScrollListener(
        private val layoutManager: LinearLayoutManager, private val scrollDown: ScrollDownView
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

            // Any first visible position other than 0 counts as scrolled away.
            // findFirstVisibleItemPosition returns NO_POSITION (-1) for an empty list, and that
            // counts too.
            val showScrollDown = firstVisiblePosition != 0

            // While the button is shown or the user is dragging, it follows the position.
            // Otherwise it can only appear on a scroll with negative dy. For example, when hidden,
            // a fling with dy = 30 at position 5 keeps it hidden, while dy = -30 at position 5
            // shows it.
            val toVisible = when {
                scrollDown.visibility == VISIBLE ||
                        recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING -> showScrollDown
                dy < 0 -> showScrollDown
                else -> scrollDown.visibility == VISIBLE
            }
            scrollDown.visibility = if (toVisible) VISIBLE else GONE_VISIBILITY
        }
    }
}
