/*
 * Builds the display state for one pending-feedback row from flags about a trade participant: a
 * display name with an anonymous fallback, the days left before expiry, whether the leave-review
 * button shows, and which message (if any) to show. fromDataModel maps a Trade and two
 * Participants into the constructor, treating null feedback flags as false and deriving tradeOpen
 * as the inverse of tradeExpired. Properties initialize top to bottom, so daysLeft must stay
 * declared above message, or the message would read an unset zero.
 */
package com.fenlelia.trust.feedback.output.privatelisting

import android.content.Context
import com.fenlelia.trust.common.core.util.trustDaysUntil
import com.fenlelia.trust.feedback.R
import com.fenlelia.trust.feedback.output.shared.model.Participant
import com.fenlelia.trust.feedback.output.shared.viewmodel.FeedbackListItem
import java.util.Date

class FeedbackPendingViewModel(
    val context: Context,
    val userId: String? = null,
    name: String? = null,
    val tradeToken: String? = null,
    expiryDate: Date? = null,
    val currentUser: Boolean = false,
    val leftReview: Boolean = false,
    val opposingUserLeftReview: Boolean = false,
    val tradeOpen: Boolean = false
) : FeedbackListItem() {

    val nameFormatted = name ?: context.getString(R.string.trust_anonymous_user)

    // Days from now until the expiry date; zero when there is no expiry or none are left
    private val daysLeft = expiryDate?.let { Date().trustDaysUntil(it) }?.let { days -> if (days > 0) days else 0 } ?: 0
    /**
     * The current user's own review gates their button, while for another participant it is
     * opposingUserLeftReview that counts; e.g. currentUser=false, tradeOpen=true,
     * opposingUserLeftReview=false shows it.
     */
    val leaveReviewButtonVisible = tradeOpen && ((currentUser && !leftReview) || (!currentUser && !opposingUserLeftReview))
    /**
     * The first matching branch wins, and unlisted combinations yield null; e.g. currentUser=true
     * with leftReview=true matches nothing, so no message is shown.
     */
    val message = when {
        currentUser && !leftReview && tradeOpen -> getTimeLeftToLeaveReviewMessage()
        currentUser && !leftReview && !tradeOpen -> context.getString(R.string.trust_you_left_no_review)
        !currentUser && leftReview && tradeOpen && !opposingUserLeftReview -> context.resources.getString(R.string.trust_user_hidden_review, nameFormatted)
        !currentUser && !leftReview && tradeOpen && opposingUserLeftReview ->
            context.resources.getString(R.string.trust_user_pending_review, nameFormatted)
        !currentUser && !leftReview && tradeOpen && !opposingUserLeftReview -> getTimeLeftToLeaveReviewMessage()
        !currentUser && !leftReview && !tradeOpen -> context.getString(R.string.trust_user_left_no_review, nameFormatted)
        else -> null
    }
    /**
     * Only other participants with a known id can be tapped.
     */
    val userClickable = userId != null && !currentUser

    private fun getTimeLeftToLeaveReviewMessage() : String =
        when {
            // Zero covers a missing expiry, an expiry already past and one less than a day away;
            // otherwise the count selects the plural form and fills it, e.g. 3 gives the "3"
            // variant.
            daysLeft == 0 -> context.getString(R.string.trust_leave_review_til_end_of_day)
            else -> context.resources.getQuantityString(R.plurals.trust_time_remaining_to_leave_review, daysLeft, daysLeft)
        }

    companion object {
        /**
         * Callable from Java as a static method; null Participant flags become false.
         */
        @JvmStatic
        fun fromDataModel(context: Context,
                          trade: Trade,
                          tradeExpired: Boolean,
                          user: Participant,
                          opposingUser: Participant) : FeedbackPendingViewModel =
            FeedbackPendingViewModel(
                context,
                user.localId,
                user.name,
                trade.tradeToken, trade.expiryDate,
                user.currentUser == true,
                user.hasGivenFeedback == true,
                opposingUser.hasGivenFeedback == true,
                !tradeExpired)
    }
}
