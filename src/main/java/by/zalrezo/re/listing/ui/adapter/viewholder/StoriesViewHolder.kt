/*
 * Shows a horizontal strip of stories as one Epoxy row that holds its own nested RecyclerView. The
 * holder sets up the horizontal layout manager once, when the view is bound. On the first data
 * bind it creates a StoriesController with the listener and attaches its adapter. Later binds only
 * hand the controller the new story list.
 */
package by.zalrezo.re.listing.ui.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.zalrezo.re.listing.R
import by.zalrezo.re.listing.ui.adapter.StoriesController
import by.zalrezo.re.listing.ui.data.StoryItem
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class StoriesViewHolder : EpoxyModelWithHolder<StoriesViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var listener: StoryViewHolder.Listener

    /**
     * Part of the model's equality, so a changed list on its own makes Epoxy rebind
     * this row.
     */
    @EpoxyAttribute
    lateinit var stories: List<StoryItem>

    override fun getDefaultLayout(): Int {
        return R.layout.view_stories
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(stories, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {
        lateinit var recyclerView: RecyclerView
        lateinit var controller: StoriesController

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // The layout's root view must itself be a RecyclerView, or this cast throws.
            recyclerView = (itemView as RecyclerView).apply {
                layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            }
        }

        fun bind(stories: List<StoryItem>, listener: StoryViewHolder.Listener) {
            // The controller is created only once per holder, so a listener passed on later binds
            // is ignored and the first one stays in use.
            if (recyclerView.adapter == null) {
                controller = StoriesController(listener)
                recyclerView.adapter = controller.adapter
            }
            controller.setStories(stories)
        }
    }
}
