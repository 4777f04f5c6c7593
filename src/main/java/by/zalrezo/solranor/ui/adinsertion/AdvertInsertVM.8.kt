package by.zalrezo.solranor.ui.adinsertion

import androidx.lifecycle.l0_2
import appanalytics.AppAnalytics
import auth.Auth
import by.zalrezo.solranor.backend.AdvertInsertionFormRepository
import by.zalrezo.solranor.backend.entity.AdvertValidationDetails
import by.zalrezo.solranor.backend.entity.AdvertValidationField
import by.zalrezo.solranor.exceptions.AdvertValidationException
import by.zalrezo.solranor.interactor.ApplyAdvertInteractor
import by.zalrezo.solranor.interactor.GetRegionsInteractor
import by.zalrezo.solranor.interactor.SuggestionsInteractor
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUi
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUiRepository
import by.zalrezo.solranor.ui.adinsertion.data.DraftManager
import by.zalrezo.solranor.ui.adinsertion.usecase.GetSimilarAdsCountUseCase
import by.zalrezo.solranor.ui.imageviewer.data.AdvertInsertGalleryImage
import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.LocalizedValue
import by.zalrezo.taxonomy.ParameterValue
import config.ApiEnvironmentConfigStore
import draft.DraftPolicy
import insertanalytics.AdvertStorage
import ad.insertion.analytics.BackClickEvent
import ad.insertion.analytics.PhoneMismatchDisclaimerEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import payment.PaymentRepository
import photoupload.PhotoUploadInteractor
import app.resources.StringProvider
import tracking.AnalyticsManager
import uploads.ImageItem

class AdvertInsertVM(
    private val analytics: AppAnalytics,
    private val formUiRepository: AdvertInsertionFormUiRepository,
    private val formRepository: AdvertInsertionFormRepository,
    private val getRegionsInteractor: GetRegionsInteractor,
    private val applyAdvertInteractor: ApplyAdvertInteractor,
    private val advertStorage: AdvertStorage,
    private val photoUploader: PhotoUploadInteractor,
    private val suggestionsInteractor: SuggestionsInteractor,
    private val authRepo: Auth,
    private val paymentRepository: PaymentRepository,
    private val similarAdsCountUseCase: GetSimilarAdsCountUseCase,
    private val bookingRepository: BookingRepository,
    private val analytics3: AnalyticsManager,
    private val configStore: ApiEnvironmentConfigStore,
    private val draftPolicy: DraftPolicy,
    private val draftManager: DraftManager,
) : ViewModelWithAuthEvents() {

    private var formUi: AdvertInsertionFormUi? = null

    private val imageEvents: l0_2<Resource<Pair<ImageItem.UploadItem, Int>>> =
        l0_2()

    val navigationEvents: l0_2<Resource<AddressUiState>> =
        l0_2()
    private val state: l0_2<State> =
        l0_2()
    val closeEvents: l0_2<Resource<Unit>> =
        l0_2()
    val refreshLiveData: l0_2<Resource<Unit>> =
        l0_2()
    val closeLiveData: l0_2<Resource<Unit>> =
        l0_2()
    private val similarAds: l0_2<List<AdvertInsertionFormRepository.SimilarAd>> =
        l0_2()
    private val pendingMessage = l0_2<String>()

    private var bodyText: String? = null

    fun changeText3DPhoto(parameterValue: ParameterValue.TextValue, text: String?): Job = getScope().launch {
        changeText3DPhotoFlow.emit(parameterValue to text)
    }
    
    fun moveImageToFront(image: ImageItem.UploadItem) {
        // Returns without moving anything when formUi or its image list is null.
        val imagesSuccess = formUi?.images?.indexOfFirst { it is ImageItem.UploadItem && it.uri == image.uri } ?: return
        moveImage(imagesSuccess, 0)
    }

    fun validateBody(text: String?, resources: StringProvider, isShowError: Boolean) {
        // Clearing bodyText here makes the next non-empty text validate again, even if it equals
        // the text before the clear.
        if (text.isNullOrEmpty()) {
            formUi?.showSpamDisclaimer(false, getScope())
            bodyText = null
            return
        }

        // bodyText caches the last validated text; unchanged text is checked again only when the
        // caller asks to show errors.
        if (text == bodyText && !isShowError) {
            return
        }
        bodyText = text

        val errorMessages = mutableListOf<String>()
        // Any UTF-16 surrogate counts, so every character outside the Basic Multilingual Plane
        // triggers the emoji error, not only emoji.
        val hasEmoji = text.toCharArray().map { Character.getType(it) }.find { it == Character.SURROGATE.toInt() }

        // Length is counted in UTF-16 chars: 19 plain letters fail, and one emoji counts as two.
        if (text.length < 20 && text.isNotEmpty()) {
            errorMessages += resources.getString(R.string.solranor_body_error_min_length)
        }

        // The emoji message is added only when the length check passed, so at most one body error
        // is reported at a time.
        if (hasEmoji != null && errorMessages.isEmpty()) {
            errorMessages += resources.getString(R.string.solranor_body_error_emoji)
        }

        if (errorMessages.isNotEmpty()) {
            val validationField = AdvertValidationField(
                LocalizedValue(errorMessages.joinToString("\n"), errorMessages.joinToString("\n")),
                null
            )
            val errors = mapOf("body" to validationField)

            if (isShowError) {
                showValidationError(AdvertValidationException(AdvertValidationDetails(errors)))
            } else {
                formUi?.setErrorsFrom(errors)
            }
        }

        // The spam check runs whether or not a validation error was found.
        getScope().launch {

            val subject = formUi?.getParameterValue("subject")
            val category = formUi?.getParameterValue("category")?.toLongOrNull()

            val isSpam = saveInProgressCheckUseCase.checkSpam(subject, text, category)

            formUi?.showSpamDisclaimer(isSpam, this)
        }
    }

    fun updateWithAccountPhone(parameterValue: ParameterValue.TextValue) {
        getScope().launch {
            val number = formUi?.form?.accountInfo?.verifiedPhoneNumber
            if (number != null) {
                // Without a verified number the phone is left as is, but callPostDisplayView still
                // runs.
                changePhone(number, 0, parameterValue)
            }
            callPostDisplayView()
        }
        // Tracked at once, without waiting for the phone update above.
        analytics3.track(PhoneMismatchDisclaimerEvent("ad_insertion:element:phone_mismatch_disclaimer:update"))
    }


    fun checkDraftAndPrompt() {
        sendComesFromEvent()
        // The draft prompt is offered at most once per draftManager and never while editing an
        // existing advert.
        if (!isEditingAdvert() && !draftManager.wasUsed && draftPolicy.hasDraft()) {
            draftManager.wasUsed = true
            draftManager.wasShown = true
            pendingMessage.n(buildPendingMessage())

        } else if (!isEditingAdvert()) {
            // isFromDraft is true only if the prompt was shown, a draft still exists and wasChosen
            // is false.
            startInsertion(isFromDraft = draftManager.wasShown && draftPolicy.hasDraft() && !draftManager.wasChosen)
        }
    }

    fun moveImage(from: Int, to: Int): Job = getScope().launch {
        formUi?.reorderImages(from, to)
    }

    fun refreshSuggestedRegions() {
        if (!isEditingAdvert()) {
            val similarAdsHidden = similarAds.f() != null
            val form = formUi?.form
            if (authRepo.isLoggedIn() && form != null) {
                val result = formRepository.getSimilarAds(form)
                // A non-empty result is always published. The form is reset only when
                // similarAdsHidden is true and the new result is null or empty.
                if (similarAdsHidden.not() || !result.isNullOrEmpty()) {
                    if (!result.isNullOrEmpty()) similarAds.n(result)
                } else {
                    AdvertInsertionFormUiRepository.reset()
                    resetFormState()
                    similarAds.n(null)
                }
            }
        }
    }

    fun trackBackClick() {
        analytics3.track(BackClickEvent())
    }

    public override fun onCleared() {
        super.onCleared()
        // Stops the image job so it does not outlive this view model.
        formUi?.cancelImagesJob()
    }

    /**
     * Each category reads its own rental parameter key and also needs type "let". Any other
     * category returns false.
     */
    fun isRentalCategory(category: Long) = formUi?.getParameterValue("type") == "let" && when (category) {
        1010L -> formUi?.getParameterValue("rent_type") == "2" && isMissingRequiredFields()
        1040L -> formUi?.getParameterValue("rental_type") == "2" && isMissingRequiredFields()
        1020L -> formUi?.getParameterValue("house_rent_period") == "1" && isMissingRequiredFields()
        else -> false
    }
    
    fun onPhotoClick(image: ImageItem.UploadItem, position: Int) {
        getScope().launch {
            // Only images with a successful upload status reach the gallery. position is passed
            // through unchanged.
            val images = formUi?.images?.filterIsInstance<ImageItem.UploadItem>()?.mapNotNull { it.state as? ImageItem.UploadItem.UploadStatus.SuccessStatus }?.map {
                AdvertInsertGalleryImage(it.id, it.mediaStorage, it.path)
            } ?: return@launch
            
            getVasLiveData().n(Resource(GalleryData(images, position)))
        }
    }
}
