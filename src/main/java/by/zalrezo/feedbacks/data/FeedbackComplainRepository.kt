package by.zalrezo.feedbacks.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.feedbacks.backend.FeedbackComplainApi
import by.zalrezo.feedbacks.backend.model.complainreasons.ComplainReasonResponse
import by.zalrezo.feedbacks.backend.model.complainreasons.ComplainRequest
import kotlinx.coroutines.withContext
import app.result.valueOrNull

/**
 * A repository responsible for managing feedback complaints. It interacts with the FeedbackComplainApi to make API calls related to complaints and uses a DispatcherProvider for controlling coroutine dispatchers.
 *
 * @param api An instance of FeedbackComplainApi for making API calls.
 * @param dispatchersProvider An instance of DispatcherProvider providing suitable dispatchers for coroutine execution.
 */
class FeedbackComplainRepository(
    private val api: FeedbackComplainApi,
    private val dispatchersProvider: DispatcherProvider,
) {

  companion object

  /**
   * Maps a ZalrezoBackendException to a corresponding ComplainResult.
   *
   * @param zalrezoBackendException The exception received from the Zalrezo backend.
   * @return The corresponding ComplainResult for the provided exception.
   */
  private fun mapError(zalrezoBackendException: ZalrezoBackendException): ComplainResult {
    // The backend error codes map to the results the UI tells apart. Any other code becomes a
    // generic Failure that keeps the exception.
    return when (zalrezoBackendException.code) {
      "FCM0004" -> ComplainResult.LimitReached

      "FCM0005" -> ComplainResult.AlreadyComplainedError

      else -> ComplainResult.Failure(zalrezoBackendException)
    }
  }

  /**
   * Sends a complaint with the given feedbackId and reason, and returns the result of the operation.
   *
   * @param feedbackId The ID of the feedback to be complained about.
   * @param id The ID of the reason for the complaint.
   * @param text The text of the complaint.
   * @return The result of the complaint operation as a ComplainResult.
   */
  suspend fun complain(feedbackId: String, id: Int, text: String): ComplainResult =
      withContext(dispatchersProvider.io) {
        // The API call runs on the IO dispatcher. The result is mapped after the context switch.
        api.complain(feedbackId, ComplainRequest(id, text))
      }.let {
        // A backend error maps straight through mapError. Any other outcome is judged by whether a
        // value is present.
        val error = it.exceptionOrNull()
        if (error !is ZalrezoBackendException) {
          val getNull = it.valueOrNull()
          // A missing value, from a non-backend error or an empty success, is wrapped so that it
          // lands in Failure. With no cause, a NullPointerException stands in.
          if (getNull == null) mapError(ZalrezoBackendException(cause = it.exceptionOrNull() ?: NullPointerException()))
          else ComplainResult.Success
        } else mapError(error)
      }

  /**
   * Fetches the list of available complaint reasons.
   *
   * @return The result of fetching the complaint reasons operation as a ComplainResult.
   */
  suspend fun getComplainReasons(feedbackId: String): ComplainResult = withContext(dispatchersProvider.io) {
    // This follows the same flow as complain, but a present response yields its reasons list.
    api.reasons(feedbackId)
  }.let {
    val error = it.exceptionOrNull()
    if (error !is ZalrezoBackendException) {
      val complainReasonsResponse = it.valueOrNull()
      // An absent response is turned into a Failure in the same way as in complain, and never into
      // an empty Reasons.
      if (complainReasonsResponse == null) mapError(ZalrezoBackendException(cause = it.exceptionOrNull() ?: NullPointerException()))
      else ComplainResult.Reasons(complainReasonsResponse.reasons)
    } else mapError(error)
  }

  /**
   * Both repository calls return this one result type. Callers must handle every subclass, since
   * complain never yields Reasons and getComplainReasons never yields Success.
   */
  sealed class ComplainResult {

    /**
     * Represents a successful complaint submission.
     */
    data object Success : ComplainResult()

    /**
     * Represents a complaint submission that has exceeded the allowed submission limit.
     */
    data object LimitReached : ComplainResult()

    /**
     * Represents a complaint submission error indicating that the user has already submitted a complaint for the given feedback.
     */
    data object AlreadyComplainedError : ComplainResult()

    /**
     * Represents a failure during the complaint submission process.
     *
     * @property error The error that caused the failure.
     */
    class Failure(val error: Throwable) : ComplainResult()

    /**
     * Represents a successful retrieval of complaint reasons.
     *
     * @property value A list of ComplainReasonResponse objects containing the available reasons for complaints.
     */
    class Reasons(val value: List<ComplainReasonResponse>) : ComplainResult()
  }
}
