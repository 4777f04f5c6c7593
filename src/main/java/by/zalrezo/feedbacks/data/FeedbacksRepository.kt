/*
 * Puts suspend calls returning Result in front of two APIs: a feedbacks query API and a feedback
 * command API. The four listing getters pass paging offset and limit and the filter map straight
 * through to the query API. The reply and delete commands reduce the command response to a single
 * id string and relay API failures with their original exception.
 */
package by.zalrezo.feedbacks.data

import by.zalrezo.feedbacks.FeedbacksApi
import by.zalrezo.feedbacks.backend.FeedbackCommandApi
import by.zalrezo.ratings.backend.entities.ReplyFeedback
import by.zalrezo.feedbacks.entities.FeedbacksResponse

class FeedbacksRepository(
    private val api: FeedbacksApi,
    private val feedbackCommandApi: FeedbackCommandApi
) {

    suspend fun getListingFeedbacks(accountId: String, offset: Int, limit: Int, filters: Map<String, Any>): Result<FeedbacksResponse> = api.feedbacks(accountId, offset, limit, filters)

    suspend fun getReceivedFeedbacks(offset: Int, limit: Int, filters: Map<String, Any>): Result<FeedbacksResponse> = api.receivedFeedbacks(offset, limit, filters)

    suspend fun getReceivedFeedbacksByAdId(adId: Long, offset: Int, limit: Int, filters: Map<String, Any>): Result<FeedbacksResponse> = api.adFeedbacks(adId, offset, limit, filters)

    suspend fun getRequestedFeedbacks(offset: Int, limit: Int, filters: Map<String, Any>): Result<FeedbacksResponse> = api.requestedFeedbacks(offset, limit, filters)

    /**
     * On success the result is the feedbackId field of the command response, not the reply text
     * that was sent.
     */
    suspend fun replyFeedback(feedbackId: String, textReview: String) : Result<String> {
        val inspectionCommandResponse = feedbackCommandApi.replyNew(feedbackId, ReplyFeedback(textReview))
        if (!inspectionCommandResponse.isSuccess) {
            return Result.failure(inspectionCommandResponse.exceptionOrNull()!!)
        }
        // Errors thrown while unwrapping the response become a failed Result and do not reach the
        // caller as exceptions.
        try {
            val replyId = inspectionCommandResponse.getOrThrow().feedbackId
            return Result.success(replyId)
        } catch (exception: Throwable) {
            return Result.failure(exception)
        }
    }

    /**
     * The id returned is the replyId read from the delete response, not the argument passed in.
     */
    suspend fun deleteFeedback(replyId: String) : Result<String> {
        val deleteReplyResponse = feedbackCommandApi.deleteReply(replyId)
        if (!deleteReplyResponse.isSuccess) {
            return Result.failure(deleteReplyResponse.exceptionOrNull()!!)
        }
        try {
            val deletedReplyId = deleteReplyResponse.getOrThrow().replyId
            return Result.success(deletedReplyId)
        } catch (exception: Throwable) {
            return Result.failure(exception)
        }
    }
}
