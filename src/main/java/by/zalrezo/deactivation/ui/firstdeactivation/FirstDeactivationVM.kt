/*
 * Holds the review screen's state. enableReviewButton is true only for non-blank text. review
 * sends the text through the repository inside viewModelScope and posts LoadingState, then
 * SuccessState or ErrorState depending on how the result folds.
 */
package by.zalrezo.deactivation.ui.firstdeactivation

import androidx.lifecycle.MutableLiveData

import by.zalrezo.core.android.arch.BaseViewModel

import by.zalrezo.re.core.utils.fold

import kotlinx.coroutines.launch

import by.zalrezo.deactivation.data.FirstDeactivationRepository

class FirstDeactivationVM(
    private val firstDeactivationRepository: FirstDeactivationRepository,
) : BaseViewModel() {
    val state = MutableLiveData<ViewState>()
    val enableReviewButton = MutableLiveData<Boolean>()

    init {
        // Starts false, so the button stays disabled until the first non-blank edit.
        enableReviewButton.value = false
    }

    fun onReviewChanged(review: String) {
        enableReviewButton.value = review.isNotBlank()
    }

    fun review(review: String) {
        // Each call launches its own send, so repeated taps submit repeatedly. postValue keeps
        // only the latest pending value, so a quick result can hide LoadingState.
        viewModelScope.launch {
            state.postValue(ViewState.LoadingState)
            val reviewSubmissionResult = firstDeactivationRepository.sendFeedback(review)
            reviewSubmissionResult.fold({
                state.postValue(ViewState.SuccessState)
            }, {
                state.postValue(ViewState.ErrorState(it))
            })
        }
    }

    sealed class ViewState {
        object SuccessState : ViewState()

        object LoadingState : ViewState()

        class ErrorState(
            val error: Throwable,
        ) : ViewState()
    }
}
