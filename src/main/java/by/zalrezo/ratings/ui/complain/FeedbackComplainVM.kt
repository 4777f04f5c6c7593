package by.zalrezo.ratings.ui.complain

import analytics.AnalyticsTracker
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.feedbacks.backend.model.complainreasons.ComplainReasonResponse
import by.zalrezo.feedbacks.data.FeedbackComplainRepository
import by.zalrezo.feedbacks.data.FeedbackComplainRepository.ComplainResult
import complaint.ComplainReasonData
import complaint.TextReviewConfig
import complaints.ComplaintAnalytics
import feedback.complain.FeedbackComplainState
import feedback.complain.FeedbackEvent
import feedback.complain.ScreenEffect
import feedback.complain.reset
import feedback.complain.selectReason
import feedback.complain.showAlreadyComplainedDialog
import feedback.complain.showLimitReachedDialog
import feedback.complain.showProgress
import feedback.complain.withError
import feedback.complain.withReasons
import feedback.complain.withReviewText
import feedback.complain.withSnackError
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Complaint about one feedback: loads the complaint reasons, lets the user pick one (with its text
 * when the reason asks for it) and sends the complaint.
 */
class FeedbackComplainVM(
    private val repository: FeedbackComplainRepository,
    private val analytics: ComplaintAnalytics,
    private val tracker: AnalyticsTracker
) : BaseViewModel() {

    private val effectChannel = Channel<ScreenEffect>()
    val screenEffects: Flow<ScreenEffect> = effectChannel.receiveAsFlow()

    private val stateFlow = MutableStateFlow(FeedbackComplainState())
    val state: StateFlow<FeedbackComplainState>
        get() = stateFlow

    private var feedbackId: String? = null

    /**
     * The activity calls this on every onCreate: the reasons are loaded only for a new feedback.
     * The user id is not needed by the complaint calls.
     */
    fun initialize(userId: String, feedbackId: String) {
        if (this.feedbackId == feedbackId) return
        this.feedbackId = feedbackId
        loadReasons()
    }

    fun onAction(event: FeedbackEvent) {
        when (event) {
            is FeedbackEvent.ReasonSelected -> stateFlow.update { it.selectReason(event.data) }
            is FeedbackEvent.MessageEvent -> stateFlow.update { it.withReviewText(event.value) }
            FeedbackEvent.Retry -> loadReasons()
            FeedbackEvent.HideSnackBarError -> stateFlow.update { it.reset() }
            FeedbackEvent.Complain -> complain()
            FeedbackEvent.OnErrorDialogClosed -> closeDialog()
            // The positive button of the "already complained" dialog: no page address for it is
            // given in the code (ScreenEffect.OpenWebView needs one), so it only closes as well.
            FeedbackEvent.OnPositiveDialogButtonClick -> closeDialog()
        }
    }

    private fun loadReasons() {
        val id = feedbackId ?: return
        stateFlow.update { it.showProgress() }
        viewModelScope.launch {
            when (val result = repository.getComplainReasons(id)) {
                is ComplainResult.Reasons -> stateFlow.update { it.withReasons(result.value.map(::toReason)) }
                ComplainResult.LimitReached -> stateFlow.update { it.showLimitReachedDialog() }
                ComplainResult.AlreadyComplainedError -> stateFlow.update { it.showAlreadyComplainedDialog() }
                is ComplainResult.Failure -> stateFlow.update { it.withError(result.error) }
                // getComplainReasons never yields Success.
                ComplainResult.Success -> stateFlow.update { it.withReasons(emptyList()) }
            }
        }
    }

    private fun complain() {
        val id = feedbackId ?: return
        val reason = stateFlow.value.reasons?.firstOrNull { it.isSelected } ?: return
        stateFlow.update { it.showProgress() }
        viewModelScope.launch {
            val text = if (reason.textReviewData != null) reason.textReview else ""
            when (val result = repository.complain(id, reason.id, text)) {
                ComplainResult.Success -> {
                    analytics.trackComplaintSent(tracker)
                    effectChannel.send(ScreenEffect.FinishWithSuccess)
                }
                ComplainResult.LimitReached -> stateFlow.update { it.showLimitReachedDialog() }
                ComplainResult.AlreadyComplainedError -> stateFlow.update { it.showAlreadyComplainedDialog() }
                is ComplainResult.Failure -> stateFlow.update { it.withSnackError(result.error) }
                // complain never yields Reasons.
                is ComplainResult.Reasons -> stateFlow.update { it.copy(isInProgress = false) }
            }
        }
    }

    /**
     * Both dialogs end the complaint (limit reached, already complained): the dialog is cleared and
     * the screen closes.
     */
    private fun closeDialog() {
        stateFlow.update { it.copy(dialog = null) }
        viewModelScope.launch { effectChannel.send(ScreenEffect.Finish) }
    }

    private fun toReason(response: ComplainReasonResponse): ComplainReasonData =
        ComplainReasonData(
            id = response.id,
            title = response.title,
            isSelected = false,
            textReviewData = response.textReview?.let {
                TextReviewConfig(
                    minLength = it.minLength,
                    maxLength = it.maxLength,
                    placeholder = it.placeholder,
                    hint = it.hint
                )
            }
        )
}
