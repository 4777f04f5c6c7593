/*
 * Turns a list of FeedbackItem variants into Epoxy models. setFeedbacks stores the list and
 * requests a rebuild, and buildModels then walks the list in order. For each item it adds an info
 * row, an average rating followed by an inset divider, a feedback row or a no-rating placeholder.
 * The info, feedback and placeholder rows share one listener, and the context is used only to
 * resolve the divider colour.
 */
package by.zalrezo.userpofile.ui.feedback.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import com.airbnb.epoxy.EpoxyController
import compat.ContextResources
import design.R
import divider.DividerModel_
import feedbackdata.FeedbackItem
import feedbackviews.AverageRatingModel_
import feedbackviews.FeedbackInfoModel
import feedbackviews.FeedbackInfoModel_
import feedbackviews.FeedbackModel
import feedbackviews.FeedbackModel_
import feedbackviews.NoRatingModel
import feedbackviews.NoRatingModel_
import utils.ViewUtils

class FeedbackController(
    private val listener: FeedbackListener,
    private val context: Context
) : EpoxyController() {
    private var items: List<FeedbackItem> = emptyList()

    override fun buildModels() {
        items.forEachIndexed { index, item ->
            when (item) {
                is FeedbackItem.Info -> {
                    add(FeedbackInfoModel_().apply {
                        // This id is fixed, like those of the average rating, its divider and the
                        // placeholder, so two items of one of these variants would give models the
                        // same id.
                        id("feedback_info")
                        listener(this@FeedbackController.listener)
                    })
                }
                is FeedbackItem.AverageRating -> {
                    add(AverageRatingModel_().apply {
                        id("average_rating")
                        rating(item)
                    })
                    add(DividerModel_().apply {
                        id("adverageRatingDivider")
                        width(-1)
                        // The start margin is 16 dp converted to pixels, which insets the divider
                        // from the start edge.
                        marginStart(ViewUtils.dpToPx(16))
                        drawable(ColorDrawable(ContextResources.getColor(this@FeedbackController.context, R.color.divider)))
                    })
                }
                is FeedbackItem.Feedback -> {
                    add(FeedbackModel_().apply {
                        // Feedback rows are keyed by list index, so the item at index 3 gets the
                        // id feedback:3.
                        id("feedback:$index")
                        listener(this@FeedbackController.listener)
                        feedback(item)
                    })
                }
                is FeedbackItem.NoRating -> {
                    add(NoRatingModel_().apply {
                        id("no_rating_placeholder")
                        listener(this@FeedbackController.listener)
                    })
                }
            }
        }
    }

    fun setFeedbacks(items: List<FeedbackItem>) {
        this.items = items
        requestModelBuild()
    }

    /**
     * Combines the three row listeners so that one object can serve every row type.
     */
    interface FeedbackListener : FeedbackInfoModel.Listener, FeedbackModel.Listener, NoRatingModel.Listener
}
