package by.zalrezo.solranor.ui.adinsertion

import app.analytics5.AnalyticsLogger
import ad.insertion.analytics.AnalyticsReporter
import android.app.Application
import androidx.lifecycle.MutableLiveData
import auth4.LoginHandler
import by.zalrezo.solranor.backend.AdvertInsertionFormRepository
import by.zalrezo.solranor.backend.entity.AdvertValidationDetails
import by.zalrezo.solranor.backend.entity.AdvertValidationField
import by.zalrezo.solranor.exceptions.AdvertValidationException
import by.zalrezo.solranor.exceptions.ImageUploadException
import by.zalrezo.solranor.exceptions.WaitImagesUploadException
import by.zalrezo.solranor.interactor.ApplyAdvertInteractor
import by.zalrezo.solranor.interactor.GetRegionsInteractor
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUi
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUiRepository
import by.zalrezo.solranor.ui.adinsertion.usecase.GetSimilarAdsCountUseCase
import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.ktx.containsAny
import by.zalrezo.mediator.api.adinsertion.AdInsertionComesFrom
import by.zalrezo.mycardsapi.datasource.MyCardsRepository
import by.zalrezo.sharedmodels.entity.LocalizedValue
import by.zalrezo.taxonomy.ParameterValue
import solranor.draft.AdvertDraftStorage
import formitem.FormItem
import formitem.ImagesItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip
import app.device.LocaleSource
import mapper.CardsMapper
import solranor.support.LimitErrorParser

class AdvertInsertVM(
    app: Application,
    private val localeSource: LocaleSource,
    private val formUiRepository: AdvertInsertionFormUiRepository,
    private val formRepository: AdvertInsertionFormRepository,
    private val getRegionsInteractor: GetRegionsInteractor,
    private val applyAdvertInteractor: ApplyAdvertInteractor,
    private val advertStorage: AnalyticsReporter,
    private val analytics: LoginHandler,
    private val paymentRepository: LimitErrorParser,
    private val similarAdsCountUseCase: GetSimilarAdsCountUseCase,
    private val bookingRepository: BookingRepository,
    private val myCardsRepository: MyCardsRepository,
    private val configStore: AnalyticsLogger,
    private val draftStore: AdvertDraftStorage
) : ViewModelWithAuthEvents(app) {

    val imageEvents = MutableLiveData<Resource<Pair<ImagesItem.Image, Int>>>()
    val cardsLiveData = MutableLiveData<Resource<ChooseLocation>>()
    val actionEvents = MutableLiveData<Resource<Action>>()
    val state = MutableLiveData<State>()
    val isLoading = MutableLiveData<Boolean>()
    val scrollToIndex = MutableLiveData<Resource<Int>>()
    val errorEvents = MutableLiveData<Resource<Throwable>>()
    val messageEvents = MutableLiveData<Resource<String>>()
    val limitErrorEvents = MutableLiveData<Resource<LimitsError>>()
    val closeEvents = MutableLiveData<Resource<Unit>>()
    val formSections = MutableLiveData<List<AdvertInsertionFormRepository.FormSection>>()
    val refreshEvents = MutableLiveData<Unit>()
    val pendingMessage = MutableLiveData<String?>()
    val publishEvents = MutableLiveData<Resource<GalleryData>>()
    val draftEvents = MutableLiveData<Resource<LocationSelection>>()

    private val paramEvents = MutableStateFlow<Pair<ParameterValue, String?>?>(null)
    private val combinedParamEvents = MutableStateFlow<Pair<ParameterValue, String?>?>(null)

    var advertId: Long? = null
    var isEditedAdvert: Boolean = false
    private var formUi: AdvertInsertionFormUi? = null
    private var isFormReady = false
    private var fromDraft = false
    private var draftId: String? = null
    private var analyticsSource: String? = null
    var comesFrom: AdInsertionComesFrom? = null
    private var hasShowedPhoneNumberDisclaimer = false

    fun handleItemErrors(items: List<FormItem>) {
        // Ignores calls until the form is marked ready, and clears the flag at the end, so each
        // readiness signal gives at most one scroll or message.
        if (!isFormReady) return
        // The first input item with a non-empty error wins, and the scroll target is its index in
        // the list passed in.
        val errorIndex = items.indexOfFirst { it is FormItem.Input && !it.error.isNullOrEmpty() }
        if (errorIndex != -1) {
            scrollToIndex.value = Resource(errorIndex)
        } else {
            val firstError = formUi?.getFirstError()
            // These two limit codes go to limitErrorEvents instead of a text message, but only for
            // a pro form. Any other first error, or a non-pro form, shows the localized label.
            if ((firstError?.message == "LIMIT_ADS_IN_SINGLE_CATEGORY_PRO" || firstError?.message == "LIMIT_CATEGORIES_WITH_ACTIVE_ADS_PRO") &&
                formUi?.isPro() == true
            ) {
                val proLimitsError = paymentRepository.parseLimitError(firstError?.message)
                val limitsError = LimitsError(true, proLimitsError)
                limitErrorEvents.postValue(Resource(limitsError))
            } else {
                val message = firstError?.label?.localizeString(localeSource)
                messageEvents.value = Resource(message)
            }

        }
        // Reset on both branches, so a second call without a new readiness signal does nothing.
        isFormReady = false
    }

    fun applyAdvert() {
        applyAdvertInternal()
    }

    fun hasInvalidItems(): Boolean {
        // False when no form is loaded.
        return formUi?.getItems()?.containsAny { (it as? FormItem.Input)?.error?.isNotEmpty() == true } ?: false
    }

    fun postError(error: Throwable) = errorEvents.postValue(Resource(error))

    fun applyAdvertInternal() {
        // Without a loaded form, nothing happens and isLoading is left unchanged.
        val state = formUi ?: return
        // Images still uploading block publishing first, before any validation below.
        if (state.hasPendingImages()) {
            errorEvents.value = Resource(WaitImagesUploadException())
            isLoading.postValue(false)
            return
        }
        if (state.hasImages()) {
            val errorText = formUi?.getUploadErrorText(
                ImageUploadException("IMAGE_NETWORK_ERROR", null)
            )
            val exception = AdvertValidationException(
                AdvertValidationDetails(mapOf("images" to AdvertValidationField(LocalizedValue(errorText, errorText), null)))
            )
            // Keyed "images" so the error attaches to the images field. isLoading is cleared on
            // every early return so the progress state ends.
            setValidationError(exception)
            isLoading.postValue(false)
            return
        }
        // Publishing goes ahead only when the form has no "body" error. Otherwise control falls to
        // the scroll-to-body code at the end.
        if (state.getErrors()["body"] == null) {
            if (formUi?.getForm()?.hasBankCard() == true) {
                val ccState = formUi?.getForm()?.getOnlinePrepaymentCardsState()
                // A form with a bank card option needs a selected card. The error is keyed
                // "re_bank_card" and uses the cards error text.
                if (ccState?.selectedCard == null) {
                    val bankCardException = AdvertValidationException(
                        AdvertValidationDetails(mapOf("re_bank_card" to AdvertValidationField(LocalizedValue(ccState?.cardsErrorText, ccState?.cardsErrorText), null)))
                    )
                    setValidationError(bankCardException)
                    isLoading.postValue(false)
                    return
                }
            }
            val termsAgreement = formUi?.getItems()
                ?.firstOrNull { it is FormItem.CommissionModelTermsAgreement } as? FormItem.CommissionModelTermsAgreement
            // The terms item is optional. When present it must be accepted before anything is
            // sent, and acceptance is recorded before the apply call.
            if (termsAgreement != null) {
                if (!termsAgreement.isAccepted) {
                    postPendingMessage("Need to accept Traveling terms")
                    isLoading.postValue(false)
                    return
                }
                acceptBookingTerms(true)
            }
            val isProState = state.isPro()
            val parameterValues = state.getParameterValues()
            // zip emits only when both the apply flow and the similar-ads count emit, so the
            // publish handling waits for both. If either ends without a value, nothing is
            // published.
            applyAdvertInteractor.execute(state.getForm(), state.getFormItemsFlow(), !isProState, isFromDraft())
                .onStart { isLoading.value = true }
                // the apply result is paired with the number of similar adverts
                .zip(similarAdsCountUseCase.getCount(parameterValues, "00000000-0000-0000-0000-000000000000")) { result, similarAdsCount ->
                    val showDraftHint = draftState.isActive() && draftStorage.hasDraft() && !isEditingAdvert()
                    onAdvertApplied(result.advert.id, showDraftHint)
                    // The shared UI repository is reset after every successful apply. Draft state
                    // and the local form are cleared only for a new advert.
                    AdvertInsertionFormUiRepository.reset()
                    if (!isEditingAdvert()) {
                        draftState.setActive(false)
                        draftStorage.clear()
                        formUi = null
                    }
                    val categoryId = state.getCategory()?.value?.toLongOrNull()
                    val vasInfo = state.getForm().getVasInfo()
                    val isBusiness = formUi?.isBusiness() ?: false
                    advertPublishedEvents.value = Resource(
                        AdvertPublished(
                            result.advert.id,
                            categoryId,
                            state.getTitle(),
                            vasInfo,
                            similarAdsCount,
                            result.details,
                            state.getForm().getPrice(),
                            state.getImages(),
                            state.getForm().getPrepaymentSettings()?.copy(
                                cards = CardsMapper.map(state.getForm().getOnlinePrepaymentCardsState().cards)
                            ),
                            isBusiness
                        )
                    )
                }
                .onCompletion { isLoading.value = false }
                .catch { error ->
                    if (error is AdvertValidationException) {
                        onApplyValidationError(error)
                    } else {
                        onApplyError(error)
                    }
                }
                .launchIn(scope)
            // Stops here so the body scroll below never runs after a publish attempt.
            return
        }
        isLoading.postValue(false)
        val items = formUi?.getItems() ?: return
        val bodyIndex = items.indexOfFirst { it is FormItem.Parameter && it.key == "body" }
        // A missing item gives -1 and is skipped, and so is index 0.
        if (bodyIndex > 0) {
            scrollToIndex.postValue(Resource(bodyIndex))
        }
    }
}
