/*
 * Turns one participant's feedback into display strings and flags for a list row. The constructor
 * computes every formatted value at construction. Parameters without val, such as name, textReview
 * and currentUser, only feed these computed properties and are not kept. fromDataModel reads a
 * Participant and its optional feedback and reply, and it also decides which dispute button, if
 * any, the row shows.
 */
package com.fenlelia.trust.feedback.output.shared.viewmodel

import android.content.Context
import com.fenlelia.trust.common.core.util.TrustFormatUtils
import com.fenlelia.trust.feedback.R
import com.fenlelia.trust.feedback.common.FeedbackFormatUtils
import com.fenlelia.trust.feedback.input.model.Role
import com.fenlelia.trust.feedback.output.privatelisting.Dispute
import com.fenlelia.trust.feedback.output.privatelisting.Trade
import com.fenlelia.trust.feedback.output.shared.model.Participant
import com.fenlelia.trust.feedback.output.shared.ui.DisputeButtonViewModel
import java.util.Date

class FeedbackParticipantViewModel(
        context: Context,
        val id: String? = null,
        name: String? = null,
        val normalizedGivenScore: Float? = null,
        val role: Role? = null,
        textReview: String? = null,
        val givenAt: Date? = null,
        currentUser: Boolean = false,
        val shownInPrivate: Boolean = false,
        val replyVisible: Boolean = false,
        replyText: String? = null,
        val replyGivenAt: Date? = null,
        replyAuthorName: String? = null,
        val replyAuthorAvatarUrl: String? = null,
        val disputeButtonViewModel: DisputeButtonViewModel = DisputeButtonViewModel(),
        val showDisputeButton: DisputeButtonVisibility = DisputeButtonVisibility.NONE
) : FeedbackListItem() {

    /**
     * The current user always shows as "you", even when a name is present. A missing name falls
     * back to the anonymous label.
     */
    val nameFormatted: String = when {
        currentUser -> context.resources.getString(R.string.trust_you)
        name != null -> name
        else -> context.getString(R.string.trust_anonymous_user)
    }

    /**
     * The fallback text passed to formatComment depends on whether the review belongs to the
     * current user or to someone else.
     */
    val textReviewFormatted: String? = FeedbackFormatUtils.formatComment(textReview, context.getString(if (currentUser) R.string.trust_you_no_comment_left else R.string.trust_user_no_comment_left))
    val givenScoreFormatted: String = TrustFormatUtils.formatScore(context, normalizedGivenScore)

    /**
     * An empty string counts as no review, even though textReviewFormatted is still computed from
     * it.
     */
    val textReviewVisible: Boolean = !textReview.isNullOrEmpty()
    val dateVisible: Boolean = givenAt != null
    /**
     * Only rows that have an id and belong to someone other than the current user can be clicked.
     */
    val clickable: Boolean = id != null && !currentUser

    val replyTextFormatted: String? = FeedbackFormatUtils.formatComment(replyText, null)

    /**
     * The "your reply" label applies only to another user's feedback shown in private. Otherwise,
     * for example when currentUser is true, the label uses the reply author's name, or the
     * anonymous label when that name is null.
     */
    val replyNameFormatted: String = when {
        !currentUser && shownInPrivate -> context.resources.getString(R.string.trust_your_reply)
        else -> context.resources.getString(R.string.trust_users_reply, replyAuthorName
                ?: context.getString(R.string.trust_anonymous_user))
    }

    enum class DisputeButtonVisibility {NONE, FEEDBACK, REPLY}

    companion object {
        @JvmStatic
        fun fromDataModel(context: Context, participant: Participant, trade: Trade?, dispute: Dispute?, shownInPrivate: Boolean): FeedbackParticipantViewModel {

            // A button appears only when a reply exists and the row is private. A currentUser
            // value of null is not true, so it yields FEEDBACK.
            val showDisputeButton = when {
                participant.feedback?.reply != null && shownInPrivate ->
                    if (participant.currentUser == true) DisputeButtonVisibility.REPLY else DisputeButtonVisibility.FEEDBACK
                else -> DisputeButtonVisibility.NONE
            }

            // The check currentUser == true turns a null flag into false. replyVisible follows
            // whether a reply object exists, even if that reply's text is null.
            return FeedbackParticipantViewModel(context,
                    id = participant.localId,
                    name = participant.name,
                    normalizedGivenScore = participant.feedback?.normalizedScore,
                    role = participant.role,
                    textReview = participant.feedback?.textReview,
                    givenAt = participant.feedback?.givenAt,
                    currentUser = participant.currentUser == true,
                    shownInPrivate = shownInPrivate,
                    replyVisible = participant.feedback?.reply != null,
                    replyText = participant.feedback?.reply?.text,
                    replyGivenAt = participant.feedback?.reply?.givenAt,
                    replyAuthorName = participant.feedback?.reply?.name,
                    replyAuthorAvatarUrl = participant.feedback?.reply?.avatarUrl,
                    disputeButtonViewModel = DisputeButtonViewModel.fromDataModel(trade, dispute),
                    showDisputeButton = showDisputeButton)
        }
    }
}
