/*
 * View model for the complaint form. init(adId) checks the complaint limits and publishes the load
 * state. onReasonChoosed stores the reason that sendComplaint needs, and validate enables the send
 * button when both text fields are non-blank. One-shot messages such as snack errors and the
 * reason picker are posted wrapped in the aliased Resource type. sendComplaint refuses to send
 * while no reason has been chosen and posts a selection error instead.
 */
package by.zalrezo.complaint.ui

import account.AccountInfo
import androidx.lifecycle.MutableLiveData
import by.zalrezo.complaint.R
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as CancellationConfirm
import interactor.ComplaintLimitsInteractor
import interactor.ComplaintSender
import kotlinx.coroutines.launch
import reasons.ComplaintReason
import resources.ResourcesProvider
import tracking.ComplaintTracker
import validation.EmailValidator

internal class ComplaintVM constructor(
		private val complaintIntector: ComplaintSender,
		private val complaintLimitsInteractor: ComplaintLimitsInteractor,
		private val accountInfo: AccountInfo,
		private val resourcesProvider: ResourcesProvider,
		private val complaintTracker: ComplaintTracker,
		private val emailValidator : EmailValidator
) : BaseViewModel() {

	/**
	 * The screen moves from Loading to either Failed or NameLoaded, which carries the account name
	 * to prefill.
	 */
	sealed class ComplaintState {
		object Loading : ComplaintState()
		class Failed(val error: Throwable) : ComplaintState()
		class NameLoaded(val userName: String?) : ComplaintState()
	}

	val state = MutableLiveData<ComplaintState>()
	val showSuccess = MutableLiveData<Unit>()
	val ticketAlreadyCreatedError = MutableLiveData<Unit>()
	val sendComplaintProgress = MutableLiveData<Boolean>()
	val sendComplaintEnabled = MutableLiveData<Boolean>()

	val selectedReason = MutableLiveData<ComplaintReason>()
	val openReasonSelect = MutableLiveData<CancellationConfirm<ComplaintReason>>()

	val snackError = MutableLiveData<CancellationConfirm<Throwable>>()
	val snackErrorInt = MutableLiveData<CancellationConfirm<Int>>()
	val selectError = MutableLiveData<CancellationConfirm<Int>>()

	/**
	 * The reason is kept here for sending, and selectedReason mirrors it for display.
	 */
	private var reason: ComplaintReason? = null

	private fun clearErrors() {
		// Posting a wrapper with a null value clears any shown reason-selection error.
		selectError.postValue(CancellationConfirm(null))
	}

	fun init(adId: Long) {
		viewModelScope.launch {
			state.postValue(ComplaintState.Loading)
			// On AlreadyCreated only ticketAlreadyCreatedError is posted, and state stays Loading.
			val checkResult = complaintLimitsInteractor.checkLimits(adId)
			if (checkResult is ComplaintLimitsInteractor.LimitsResult.Failure) {
				state.postValue(ComplaintState.Failed(checkResult.error))
			} else if (checkResult == ComplaintLimitsInteractor.LimitsResult.Allowed) {
				state.postValue(ComplaintState.NameLoaded(accountInfo.name))
			} else if (checkResult == ComplaintLimitsInteractor.LimitsResult.AlreadyCreated) {
				ticketAlreadyCreatedError.postValue(Unit)
			}
		}
	}

	fun onReasonChoosed(newReason: ComplaintReason) {
		reason = newReason
		selectedReason.postValue(newReason)
	}

	fun onReasonSelectClick() {
		// The current reason, or null if none is chosen, is passed so the picker can preselect it.
		openReasonSelect.postValue(CancellationConfirm(reason))
	}

	fun sendComplaint(adId: Long, adLink: String, userName: String, description: String) {
		viewModelScope.launch {
			clearErrors()
			// The local copy allows a smart cast and keeps the value fixed across the suspending
			// send.
			val reason = reason
			if (reason == null) {
				selectError.postValue(CancellationConfirm(R.string.complaint_reason_not_selected))
				return@launch
			}
			sendComplaintProgress.postValue(true)
			// The email falls back to an empty string when the account has none. The reason is
			// sent as its localized title text.
			val result = complaintIntector.send(
					userEmail = accountInfo.email.orEmpty(),
					userName = userName,
					description = description,
					adId = adId,
					adLink = adLink,
					reason = resourcesProvider.getString(reason.titleRes())
			)
			// Progress is turned off before the result is examined, so it ends for every outcome.
			sendComplaintProgress.postValue(false)
			if (result is ComplaintSender.SendResult.Failure) {
				snackError.postValue(CancellationConfirm(result.error))
			} else if (result == ComplaintSender.SendResult.Duplicate) {
				complaintTracker.onDuplicate()
				snackErrorInt.postValue(CancellationConfirm(R.string.complaint_duplicate))
			} else if (result == ComplaintSender.SendResult.Success) {
				showSuccess.postValue(Unit)
			}
		}
	}

	fun validate(userName: String, description: String) {
		clearErrors()
		// The value is set directly, so this must run on the main thread. For example, a name of
		// "Ann" with a blank description gives false.
		sendComplaintEnabled.value =
				userName.isNotBlank() && description.isNotBlank()
	}
}
