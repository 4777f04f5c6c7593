/*
 * Shows a single story as a card in the horizontal stories strip. On bind, the card gets its
 * title, text and background colour, a click handler and a Glide image load. Each time the card's
 * view attaches to the window, a show event goes to the listener. Both events carry the model's
 * current StoryItem.
 */
package by.zalrezo.re.listing.ui.adapter.viewholder

import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import by.zalrezo.re.listing.R
import by.zalrezo.re.listing.ui.data.StoryItem
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

abstract class StoryViewHolder : EpoxyModelWithHolder<StoryViewHolder.ViewHolder>() {

    /**
     * Excluded from the model's equality, so a fresh listener instance alone does not trigger a
     * rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: Listener

    @EpoxyAttribute
    lateinit var storyItem: StoryItem

    override fun getDefaultLayout(): Int {
        return R.layout.view_story
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(storyItem, listener)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Fires on every attach, so a card scrolled out and back in reports onStoryShow again.
        holder.onViewAttached(storyItem, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {
        val title: TextView by bindView(R.id.title)
        val description: TextView by bindView(R.id.description)
        val image: ImageView by bindView(R.id.image)

        fun bind(storyItem: StoryItem, listener: Listener) {
            title.text = storyItem.label
            description.text = storyItem.text
            (itemView as CardView).setCardBackgroundColor(storyItem.color)
            // Captures this bind's item; a rebind replaces the handler, so clicks report the
            // latest item.
            itemView.setOnClickListener { listener.onStoryClick(storyItem) }
            // Loading into the same ImageView replaces any earlier request on it, so a recycled
            // card does not show a stale image.
            Glide.with(image)
                .load(storyItem.imageUrl)
                .apply(RequestOptions().optionalFitCenter())
                .into(image)
        }

        fun onViewAttached(storyItem: StoryItem, listener: Listener) {
            listener.onStoryShow(storyItem)
        }
    }

    /**
     * Implemented by the screen to track which stories are shown and to react to taps.
     */
    interface Listener {
        fun onStoryShow(storyItem: StoryItem)
        fun onStoryClick(storyItem: StoryItem)
    }
}
