/*
 * Feeds input steps to a ViewPager, building a question or comment view for each page and giving
 * each view its own presenter over the shared answer storage and tracker. The page count stops at
 * lastAccessibleItemIndex, so later steps get no page until that index is raised. Question
 * presenters report to parentPresenter.questionAnswered, and comment presenters to submitAnswers.
 */
package com.fenlelia.trust.feedback.input.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.fenlelia.trust.feedback.input.config.RatingButtonConfig
import com.fenlelia.trust.feedback.input.storage.AnswersListStorage
import com.fenlelia.trust.feedback.input.tracking.TrackerManager
import kotlin.math.min

/** Pages through the question and comment steps; only steps up to [lastAccessibleItemIndex] are shown. */
internal class FeedbackInputPagerAdapter(private val context: Context,
                                private val parentPresenter: FeedbackInputPresenter,
                                private val tracker: TrackerManager,
                                private val answersListStorage: AnswersListStorage,
                                private val ratingButtonConfigs: Array<RatingButtonConfig>?,
                                private val fillRatings: Boolean,
                                private val questionConfig: QuestionConfig
): PagerAdapter() {

    private var items = listOf<InputStepItem>()

    var lastAccessibleItemIndex: Int = 0
        set(value) {
            // Clamps to the last item: with 3 items, setting 5 stores 2; with no items it stores
            // -1.
            field = min(items.size - 1, value)
            notifyDataSetChanged()
        }

    fun setItems(items: List<InputStepItem>, lastAccessibleItemIndex: Int) {
        this.items = items
        // Assigned after items so the clamp uses the new list size.
        this.lastAccessibleItemIndex = lastAccessibleItemIndex
        notifyDataSetChanged()
    }

    /**
     * Index 1 yields 2 pages (positions 0 and 1); an empty list gives 0 pages whatever the stored
     * index.
     */
    override fun getCount() = if(items.isNotEmpty()) lastAccessibleItemIndex + 1 else 0

    /**
     * instantiateItem returns the view itself as the page key, so plain equality identifies it.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        val view = when(item) {
            is QuestionItem -> QuestionView(context, ratingButtonConfigs, fillRatings).apply {
                presenter = (QuestionPresenter(
                        item,
                        this,
                        answersListStorage,
                        tracker,
                        questionConfig,
                        parentPresenter::questionAnswered
                ))
            }
            is CommentItem -> CommentView(context).apply {
                // Unlike the question presenter, this one also gets the parent's view state and is
                // refreshed as soon as it is built.
                presenter = (CommentPresenter(
                        item,
                        this,
                        parentPresenter.viewState,
                        answersListStorage,
                        tracker,
                        parentPresenter::submitAnswers
                ).apply { refresh() })
            }
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the view that instantiateItem added and returned.
        container.removeView(obj as View)
    }
}
