/*
 * Drives the ad deactivation screen. It mirrors the form's state flow into stateLiveData, passes
 * the user's choices to the form, and submits the draft to the repository. Each outcome becomes
 * one of several one-shot LiveData events. setAdData must be called first, because loadForm and
 * the new endpoint read the stored ad id and subject. A feature toggle picks which deactivation
 * path runs.
 */
package by.zalrezo.deactivation.ui.reasons

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.network.exceptions.BackendException
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.deactivation.backend.DeactivationResponse
import by.zalrezo.deactivation.data.DeactivationReason
import by.zalrezo.deactivation.data.DeactivationRepository
import by.zalrezo.deactivation.ui.reasons.data.DeactivationFormUI
import by.zalrezo.deactivation.ui.reasons.data.DeactivationItem
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.resources.R
import deactivationresult.DeactivationSuccess
import result.fold
import kotlinx.coroutines.launch
import app.result.valueOrNull

class DeactivationReasonsVM(
	private val deactivationFormUI: DeactivationFormUI,
	private val deactivationRepository: DeactivationRepository
) : BaseViewModel() {

	/**
	 * These defaults of 0 and an empty string remain until setAdData runs.
	 */
	private var adId = 0L
	/**
	 * Set only by onReasonChoosed and read back through getSelectedReason.
	 */
	private var selectedReason: DeactivationReason? = null
	private var subject = ""

	val errorLiveData = MutableLiveData<Resource<Int>>()
	val stateLiveData = MutableLiveData<ViewState>()
	val rateUsLiveData = MutableLiveData<Resource<Unit>>()
	val successLiveData = MutableLiveData<Resource<DeactivationSuccess>>()
	val feedbackLiveData = MutableLiveData<Resource<Unit>>()
	val closeLiveData = MutableLiveData<Resource<Unit>>()

	init {
		scope.launch {
			// Each emission of the form state is wrapped as Loaded. Because it is assigned with
			// value rather than postValue, this collector has to run on the main thread.
			deactivationFormUI.state.collect {
				stateLiveData.value = ViewState.Loaded(it)
			}
		}
	}

	/**
	 * Only a BackendException with code MADS0301 becomes a string-resource error. Any other
	 * throwable, including non-backend ones, is shown as a Failed state.
	 */
	private fun handleError(exception: Throwable) {
		// MADS0301: the ad has already been deactivated
		if ((exception as? BackendException)?.code == "MADS0301")
			errorLiveData.postValue(Resource(R.string.deactivation_error_already_deactivate))
		else stateLiveData.postValue(ViewState.Failed(exception))
	}

	fun setAdData(adId: Long, subject: String) {
		this.adId = adId
		this.subject = subject

		loadForm()
	}

	fun getSelectedReason(): DeactivationReason? {
		return selectedReason
	}

	fun loadForm() {
		scope.launch {
			deactivationFormUI.loadItems(adId, subject)
		}
	}

	/**
	 * The reason is stored before the form update is launched, so getSelectedReason returns it at
	 * once.
	 */
	fun onReasonChoosed(reason: DeactivationItem.Reason) {
		selectedReason = reason.reason
		scope.launch {
			deactivationFormUI.selectReason(reason)
		}
	}

	fun onReasonCommentChanged(reason: DeactivationItem.Reason, newValue: String) {
		scope.launch {
			deactivationFormUI.updateReasonText(reason, newValue)
		}
	}

	fun deactivate() {
		if (FeatureToggles.MY_ADS_NEW_ENDPOINTS.isEnabled) {
			deactivateAdNew()
		} else {
			deactivateAd()
		}
	}

	private fun deactivateAd() {
		scope.launch {
			stateLiveData.postValue(ViewState.Loading)
			// Read before the request is sent, so the value comes from the draft as it was when
			// the user submitted.
			val isRateUs = deactivationFormUI.draft.getIsSoldOnSite()
			deactivationRepository.deactivateAd(deactivationFormUI.draft).fold(
				{
					// Order decides the event. If pick-a-buyer is allowed, success wins even for a
					// sold-on-site draft. Otherwise a sold-on-site draft closes the screen, and
					// both remaining branches post feedback.
					when {
						it.isPickABuyerAllowed -> successLiveData.postValue(Resource(DeactivationSuccess(isRateUs, it.isZalrezoFeedbackAllowed)))
						isRateUs -> closeLiveData.postValue(Resource(Unit))
						it.isZalrezoFeedbackAllowed -> feedbackLiveData.postValue(Resource(Unit))
						else -> feedbackLiveData.postValue(Resource(Unit))
					}
				},
				{ handleError(it) }
			)
		}
	}

	private fun deactivateAdNew() {
		scope.launch {
			stateLiveData.postValue(ViewState.Loading)
			// Here rate-us also needs its own toggle. It only travels inside the success event, as
			// this path has no close branch.
			val isRateUs = deactivationFormUI.draft.getIsSoldOnSite() && FeatureToggles.MARKET_RATE_US_AFTER_DEACTIVATION.isEnabled
			val result: Result<DeactivationResponse> = deactivationRepository.deactivateAdNew(adId.toInt(), deactivationFormUI.draft)
			// Only a ZalrezoBackendException goes straight to handleError, whose Unit result ends
			// the chain. A success reaches the when below. Any other failure, or a missing value,
			// is wrapped in ZalrezoBackendException with NullPointerException as the fallback cause.
			result.exceptionOrNull().let { it as? ZalrezoBackendException }?.let { handleError(it) }
				?: result.valueOrNull()?.let {
					when {
						it.isPickABuyerAllowed -> successLiveData.postValue(Resource(DeactivationSuccess(isRateUs, it.isZalrezoFeedbackAllowed)))
						it.isZalrezoFeedbackAllowed -> feedbackLiveData.postValue(Resource(Unit))
						else -> feedbackLiveData.postValue(Resource(Unit))
					}
				}
				?: handleError(ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException()))
		}
	}

	sealed class ViewState {
		object Loading : ViewState()
		/**
		 * The secondary constructor unpacks the form's own view state, which is how init builds
		 * it.
		 */
		class Loaded(val items: List<DeactivationItem>, val deactivationButtonState: DeactivationFormUI.DeactivateButtonState) : ViewState() {
			constructor(data: DeactivationFormUI.ViewState) : this(data.items, data.deactivationButtonState)
		}

		class Failed(val error: Throwable?) : ViewState()
	}
}
