/*
 * Draws partner avatar images over the conversation list after the items themselves are drawn. For
 * each attached child whose adapter position the source marks, it takes a pooled avatar view and
 * sets its image from the source. It then measures and lays the view out at its natural size and
 * paints it onto the canvas, aligned to that child's bottom at a fixed start offset. The pool is
 * indexed by how many avatars have been drawn in the current pass, so the same views are reused
 * every frame.
 */
package by.zalrezo.messaging.ui.conversation.adapter

import by.zalrezo.core.android.utils.Android
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.messaging.R
import by.zalrezo.messaging.ui.conversation.view.PartnerAvatarImageView

class PartnerAvatarDecorator(
    private val root: ViewGroup,
    private val adapter: AvatarSource,
    private val marginStart: Float = Android.dpToPxInt(16).toFloat(),
) : RecyclerView.ItemDecoration() {

    /**
     * Supplies, per adapter position, whether an avatar is drawn and which image it shows; a null
     * image is passed straight to setUpImage.
     */
    interface AvatarSource {
        fun shouldAddAvatarUrlForPosition(adapterItemPosition: Int): Boolean
        fun getAvatarUrlForPosition(adapterItemPosition: Int): PartnerAvatarImageView.ImageSource?
    }

    /**
     * Grows only when a pass needs more avatars than any earlier pass did, and never shrinks.
     */
    private val partnerImages = mutableListOf<PartnerAvatarImageView>()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        var imageIndex = 0
        // The return exits onDrawOver itself, so a child with no adapter position stops avatars
        // for every child after it.
        parent.children.forEach { child ->
            val childPosition = parent.adapterPosition(child) ?: return

            if (adapter.shouldAddAvatarUrlForPosition(childPosition)) {
                val avatarUrl = adapter.getAvatarUrlForPosition(childPosition)

                val imageView = getPartnerImage(imageIndex).also {
                    it.setUpImage(image = avatarUrl)
                }
                c.drawAvatarView(imageView, child)
                imageIndex += 1
            }
        }

    }

    private fun RecyclerView.adapterPosition(child: View?): Int? {
        return child
            ?.let(::getChildAdapterPosition)
            ?.takeIf { adapterPosition -> adapterPosition != RecyclerView.NO_POSITION }
            ?: null
    }

    private fun Canvas.drawAvatarView(imageView: PartnerAvatarImageView, topChild: View) {
        // An UNSPECIFIED spec lets the detached view take its own content size.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        imageView.measure(measureSpec, measureSpec)
        imageView.layout(0, 0, imageView.measuredWidth, imageView.measuredHeight)

        // With child top 100, translationY 0, height 80 and avatar height 40, top becomes 140, so
        // the avatar's bottom meets the child's bottom at 180.
        val top = topChild.top + topChild.translationY + (topChild.height - imageView.height)
        val end = marginStart

        // The saved count restores the canvas translation even if draw throws.
        val save = save()
        translate(end, top)
        try {
            imageView.draw(this)
        } finally {
            restoreToCount(save)
        }
    }

    private fun getPartnerImage(index: Int): PartnerAvatarImageView {
        // Index is at most the pool size, because it rises by one per drawn avatar, so a single
        // add makes it valid.
        if (partnerImages.getOrNull(index) == null) {
            val imageView = LayoutInflater.from(root.context)
                .inflate(R.layout.mes_conversation_view_partner_avatar, root, false) as PartnerAvatarImageView
            partnerImages.add(imageView)
        }

        return partnerImages[index]
    }
}
