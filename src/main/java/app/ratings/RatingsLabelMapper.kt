/*
 * Maps feedback segment types to display strings for ratings. It gives a role label for the
 * author, and a status label with an optional outcome flag. Both methods read strings through the
 * injected StringProvider, and a null segment type takes the same path as any unlisted type.
 */
package app.ratings

import app.resources.StringProvider
import by.zalrezo.feedbacks.entities.FeedbackSegmentType
import by.zalrezo.resources.R
import feedback2.FeedbackRatingStatus
import feedback3.FeedbackSegmentProvider

class RatingsLabelMapper(private val resourcesProvider: StringProvider): FeedbackSegmentProvider {

    /**
     * The two booking types pick the booking roles, and every other type picks the deal roles. For
     * example, a seller with BOOKING_CANCELLED gives ratings_role_lord, and a buyer with
     * DEAL_FAILED gives ratings_role_buyer.
     */
    override fun describeSegment(isSeller: Boolean, segmentType: FeedbackSegmentType?): String =
        resourcesProvider.getString(
            if (isSeller) {
                when (segmentType) {
                    FeedbackSegmentType.BOOKING_ARCHIVED, FeedbackSegmentType.BOOKING_CANCELLED -> R.string.ratings_role_lord
                    else -> R.string.ratings_role_seller
                }
            } else {
                when (segmentType) {
                    FeedbackSegmentType.BOOKING_ARCHIVED, FeedbackSegmentType.BOOKING_CANCELLED -> R.string.ratings_role_guest
                    else -> R.string.ratings_role_buyer
                }
            }
        )

    override fun resolveSegmentSource(segmentType: FeedbackSegmentType?): FeedbackRatingStatus {
        // Each type pairs a label resource with an outcome flag. The flag is true only for
        // BOOKING_ARCHIVED, false only for BOOKING_CANCELLED, and null for the rest. -1 marks the
        // unmatched case.
        val mapped: Pair<Int, Boolean?> = when (segmentType) {
            FeedbackSegmentType.BOOKING_ARCHIVED -> (R.string.ratings_booking_status_happen to true)
            FeedbackSegmentType.BOOKING_CANCELLED -> (R.string.ratings_booking_status_canceled to false)
            FeedbackSegmentType.DEAL_FAILED -> (R.string.ratings_booking_status_deal_failed to null)
            FeedbackSegmentType.SELLER_NOT_RESPOND -> (R.string.ratings_booking_status_not_respond to null)
            FeedbackSegmentType.CLASSIFIED_BUYER -> (R.string.ratings_status_deal_success to null)
            else -> (-1 to null)
        }

        val (stringResId, status) = mapped

        // Unknown segment types have no label and yield an empty status
        return resourcesProvider.takeIf { stringResId > 0 }?.run {
            FeedbackRatingStatus(getString(stringResId), status)
        } ?: FeedbackRatingStatus()
    }
}
