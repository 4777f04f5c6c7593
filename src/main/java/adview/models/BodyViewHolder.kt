/*
 * Binds an advert's body text into an expandable container with a toggle button and a chevron.
 * Each tap on the button flips the container between collapsed and expanded, and updates the
 * button text, chevron rotation and text selectability to match. Expanding animates the enclosing
 * list's bounds. Collapsing waits for the next layout, then scrolls the list to the body's title
 * row through ScrollToBodyRunnable. When the item cannot collapse, the button is hidden and the
 * body stays expanded.
 */
package adview.models

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import by.zalrezo.adview.R
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.core.android.ktx.findAncestorById
import by.zalrezo.re.ui.widget.ExpandableFrameLayout
import com.airbnb.epoxy.EpoxyControllerAdapter
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.resources.R as ResourcesR

class BodyViewHolder : EditTextEpoxyHolder() {

    private val body: TextView by bindViewById(R.id.body)
    val chevron: View by bindViewById(R.id.chevron)
    val descriptionButton: View by bindViewById(R.id.descriptionButton)
    val descriptionButtonText: TextView by bindViewById(R.id.descriptionButtonText)
    private val bodyExpandableContainer: ExpandableFrameLayout by bindViewById(R.id.bodyExpandableContainer)

    /**
     * Looked up from itemView on each access rather than cached.
     */
    val recyclerView: RecyclerView? get() = findAncestorById(itemView, R.id.recycler)

    // After the next layout, scrolls the list to the body title model.
    private fun scrollToBodyTitleOnLayout() {
        bodyExpandableContainer.addOnLayoutChangeListener(object :
            View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed first so the scroll runs once, for the layout that follows this
                // collapse, and not on later layouts.
                view.removeOnLayoutChangeListener(this)
                val adapter = recyclerView?.adapter as EpoxyControllerAdapter
                var bodyTitleIndex = -1


                // Linear scan for the first TitleModel with the body title; if it sits at position
                // 3 the loop stops there and 3 is scrolled to, and if none matches the index stays
                // -1 and nothing scrolls.
                for (i in 0 until adapter.itemCount) {
                    val model = adapter.getModelAtPosition(i)
                    if (model is TitleModel &&
                        model.getTitleRes() == ResourcesR.string.adview_body_title
                    ) {
                        bodyTitleIndex = i
                        break
                    }
                }
                if (bodyTitleIndex != -1) {
                    // Posted rather than run directly, so the scroll starts after the current
                    // layout pass.
                    recyclerView?.post(ScrollToBodyRunnable(this@BodyViewHolder, bodyTitleIndex))
                }
            }
        })
    }

    private fun applyCollapsed(
        isCollapsed: Boolean
    ) {

        // Only expansion is animated, with a ChangeBounds transition on the grandparent of
        // itemView that leaves out the children of descriptionButton.
        if (!isCollapsed) {
            (itemView as ViewGroup).parent.parent.apply {
                val transition = ChangeBounds()
                transition.excludeChildren(descriptionButton, true)
                TransitionManager.beginDelayedTransition(this as ViewGroup, transition)
            }
        }
        if (!isCollapsed) {
            descriptionButtonText.text = context.getString(ResourcesR.string.adview_collapse_body_text)
            chevron.animate().rotation(180f).start()
            body.setTextIsSelectable(true)
            // Set now and again on a later pass of the UI thread's queue, so this toggle's value
            // stands after work already queued on itemView.
            itemView.post {
                body.setTextIsSelectable(true)
            }
        } else {
            descriptionButtonText.text = context.getString(ResourcesR.string.adview_expand_body_text)
            chevron.animate().rotation(0f).start()
            body.setTextIsSelectable(false)
            itemView.post {
                body.setTextIsSelectable(false)
            }
        }
        // On collapse, the scroll listener is added after setCollapsed but before the layout this
        // change triggers.
        bodyExpandableContainer.setCollapsed(isCollapsed)
        if (isCollapsed) {
            scrollToBodyTitleOnLayout()
        }
    }

    private fun updateDescriptionText() {
        if (bodyExpandableContainer.isCollapsed()) {
            descriptionButtonText.text = context.getString(ResourcesR.string.adview_expand_body_text)
        } else {
            descriptionButtonText.text = context.getString(ResourcesR.string.adview_collapse_body_text)
        }
    }

    fun bind(
        body: AdViewItem.Body,
        listener: BodyModel.AVBodyListener
    ) {
        // Analytics are reported only when a tap is about to expand the body.
        descriptionButton.setOnClickListener { view ->
            if (bodyExpandableContainer.isCollapsed()) {
                listener.onBodyClick(body.advert.analyticsData)
            }
            applyCollapsed(!bodyExpandableContainer.isCollapsed())
        }

        this.body.text = body.advert.body
        // A body that cannot collapse is forced expanded and has no button.
        if (!body.isCollapsable) {
            bodyExpandableContainer.setCollapsed(false)
            descriptionButton.visibility = View.GONE
        } else {
            descriptionButton.visibility = View.VISIBLE
            // One-shot listener: the first reported state either hides the button
            // (ALWAYS_EXPANDED) or refreshes its text, and then the listener unregisters itself.
            bodyExpandableContainer.setOnStateChangeListener(object :
                ExpandableFrameLayout.OnStateChangeListener {
                override fun onStateChanged(state: ExpandableFrameLayout.State) {
                    when (state) {
                        ExpandableFrameLayout.State.ALWAYS_EXPANDED -> descriptionButton.visibility = View.GONE
                        else -> updateDescriptionText()
                    }
                    bodyExpandableContainer.setOnStateChangeListener(null)
                }
            })
            // Sets the text at once, before any state callback arrives.
            updateDescriptionText()
        }
    }
}
