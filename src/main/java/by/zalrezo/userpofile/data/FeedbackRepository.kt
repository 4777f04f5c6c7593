package by.zalrezo.userpofile.data

import by.zalrezo.re.core.formatter.TimeFormatter
import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.ResultState
import by.zalrezo.userinfo.backend.UserInfoRepository
import by.zalrezo.userpofile.ui.feedback.data.Item

class FeedbackRepository(
    private val userInfoRepository: UserInfoRepository,
    private val dispatchers: DispatchersProvider
) {

  /**
   * Maps the user's feedback list into display items, with dates formatted as day, month and year;
   * failures come back inside the ResultState.
   */
  suspend fun getFeedbacks(userId: Long): ResultState<List<Item.Feedback>> {
    // Runs the backend call on the IO dispatcher so callers may invoke it from the main thread.
    return result(dispatchers.io) {
      userInfoRepository.getUserFeedback(userId).feedbacks.map { feedback ->
        Item.Feedback(
            rating = feedback.rating,
            name = feedback.name,
            date = TimeFormatter.formatDayMonthYear(feedback.date)
        )
      }
    }
  }
}
