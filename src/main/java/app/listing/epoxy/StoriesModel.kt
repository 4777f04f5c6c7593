/*
 * Shows a horizontal row of stories, each rendered by a nested StoriesController inside the row's
 * RecyclerView. bindView sets a horizontal LinearLayoutManager. bindStories creates the controller
 * once per holder; later binds only push the new story list.
 */
package app.listing.epoxy

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.epoxy.base.EditTextEpoxyHolder
import app.stories.StoryItem
import by.zalrezo.re.listing.R
import by.zalrezo.re.listing.ui.adapter.StoriesController
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class StoriesModel : EpoxyModelWithHolder<StoriesModel.StoriesHolder>() {

    @EpoxyAttribute
    lateinit var stories: List<StoryItem>

    @EpoxyAttribute
    lateinit var listener: StoryModel.StoryListener

    override fun getDefaultLayout(): Int = R.layout.view_stories

    override fun bind(holder: StoriesHolder) {
        super.bind(holder)
        holder.bindStories(
            stories,
            listener
        )
    }

    class StoriesHolder : EditTextEpoxyHolder() {

        lateinit var recyclerView: RecyclerView

        lateinit var controller: StoriesController

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // The layout root must be a RecyclerView, otherwise the cast throws.
            recyclerView = (itemView as RecyclerView).apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }

        fun bindStories(
            stories: List<StoryItem>,
            listener: StoryModel.StoryListener,
        ) {
            // A null adapter marks that no controller exists yet; afterwards the listener from
            // later binds is ignored and the controller keeps the first one.
            if (recyclerView.adapter == null) {
                controller = StoriesController(listener).apply {
                    // Every model build scrolls back to the first story, so a refreshed list
                    // starts from its beginning.
                    addModelBuildListener { this@StoriesHolder.recyclerView.scrollToPosition(0) }
                }
                // Item animations are turned off for the row's items.
                recyclerView.itemAnimator = null
                recyclerView.adapter = controller.adapter
            }

            controller.setStories(stories)
        }
    }

}
