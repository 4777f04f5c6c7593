/*
 * Loads feedback forms and submits or edits feedback through two backend APIs, turning each call's
 * result into one FeedbackInputState for the caller. Every public method runs its API call on the
 * IO dispatcher and then follows the same path. A ZalrezoBackendException failure goes straight to
 * that endpoint's error-code handling. A non-null value is mapped by FeedbackInputMapper or turned
 * into a success state. Any other outcome is wrapped in a new ZalrezoBackendException. Codes the
 * handling does not recognise fall back to FeedbackInputState.Error. The class keeps no mutable
 * state between calls, so the methods need no particular call order.
 */
package by.zalrezo.feedbacks.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.feedbacks.backend.FeedbackCommandApi
import by.zalrezo.feedbacks.backend.FeedbackInputIxleViaApi
import by.zalrezo.feedbacks.backend.model.submitfeedback.SubmitFeedback
import by.zalrezo.feedbacks.data.model.FeedbackInputMode
import by.zalrezo.feedbacks.entities.FeedbackSegmentType
import feedback2.FeedbackInput
import feedbackinput.FeedbackInputMapper
import kotlinx.coroutines.withContext

class FeedbackInputRepository(
    private val feedbackInputIxleViaApi: FeedbackInputIxleViaApi,
    private val feedbackCommandApi: FeedbackCommandApi,
    private val feedbackInputDataFormatter: FeedbackInputMapper,
    private val dispatchersProvider: DispatcherProvider,
) {

    suspend fun getFeedbackInput(
        adId: Long,
        userId: String,
        feedbackInputMode: FeedbackInputMode
    ): FeedbackInputState {
        // The network call runs on the IO dispatcher, and mapping and error handling run back on the
        // caller's context.
        val apiResponse = withContext(dispatchersProvider.io) {
            when (feedbackInputMode) {
                // Only REQUEST_REVIEW calls requestReview; every other mode, including any added
                // later, calls ixleVia.
                FeedbackInputMode.REQUEST_REVIEW -> feedbackInputIxleViaApi.requestReview(adId, userId)
                else -> feedbackInputIxleViaApi.ixleVia(adId, userId)
            }
        }

        // The elvis chain has three outcomes. If the failure is a ZalrezoBackendException, the
        // cast succeeds and control skips to the final return. Otherwise, the return evaluates
        // everything after it. A non-null value becomes Loaded. A failure with some other
        // exception, such as an IOException, is wrapped with that exception as cause. A success
        // whose value is null is wrapped with a NullPointerException as cause. In both wrapped
        // cases the wrapper's own code is checked.
        val zalrezoBackendException = apiResponse.exceptionOrNull() as? ZalrezoBackendException
            ?: return apiResponse.getOrNull()?.run {
                // Inside run, this is the non-null response, so the mapper never receives null.
                FeedbackInputState.Loaded(feedbackInputDataFormatter.mapIxleVia(this))
            } ?: run {
                val exception = ZalrezoBackendException(
                    cause = apiResponse.exceptionOrNull() ?: NullPointerException()
                )
                manageIxleViaErrorCode(exception) ?: FeedbackInputState.Error(exception)
            }

        // Reached only when the call failed with a ZalrezoBackendException, whose backend code
        // decides between a specific state and Error.
        return manageIxleViaErrorCode(zalrezoBackendException) ?: FeedbackInputState.Error(zalrezoBackendException)
    }

    /**
     * Uses the template endpoint. Its errors go through manageErrorCode, which keeps feedbackId in
     * the returned state so the caller can still refer to the feedback.
     */
    suspend fun getFeedbackInputById(feedbackId: String): FeedbackInputState {
        val apiResponse = withContext(dispatchersProvider.io) {
            feedbackCommandApi.template(feedbackId)
        }

        val zalrezoBackendException = apiResponse.exceptionOrNull() as? ZalrezoBackendException
            ?: return apiResponse.getOrNull()?.run {
                FeedbackInputState.Loaded(feedbackInputDataFormatter.mapFeedbackInput(feedbackId, this))
            } ?: run {
                val exception = ZalrezoBackendException(
                    cause = apiResponse.exceptionOrNull() ?: NullPointerException()
                )
                manageErrorCode(exception, feedbackId) ?: FeedbackInputState.Error(exception)
            }

        return manageErrorCode(zalrezoBackendException, feedbackId) ?: FeedbackInputState.Error(zalrezoBackendException)
    }

    /**
     * Only EDIT_ERROR_TOO_LATE gets its own state here. Every other code becomes Error, including
     * codes that manageErrorCode would map for the template endpoint, such as FEEDBACKS_DISABLED.
     */
    suspend fun getFeedbackUpdate(feedbackId: String): FeedbackInputState {
        val apiResponse = withContext(dispatchersProvider.io) {
            feedbackCommandApi.updateTemplate(feedbackId)
        }

        val zalrezoBackendException = apiResponse.exceptionOrNull() as? ZalrezoBackendException
            ?: return apiResponse.getOrNull()?.run {
                FeedbackInputState.Loaded(feedbackInputDataFormatter.mapFeedbackInputUpdate(feedbackId, this))
            } ?: run {
                val exception = ZalrezoBackendException(
                    cause = apiResponse.exceptionOrNull() ?: NullPointerException()
                )
                if (exception.code == FeedbackConstants.EDIT_ERROR_TOO_LATE) FeedbackInputState.PublishedError
                else FeedbackInputState.Error(exception)
            }

        return if (zalrezoBackendException.code == FeedbackConstants.EDIT_ERROR_TOO_LATE) FeedbackInputState.PublishedError
        else FeedbackInputState.Error(zalrezoBackendException)
    }

    /**
     * The API takes adId as a string, while the mapper gets the original Long together with userId
     * to build the first-rating template.
     */
    suspend fun sendFeedbackFirst(adId: Long, userId: String): FeedbackInputState {
        val apiResponse = withContext(dispatchersProvider.io) {
            feedbackCommandApi.sendFeedbackFirst(adId.toString(), userId)
        }
        val zalrezoBackendException = apiResponse.exceptionOrNull() as? ZalrezoBackendException
            ?: return apiResponse.getOrNull()?.run {
                FeedbackInputState.Loaded(feedbackInputDataFormatter.mapBuyerRateFirstTemplate(this, adId, userId))
            } ?: run {
                val exception = ZalrezoBackendException(
                    cause = apiResponse.exceptionOrNull() ?: NullPointerException()
                )
                manageSendFirstErrorCode(exception) ?: FeedbackInputState.Error(exception)
            }

        return manageSendFirstErrorCode(zalrezoBackendException) ?: FeedbackInputState.Error(zalrezoBackendException)
    }

    /**
     * Success carries request.segmentType from the caller's request, so the response value only
     * has to be non-null. A null value is treated as an Error with a NullPointerException cause.
     */
    suspend fun submitFeedback(request: SubmitFeedback): FeedbackInputState {
        val apiResponse = withContext(dispatchersProvider.io) {
            feedbackCommandApi.submit(request)
        }

        val zalrezoBackendException = apiResponse.exceptionOrNull() as? ZalrezoBackendException
            ?: return apiResponse.getOrNull()?.run {
                FeedbackInputState.Success(request.segmentType)
            } ?: run {
                val exception = ZalrezoBackendException(
                    cause = apiResponse.exceptionOrNull() ?: NullPointerException()
                )
                FeedbackInputState.Error(exception)
            }

        return FeedbackInputState.Error(zalrezoBackendException)
    }

    /**
     * Mirrors getFeedbackUpdate, but the too-late edit code maps to PublishedErrorPopup instead of
     * PublishedError. This lets the caller tell a failed save apart from a form that could not be
     * opened.
     */
    suspend fun updateFeedback(feedbackId: String, data: SubmitFeedback): FeedbackInputState {
        val apiResponse = withContext(dispatchersProvider.io) {
            feedbackCommandApi.update(feedbackId, data)
        }

        val zalrezoBackendException = apiResponse.exceptionOrNull() as? ZalrezoBackendException
            ?: return apiResponse.getOrNull()?.run {
                FeedbackInputState.EditSuccess
            } ?: run {
                val exception = ZalrezoBackendException(
                    cause = apiResponse.exceptionOrNull() ?: NullPointerException()
                )
                if (exception.code == FeedbackConstants.EDIT_ERROR_TOO_LATE) FeedbackInputState.PublishedErrorPopup
                else FeedbackInputState.Error(exception)
            }

        return if (zalrezoBackendException.code == FeedbackConstants.EDIT_ERROR_TOO_LATE) FeedbackInputState.PublishedErrorPopup
        else FeedbackInputState.Error(zalrezoBackendException)
    }

    // Error codes of the pick-buyer and request-review endpoints
    private fun manageIxleViaErrorCode(exception: ZalrezoBackendException): FeedbackInputState? =
        when (exception.code) {
            // Both codes lead to the same Unavailable state. The feedbackId is null because these
            // endpoints are called with an ad and user id only.
            FeedbackConstants.INVALID_FEEDBACK_ACTION, FeedbackConstants.BUYER_PUBLIC_FEEDBACKS_DISABLED ->
                FeedbackInputState.Unavailable(null)
            FeedbackConstants.NO_FEEDBACK_RESPONSE ->
                FeedbackInputState.Blocked(null)

            else -> null
        }

    // Error codes of the feedback template endpoint
    private fun manageErrorCode(exception: ZalrezoBackendException, feedbackId: String? = null): FeedbackInputState? =
        when (exception.code) {
            // Each template code maps to its own state, and feedbackId is passed through. Both
            // callers supply it, so the null default is not used by the code here.
            FeedbackConstants.FEEDBACKS_DISABLED ->
                FeedbackInputState.Blocked(feedbackId)
            FeedbackConstants.FEEDBACKS_AD_DISABLED ->
                FeedbackInputState.Unavailable(feedbackId)
            FeedbackConstants.ALREADY_HAS_FEEDBACK ->
                FeedbackInputState.Unauthorized(feedbackId)

            else -> null
        }

    // Error codes of the first-feedback endpoint
    private fun manageSendFirstErrorCode(exception: ZalrezoBackendException): FeedbackInputState? =
        when (exception.code) {
            // Only these two codes are recognised. Any other code, including EDIT_ERROR_TOO_LATE,
            // returns null and the caller falls back to Error.
            FeedbackConstants.FEEDBACKS_AD_DISABLED ->
                FeedbackInputState.Unavailable(null)
            FeedbackConstants.FEEDBACK_AD_NOT_FOUND ->
                FeedbackInputState.NotFound(null)

            else -> null
        }

    /**
     * The companion object is named FeedbackConstants, so the code refers to it by that name. Each
     * constant is compared with exception.code as an exact string.
     */
    companion object FeedbackConstants {
        internal const val FEEDBACKS_DISABLED = "FCM0001"
        internal const val FEEDBACKS_AD_DISABLED = "FCM0002"
        internal const val EDIT_ERROR_TOO_LATE = "FCM0013"
        internal const val ALREADY_HAS_FEEDBACK = "FCM0008"
        internal const val FEEDBACK_AD_NOT_FOUND = "FCM0014"

        internal const val INVALID_FEEDBACK_ACTION = "MADS0510"
        internal const val NO_FEEDBACK_RESPONSE = "MADS0511"
        internal const val BUYER_PUBLIC_FEEDBACKS_DISABLED = "MADS0512"
    }

    /**
     * Loaded, Error and the id-carrying states are plain classes, so two instances are equal only
     * if they are the same object. Success compares by segment type. EditSuccess, PublishedError
     * and PublishedErrorPopup are singletons.
     */
    sealed class FeedbackInputState {
        class Loaded(val feedbackInputResponseData: FeedbackInput) : FeedbackInputState()
        data class Success(val feedbackSegmentType: FeedbackSegmentType) : FeedbackInputState()
        data object EditSuccess : FeedbackInputState()
        class Error(val error: Throwable) : FeedbackInputState()
        class Unavailable(val feedbackId: String? = null) : FeedbackInputState()
        class NotFound(val feedbackId: String? = null) : FeedbackInputState()
        class Unauthorized(val feedbackId: String? = null) : FeedbackInputState()
        class Blocked(val feedbackId: String? = null) : FeedbackInputState()
        data object PublishedError : FeedbackInputState()
        data object PublishedErrorPopup : FeedbackInputState()
    }
}
