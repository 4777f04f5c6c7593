/*
 * Holds the complaint form state in one MutableStateFlow that callers see only as a read-only
 * StateFlow. State changes go through copy or the ComplainState helper functions. init checks the
 * ad's complaint limits and moves the state to an error, to ready with the account name and
 * booking flag, or to an already-sent dialog. sendComplain validates the form, marks it as
 * sending, calls the repository and maps each result to a snackbar error or the success dialog.
 * Both coroutines run in viewModelScope, so they are cancelled together with the view model.
 */
package by.zalrezo.complaint.ui.complaint

import analytics.AnalyticsTracker
import app.account.AccountInfo
import app.resources.StringProvider
import by.zalrezo.complaint.data.ComplainRepository
import by.zalrezo.complaint.ui.reasons.data.ComplaintReason
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.resources.R
import complaint.ui.ComplainState
import complaint.ui.reset
import complaint.ui.withBookingUser
import complaint.ui.withError
import complaint.ui.withInProgress
import complaint.ui.withSendComplainInProgress
import complaint.ui.withSnackError
import complaint.ui.withSnackErrorInt
import complaint.ui.withSuccessDialog
import complaint.ui.withTicketAlreadySendDialog
import events.ComplaintAlreadyCreatedEvent
import events.ComplaintRateLimitEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

internal class ComplainVM @Inject constructor(
    private val complainRepository: ComplainRepository,
    private val accountInfo: AccountInfo,
    private val resourcesProvider: StringProvider,
    private val tracker: AnalyticsTracker
) : BaseViewModel() {

    private val mutableState = MutableStateFlow(ComplainState())

    val state = mutableState.asStateFlow()

    /**
     * Picking a reason also clears any reason error that is showing.
     */
    fun onReasonSelected(reason: ComplaintReason) {
        mutableState.update {
            it.copy(
                reason = reason,
                reasonError = null
            )
        }
    }

    /**
     * A reason is required only outside the booking flow. With isNotBooking true and reason null
     * the error resource is set; in every other case the error is cleared.
     */
    fun validateReason() {
        val reasonError = if (mutableState.value.isNotBooking && mutableState.value.reason == null) {
            R.string.complaint_unselected_reason_error
        } else {
            null
        }
        mutableState.update { it.copy(reasonError = reasonError) }
    }

    fun sendComplain(adId: Long, adLink: String) {
        viewModelScope.launch {
            // Validation writes reasonError into the state before isSendable reads it.
            validateReason()
            if (!mutableState.value.isSendable()) return@launch
            // The in-progress state is set before the suspending repository call.
            mutableState.update(ComplainState::withSendComplainInProgress)
            // Booking complaints always use the fixed booking subject. Otherwise the reason's
            // title is used, and a null title turns into an empty subject through orEmpty.
            val reasonTitle = if (mutableState.value.isBooking) {
                R.string.complaint_booking
            } else {
                mutableState.value.reason?.title
            }
            when (
                val result = complainRepository.sendComplain(
                    email = accountInfo.email.orEmpty(),
                    userName = mutableState.value.userName.orEmpty(),
                    description = mutableState.value.description,
                    adId = adId,
                    adLink = adLink,
                    subject = reasonTitle?.let(resourcesProvider::getString).orEmpty(),
                    isBooking = mutableState.value.isBooking
                )
            ) {
                is ComplainRepository.SendResult.SendFailure -> mutableState.update {
                    it.withSnackError(result.error)
                }
                // A rate limit is tracked and then shown as a fixed message, not as the
                // repository's error.
                ComplainRepository.SendResult.LimitError -> {
                    tracker.track(ComplaintRateLimitEvent())
                    mutableState.update {
                        it.withSnackErrorInt(R.string.complaint_error_rate_limit)
                    }
                }
                ComplainRepository.SendResult.Success -> mutableState.update(ComplainState::withSuccessDialog)
            }
        }
    }

    fun init(adId: Long, isBooking: Boolean) {
        viewModelScope.launch {
            // The loading state covers the suspended checkLimits call, both at startup and on
            // Retry.
            mutableState.update(ComplainState::withInProgress)
            when (val result = complainRepository.checkLimits(adId)) {
                is ComplainRepository.CheckLimitResult.CheckLimitFailure -> mutableState.update {
                    it.withError(result.error)
                }
                ComplainRepository.CheckLimitResult.Success -> mutableState.update {
                    // The account name and booking flag enter the state only on this success path.
                    it.withBookingUser(accountInfo.name, isBooking)
                }
                ComplainRepository.CheckLimitResult.AlreadyCreated -> {
                    tracker.track(ComplaintAlreadyCreatedEvent())
                    mutableState.update(ComplainState::withTicketAlreadySendDialog)
                }
            }
        }
    }

    fun resetState() {
        // The screen calls this to hide the snackbar.
        mutableState.update(ComplainState::reset)
    }

    fun clearReason() {
        // reasonError is left as it is here; the next send validates the reason again.
        mutableState.update { it.copy(reason = null) }
    }

    fun onDescriptionChanged(description: String) {
        // Editing either text field also clears reasonError, even though the error concerns the
        // reason.
        mutableState.update { it.copy(description = description, reasonError = null) }
    }

    fun onNameChanged(name: String) {
        mutableState.update { it.copy(userName = name, reasonError = null) }
    }
}
