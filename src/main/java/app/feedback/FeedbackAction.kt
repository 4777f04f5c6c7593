/*
 * Defines the closed set of feedback actions as one sealed hierarchy under ViewAction, so a `when`
 * over FeedbackAction can cover every case without an else branch. Cases with no payload are data
 * objects: each is a single shared instance with a readable toString. The other cases are data
 * classes, so two actions holding equal fields compare equal.
 */
package app.feedback

import by.zalrezo.mediator.api.RatingsFeatureApi
import feedback.FeedbacksListingData
import feedback.FeedbacksListingFilterData
import feedback.FeedbacksListingPhotosData
import feedback.FeedbacksListingTab
import mvi.ViewAction

sealed class FeedbackAction : ViewAction() {

    /**
     * Only userId, widgetType and isServices are required; adId, source and shopwUserType may be
     * null.
     */
    data class Init(
        val userId: String,
        val adId: Long?,
        val widgetType: RatingsFeatureApi.RatingsTab,
        val source: RatingsFeatureApi.ListingSource?,
        val shopwUserType: String?,
        val isServices: Boolean,
        ) : FeedbackAction()

    data object Load : FeedbackAction()

    data class User(
        val userId: String,
    ) : FeedbackAction()

    /**
     * index is a plain Int and is not range-checked against the data it comes with.
     */
    data class PhotoClick(
        val data: FeedbacksListingData,
        val index: Int,
    ) : FeedbackAction()

    data object TryPaginate : FeedbackAction()

    data class Reply(
        val reply: String,
        val feedbacksListingData: FeedbacksListingData,
    ) : FeedbackAction()

    data class SelectTab(
        val tab: FeedbacksListingTab,
    ) : FeedbackAction()


    data class SelectFilter(
        val filter: FeedbacksListingFilterData,
    ) : FeedbackAction()

    data class DeleteReply(
        val feedbacksListingData: FeedbacksListingData,
    ) : FeedbackAction()


    data object TryPaginatePhotos : FeedbackAction()

    data class FeedbackPhotoClick(
        val feedbacksListingPhotosData: FeedbacksListingPhotosData,
        val index: Int,
    ) : FeedbackAction()

    data object ReplySuccess : FeedbackAction()

    data class Complaint(val feedbackId: String) : FeedbackAction()

    data class EditFeedback(val feedbackId: String) : FeedbackAction()

    data object EditFeedbackFinishedSuccess : FeedbackAction()

    data object SuccessComplaint : FeedbackAction()
}
