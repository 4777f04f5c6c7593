/*
 * Fetches the first page of a user's feedback on the IO dispatcher and maps each entry to a
 * display item, returning the outcome as a ResultState.
 */
package by.zalrezo.userpofile.data

import by.zalrezo.re.core.formatter.TimeFormatter
import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.ResultState
import by.zalrezo.feedbacks.FeedbacksApi
import by.zalrezo.userpofile.ui.feedback.data.Item

class FeedbackRepository(
    private val feedbacksApi: FeedbacksApi,
    private val dispatchers: DispatchersProvider
) {

  /**
   * getOrThrow turns an API failure into an exception inside the result block; a missing or
   * non-numeric score gives a null rating, a missing sender gives a null name, and the creation
   * time is cut to its date before formatting.
   */
  suspend fun getFeedbacks(userId: Long): ResultState<List<Item.Feedback>> {
    return result(dispatchers.io) {
      // The account's feedback list (v5/accounts/{id}/feedbacks), first page at the ratings listing's page size.
      feedbacksApi.feedbacks(userId.toString(), 0, PAGE_SIZE, emptyMap()).getOrThrow().feedbacks.map { feedback ->
        Item.Feedback(
            rating = feedback.score?.toFloatOrNull(),
            name = feedback.senderInfo?.name,
            createdAt = TimeFormatter.formatDayMonthYear(feedback.createdAt?.toLocalDate()?.toString())
        )
      }
    }
  }

  private companion object {
    const val PAGE_SIZE = 20
  }
}
