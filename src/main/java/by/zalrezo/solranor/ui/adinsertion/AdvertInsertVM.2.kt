package by.zalrezo.solranor.ui.adinsertion

import ad.insertion.analytics.ReloadPhotoClickEvent
import ad.insertion.analytics.ReloadPhotoViewEvent
import ad.insertion.analytics.SaveDraftEvent
import pellemex.MediaUploadState
import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import auth4.LoginHandler
import by.zalrezo.solranor.backend.AdvertInsertionFormRepository
import by.zalrezo.solranor.interactor.ApplyAdvertInteractor
import by.zalrezo.solranor.interactor.GetRegionsInteractor
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUi
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUiRepository
import by.zalrezo.solranor.ui.adinsertion.data.FormHintState
import by.zalrezo.solranor.ui.adinsertion.usecase.GetSimilarAdsCountUseCase
import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import by.zalrezo.mycardsapi.datasource.MyCardsRepository
import by.zalrezo.taxonomy.ParameterValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.v0_2
import kotlinx.coroutines.launch
import app.analytics5.AnalyticsLogger
import quizformapp.AuthInteractor
import submit.SubmitPipeline

public class AdvertInsertVM : ViewModelWithAuthEvents
{
	public val authInteractor: AuthInteractor
	public val formUiRepository: AdvertInsertionFormUiRepository
	public val formRepository : AdvertInsertionFormRepository
	public val getRegionsInteractor: GetRegionsInteractor
	public val applyAdvertInteractor : ApplyAdvertInteractor
	public val loginHandler : LoginHandler
	val submitPipeline : SubmitPipeline
	public val similarAdsCountUseCase : GetSimilarAdsCountUseCase
	public val bookingRepository: BookingRepository
	public val myCardsRepository: MyCardsRepository
	private var formUi: AdvertInsertionFormUi? = null
	private var advertId: Long? = null
	private var isFromDraft: Boolean = false
	private var draftToken: String? = null
	private var draftKey: String? = null


	private var isEdited = false

	public val analytics: AnalyticsTracker
	public val configStore: AnalyticsLogger

	public val draftManager : FormHintState

	private val imageEvents: MutableLiveData<Resource<Pair<MediaUploadState.UploadItem, Int>>>

	private val parameterFlow2: v0_2<Pair<ParameterValue, String>>

	private val navigationEvents = MutableLiveData<Resource<AddressUiState>>()
	private val messageEvents = MutableLiveData<Resource<String>>()

	private val limitErrorEvents = MutableLiveData<Resource<LimitsError?>>()

	public fun getLimitErrorEvents(): MutableLiveData<Resource<LimitsError?>> = limitErrorEvents

	private val closeEvents = MutableLiveData<Resource<Unit>>()
	public fun getCloseEvents(): MutableLiveData<Resource<Unit>> = closeEvents

	private val closeLiveData = MutableLiveData<Resource<Unit>>()
	public fun getCloseLiveData(): MutableLiveData<Resource<Unit>> = closeLiveData

	private val loadingState: MutableLiveData<Boolean>
	private var isPublishing = false

	private val refreshEvents = MutableLiveData<Unit>()
	private val tariffErrorLiveData = MutableLiveData<Boolean>()

	public fun getTariffErrorLiveData(): MutableLiveData<Boolean> = tariffErrorLiveData

	public fun getLoadingState(): MutableLiveData<Boolean> = loadingState

	public fun onReloadPhotoClick(image: MediaUploadState.UploadItem) {
		// The failed item is removed from the form before the click is tracked.
		formUi?.deleteImage(image)
		// Region and area come from the form's own parameter values first, falling back to the
		// account info; either may still be null and is tracked as null.
		val region = formUi?.getParameterValues()?.get("region")
			?.let { it.serializedValue }
			?: formUi?.getForm()?.accountInfo?.region
		val slave = formUi?.getParameterValues()?.get("area")
			?.let { it.serializedValue }
			?: formUi?.getForm()?.accountInfo?.area
		analytics.track(
			ReloadPhotoClickEvent(
				image.advertId.toString(),
				draftKey,
				this.advertId,
				region,
				slave
			)
		)
	}

	public fun onReloadPhotoView(image: MediaUploadState.UploadItem) {

		val region = formUi?.getParameterValues()?.get("region")
			?.let { it.serializedValue }
			?: formUi?.getForm()?.accountInfo?.region
		val slave = formUi?.getParameterValues()?.get("area")
			?.let { it.serializedValue }
			?: formUi?.getForm()?.accountInfo?.area

		isEdited = true
		analytics.track(
			ReloadPhotoViewEvent(
				image.advertId.toString(),
				draftKey,
				this.advertId,
				region,
				slave
			)
		)
	}

	public fun saveDraft() {
		// Nothing is saved without a loaded form or a price value, and the draft flag is left
		// untouched in that case.
		val form = formUi ?: return
		if (form.getPriceValue() == null) return
		analytics.track(SaveDraftEvent(form.getForm().accountInfo.id?.toString(), form.categoryItem?.value, form.subject))
		val isPro = form.isPro
		val imageIds = form.getImages()
		applyAdvertInteractor.storeAdvert(form.getForm(), form.imageIds, !isPro, imageIds, draftKey)
		// Marked saved only after storeAdvert has been called with the current form and draftKey.
		draftManager.setDraftSaved(true)
	}

	public fun getImages() : List<MediaUploadState>? {
		return formUi?.getImages()
	}

	public fun selectBookingTariff(bookingTariffId: String) {
		// Runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and formUi is
		// read when the coroutine runs, not when this is called.
		viewModelScope.launch {
			formUi?.selectBookingTariff(bookingTariffId)
		}
	}

	public fun selectCategory(parentId: Int?, categoryId: Int?) {
		val form = formUi ?: return
		val categoryIDLong = categoryId?.toLong()

		// Category 25010 is not switched to for private accounts that fail this check; the view is notified instead.
		if (categoryIDLong == 25010L
			&& formUi?.getForm()?.accountInfo?.accountType?.isPrivate == true
			&& isMissingRequiredFields()
		) {
			refreshEvents.p(Unit)
			return
		}
		// Loading is switched on in onStart and off in onCompletion, which runs whether the flow
		// finishes normally or fails; catch comes after it, so an error still clears loading, is
		// swallowed instead of cancelling viewModelScope, and the form is redrawn as it stands.
		formRepository.changeCategory(form.getForm(), parentId, categoryId)
			.onStart {
				getLoadingLiveData().p(true)
				formUi?.refresh()
			}
			.map { categoryIDLong != null && isMissingRequiredFields() }
			.onEach {
				formUi?.setShowLimits(it && categoryIDLong != null)
				formUi?.changeImagesLimit()
				formUi?.applyVas(null)
				formUi?.refresh()
				// The limits-form-viewed event is sent only when callUpdateSaveButton returns
				// true, after the form has been refreshed.
				if (this@AdvertInsertVM.callUpdateSaveButton()) {
					this@AdvertInsertVM.callPostError().sendLimitsFormViewed()
				}
			}
			.onCompletion {
				getLoadingLiveData().p(false)
			}
			.catch {
				formUi?.refresh()
			}
			.launchIn(viewModelScope)
	}

	public fun selectOnlinePrepaymentCard(cardId: String) {
		viewModelScope.launch {
			formUi?.selectCard(cardId)
		}
	}
}
