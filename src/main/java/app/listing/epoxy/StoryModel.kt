/*
 * Shows a single story card with its label, background color and image, and handles taps on it.
 * bind delegates to the holder, whose click handler reports the item and position. Entering the
 * VISIBLE state reports onStoryViewed with the same pair.
 */
package app.listing.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.epoxy.base.EditTextEpoxyHolder
import app.stories.StoryItem
import by.zalrezo.re.listing.R
import by.zalrezo.re.ui.ZalrezoImageLoader
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.VisibilityState
import com.bumptech.glide.request.RequestOptions

@EpoxyModelClass
abstract class StoryModel : EpoxyModelWithHolder<StoryModel.StoryHolder>() {

    @EpoxyAttribute
    lateinit var storyItem: StoryItem

    /**
     * Stays -1 unless the builder sets it, and is passed unchanged to both listener callbacks.
     */
    @EpoxyAttribute
    var position: Int = -1

    @EpoxyAttribute
    lateinit var listener: StoryListener

    override fun getDefaultLayout(): Int = R.layout.view_story

    override fun bind(holder: StoryHolder) {
        super.bind(holder)

        holder.bindStory(storyItem, position, listener)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: StoryHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
        // Only the VISIBLE state is reported; Epoxy can deliver it again when the card scrolls
        // back into view, so onStoryViewed may fire more than once per story.
        if (visibilityState == VisibilityState.VISIBLE){
            listener.onStoryViewed(storyItem, position)
        }
    }

    class StoryHolder : EditTextEpoxyHolder() {

        companion object {

            private fun dispatchClick(
                listener: StoryListener,
                storyItem: StoryItem,
                position: Int,
                @Suppress("UNUSED_PARAMETER") it: View,
            ) {
                listener.onStoryClicked(storyItem, position)
            }
        }

        val title: TextView by bindViewById(R.id.title)
        val image: ImageView by bindViewById(R.id.image)

        fun bindStory(
            storyItem: StoryItem,
            position: Int,
            listener: StoryListener,
        ) {
            // itemView must be a CardView, and storyItem.color is used directly as the card color
            // int.
            title.text = storyItem.label
            (itemView as CardView).setCardBackgroundColor(storyItem.color)
            // The handler captures the item and position of this bind; a rebind replaces it.
            itemView.setOnClickListener { dispatchClick(listener, storyItem, position, it) }
            // Glide's optionalFitCenter applies fit-center scaling only to image types that
            // support it and leaves others untransformed.
            ZalrezoImageLoader.builder(StoryHolder::class.java)
                .setUrl(storyItem.imageUrl)
                .setRequestOptions(RequestOptions().optionalFitCenter())
                .setImageView(image)
                .build()
                .load()
        }
    }

    interface StoryListener {
        fun onStoryClicked(storyItem: StoryItem, position: Int)
        fun onStoryViewed(storyItem: StoryItem, position: Int)
    }
}
