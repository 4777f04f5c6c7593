/*
 * Draws partner avatars over a RecyclerView beside the items the data source flags, and turns taps
 * on them into a debounced click callback. Each onDrawOver pass clears the hit areas and walks the
 * children in order. It reuses pooled avatar views by their draw order and records bounds only for
 * URL-backed avatars. handleTouch tests against the bounds from the most recent pass, so a draw
 * must have happened first.
 */
package by.zalrezo.messaging.ui.conversation.adapter

import android.graphics.Canvas
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.core.android.utils.Android
import by.zalrezo.messaging.R
import by.zalrezo.messaging.ui.conversation.view.PartnerAvatarImageView

private const val CLICK_TIMEOUT_MS = 300L

class PartnerAvatarDecoration(
    private val root: ViewGroup,
    private val adapter: AvatarUrlProvider,
    private val marginStart: Float = Android.dpToPxInt(16).toFloat(),
    private val onAvatarClick: () -> Unit
) : RecyclerView.ItemDecoration() {

    /**
     * Holds the time of the last accepted click in currentTimeMillis. The initial 0 lets the first
     * click through.
     */
    private var lastClickTime = 0L

    /**
     * Pool of avatar views indexed by their order within one draw pass. It grows when a pass needs
     * more views and is never shrunk.
     */
    private val avatarViews = mutableListOf<PartnerAvatarImageView>()
    private val avatarBounds = mutableListOf<RectF>()

    interface AvatarUrlProvider {
        fun getAvatarUrlForPosition(position: Int): PartnerAvatarImageView.ImageSource
        fun shouldAddAvatarUrlForPosition(position: Int): Boolean
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        avatarBounds.clear()
        var avatarPosition = 0

        for (view in parent.children) {
            // Stops the walk at the first child without an adapter position, so later children get
            // no avatar in this pass.
            val viewPosition = findChildPosition(parent, view) ?: break

            if (adapter.shouldAddAvatarUrlForPosition(viewPosition)) {
                val avatarUrl = adapter.getAvatarUrlForPosition(viewPosition)
                val avatarView = obtainAvatarView(avatarPosition++)
                avatarView.setUpImage(avatarUrl)
                // Skip all custom touches for non-clickable avatars
                val isClickable = avatarUrl is PartnerAvatarImageView.ImageSource.Url
                drawAvatar(canvas, avatarView, view, isClickable)
            }
        }
    }

    private fun findChildPosition(parent: RecyclerView, view: View?): Int? {
        if (view == null) return null
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        if (childAdapterPosition == -1) return null
        return childAdapterPosition
    }

    private fun obtainAvatarView(avatarPosition: Int): PartnerAvatarImageView {
        var avatarView = avatarViews.getOrNull(avatarPosition)
        if (avatarView == null) {
            avatarView = LayoutInflater.from(root.context)
                .inflate(R.layout.mes_conversation_view_partner_avatar, root, false) as PartnerAvatarImageView
            avatarViews.add(avatarView)
        }
        return avatarView
    }

    private fun drawAvatar(canvas: Canvas, avatarImageView: PartnerAvatarImageView, view: View, isClickable: Boolean) {
        avatarImageView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        avatarImageView.layout(
            0,
            0,
            avatarImageView.measuredWidth,
            avatarImageView.measuredHeight
        )

        // Aligns the avatar's bottom with the item's bottom and follows translationY during item
        // animations. For example, top 200, height 120 and an avatar of 40 give y = 280.
        val avatarY = view.top + view.translationY + (view.height - avatarImageView.height)

        //Only clickable avatars
        if (isClickable) {
            val bounds = RectF(
                marginStart,
                avatarY,
                marginStart + avatarImageView.measuredWidth,
                avatarY + avatarImageView.measuredHeight
            )
            avatarBounds.add(bounds)
        }

        val saveCount = canvas.save()
        canvas.translate(
            marginStart,
            avatarY
        )
        try {
            avatarImageView.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * Checks only ACTION_UP. A release inside any recorded bound returns true even within 300 ms
     * of the last accepted click, so the touch is consumed but onAvatarClick is not called.
     */
    fun handleTouch(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            avatarBounds.forEach { bounds ->
                if (bounds.contains(event.x, event.y)) {
                    if (System.currentTimeMillis() - lastClickTime > CLICK_TIMEOUT_MS) {
                        lastClickTime = System.currentTimeMillis()
                        onAvatarClick()
                    }
                    return true
                }
            }
        }
        return false
    }
}
