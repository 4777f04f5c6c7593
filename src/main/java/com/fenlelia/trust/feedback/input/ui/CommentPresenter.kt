/*
 * Keeps the draft comment in the shared view state so refresh can restore it, and on submit stores
 * it in answer storage, tracks it, then hands control back through submitComment.
 */
package com.fenlelia.trust.feedback.input.ui

import com.fenlelia.trust.feedback.input.storage.AnswersListStorage
import com.fenlelia.trust.feedback.input.tracking.TrackerManager

internal class CommentPresenter(
    private val item: CommentItem,
    private val view: View,
    private val viewState: ViewState,
    private val answersListStorage: AnswersListStorage,
    private val tracker: TrackerManager,
    private val submitComment: () -> Unit
) {

    interface View {
        fun setComment(comment: String?)
        fun setOptional(optional: Boolean)
        val questionLabelText: String
    }

    fun refresh() {
        view.setComment(viewState.temporaryComment)
        view.setOptional(true)
        // Read after setOptional, which sets the label text, so storage holds the text actually
        // displayed.
        answersListStorage.commentQuestionLabelText = view.questionLabelText
    }

    fun commentUpdated(comment: String?) {
        viewState.temporaryComment = comment
    }

    fun submitClicked() {
        val temporaryComment = viewState.temporaryComment
        answersListStorage.submitComment(temporaryComment)
        // Reports a one-based step, so index 0 becomes step 1; TrackerManager skips any callbacks
        // not yet set up.
        tracker.track { onTextReview(item.index + 1, answersListStorage.commentQuestionLabelText, temporaryComment) }
        submitComment.invoke()
    }
}
