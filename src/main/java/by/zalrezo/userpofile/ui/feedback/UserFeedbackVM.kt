/*
 * Loads a user's feedback from FeedbackRepository in viewModelScope and exposes the outcome as
 * State through LiveData: Progress while loading, then Data, Placeholder for an empty list, or
 * Error.
 */
package by.zalrezo.userpofile.ui.feedback

import androidx.lifecycle.MutableLiveData
import by.zalrezo.re.core.arch.BaseViewModel
import by.zalrezo.re.core.utils.fold
import by.zalrezo.userpofile.data.FeedbackRepository
import by.zalrezo.userpofile.ui.feedback.data.Item
import javax.inject.Inject
import kotlinx.coroutines.launch

class UserFeedbackVM @Inject constructor(private val feedbackRepository: FeedbackRepository) : BaseViewModel() {

    /**
     * Stays 0 until setUp; retry reuses the stored id.
     */
    private var userId: Long = 0

    val state: MutableLiveData<State> = MutableLiveData()

    fun setUp(userId: Long) {
        this.userId = userId
        loadFeedbacks()
    }

    fun retry() {
        loadFeedbacks()
    }

    private fun loadFeedbacks() {
        viewModelScope.launch {
            // postValue hands values to the main thread, so if the result is posted before
            // Progress is delivered, only the later value reaches observers.
            state.postValue(State.Progress)
            val feedbackResult = feedbackRepository.getFeedbacks(userId)
            // The first branch sorts the loaded list into Placeholder or Data, the second posts
            // Error.
            feedbackResult.fold(
                { feedbacks ->
                    if(feedbacks.isEmpty())
                        state.postValue(State.Placeholder)
                    else
                        state.postValue(State.Data(feedbacks))
                },
                { state.postValue(State.Error) }
            )
        }
    }

    sealed class State {
        object Progress : State()
        object Error : State()
        object Placeholder : State()
        data class Data(val feedbacks: List<Item.Feedback>) : State()
    }
}
