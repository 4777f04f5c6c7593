package by.zalrezo.solranor.ui.adinsertion

import ad.insertion.analytics.AdInsertionAdvertAnalytics
import ad.insertion.analytics.AnalyticsReporter
import ad.insertion.analytics.ProductNameFilledEvent
import solranor.draft.AdvertDraftStorage
import solranor.support.LimitErrorParser
import android.net.Uri
import analytics.AnalyticsTracker
import app.analytics5.AnalyticsLogger
import app.device.LocaleSource
import pellemex.MediaUploadState
import androidx.lifecycle.MutableLiveData
import auth4.LoginHandler
import by.zalrezo.solranor.backend.AdvertInsertionFormRepository
import by.zalrezo.solranor.exceptions.NoAccountException
import by.zalrezo.solranor.exceptions.PhoneVerificationException
import by.zalrezo.solranor.interactor.ApplyAdvertInteractor
import by.zalrezo.solranor.interactor.GetRegionsInteractor
import by.zalrezo.solranor.interactor.SuggestionsInteractor
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUi
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUiRepository
import by.zalrezo.solranor.ui.adinsertion.data.FormHintState
import by.zalrezo.solranor.ui.adinsertion.usecase.GetSimilarAdsCountUseCase
import by.zalrezo.solranor.ui.adinsertion.usecase.SpamValidationUseCase
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import by.zalrezo.mycardsapi.datasource.MyCardsRepository
import by.zalrezo.taxonomy.ParameterValue
import format.IdFormatter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AdvertInsertVM(
    private val localeSource: LocaleSource,
    private val formUiRepository: AdvertInsertionFormUiRepository,
    private val formRepository: AdvertInsertionFormRepository,
    private val getRegionsInteractor: GetRegionsInteractor,
    private val applyAdvertInteractor: ApplyAdvertInteractor,
    private val advertStorage: AnalyticsReporter,
    private val suggestionsInteractor: SuggestionsInteractor,
    private val loginHandler: LoginHandler,
    private val limitErrorParser: LimitErrorParser,
    private val getSimilarAdsCountUseCase: GetSimilarAdsCountUseCase,
    private val bookingRepository: BookingRepository,
    private val myCardsRepository: MyCardsRepository,
    private val analytics: AnalyticsTracker,
    private val analyticsLogger: AnalyticsLogger,
    private val draftPolicy: AdvertDraftStorage,
    private val draftManager: FormHintState,
    private val spamValidationUseCase: SpamValidationUseCase
) : ViewModelWithAuthEvents() {

    /**
     * Created with no replay and no buffer, so an emit made while nothing collects is dropped.
     */
    private val parameterFlow = MutableSharedFlow<Pair<ParameterValue, String?>>()

    private val cardsLiveData = MutableLiveData<Resource<ChooseLocation>>()
    private val categoryEvents = MutableLiveData<Resource<Pair<MediaUploadState.UploadItem, Int>>>()
    private val navigationEvents = MutableLiveData<Resource<AddressUiState?>>()
    private val similarAds = MutableLiveData<List<AdvertInsertionFormRepository.SimilarAd>>()

    fun loadAdvertInsertForm() {
        // The form is first set to Empty. A result without additionalData leaves it Idle. A full
        // result is applied before onFormApplied, and only then is the content shown.
        formRepository
            .getForm(advertId)
            .onStart { formStateLiveData.value = State.Empty }
            .onEach { result ->
                if (!result.additionalData) {
                    formStateLiveData.value = State.Idle
                } else {
                    applyForm(result.resultData)
                    onFormApplied()
                    showContent()
                    hideLoader()
                }
            }
            .catch { error ->
                when (error) {
                    is NoAccountException -> noAccountLiveData.value = Resource(Unit)
                    is PhoneVerificationException -> refreshLiveData.value = Resource(Unit)
                    else -> formStateLiveData.value = State.Error(error)
                }
            }
            .launchIn(scope)
    }

    private var formUi: AdvertInsertionFormUi? = null

    var isPublishing = false

    var advertId: Long? = null

    var draftToken: String? = null

    var isEdited = false

    var draftKey: String? = null

    fun onProductNameChanged(productName: String?) {
        // Tracks a name only when it is non-empty and differs from the last tracked one. Null or
        // empty input is ignored and leaves draftToken unchanged, so clearing and retyping the
        // same name fires no second event.
        if (draftToken != productName && !productName.isNullOrEmpty()) {
            // A draft counts as used only for a new advert whose draft hint was shown and whose
            // stored draft still exists.
            val isDraftUsed = !isEditingAdvert() && draftManager.wasShown && draftPolicy.hasDraft()
            analytics.track(ProductNameFilledEvent(productName, draftKey, isDraftUsed))
            draftToken = productName
        }
    }

    /**
     * Both overloads feed the same flow, so text and number edits arrive in one stream.
     */
    fun changeText(parameterValue: ParameterValue.TextValue, text: String?) =
        scope.launch { parameterFlow.emit(parameterValue to text) }

    fun changeText(parameterValue: ParameterValue.NumberValue, text: String?) =
        scope.launch { parameterFlow.emit(parameterValue to text) }

    fun trackInsertion(advertId: Long?, isFromDraft: Boolean) {
        val form = formUi
        // Nothing is reported until a form is loaded and the advert has an id.
        if (form != null && advertId != null) {
            val params = form.getParameterValues()

            // Only the value "let" maps to rent. Any other value, or a missing "type" parameter,
            // is reported as a sale.
            val type = when (params["type"]?.getValue()) {
                "let" -> AnalyticsAdvert.Type.RENT
                else -> AnalyticsAdvert.Type.SELL
            }
            // Falls back to "BYR" when the form has no currency value.
            val currency = params["currency"]?.getValue() ?: "BYR"
            val categoryId =
                IdFormatter.parseId(params["category"]?.getValue())
            val categoryName =
                (params["category"] as? ParameterValue.SingleValue)?.getSingle()?.value
            val userType =
                if (form.isPro) AnalyticsAdvert.UserType.PRO else AnalyticsAdvert.UserType.PRIVATE
            // A blank or non-numeric price, such as "10 BYN", becomes null rather than failing.
            val price = params["price"]?.getValue()?.toDoubleOrNull()
            val section = params["category"]?.getValue()?.toLongOrNull()

            val analyticsAdvert = AnalyticsAdvert(
                advertId,
                null,
                params["subject"]?.getValue(),
                categoryId,
                categoryName,
                type,
                currency,
                userType,
                price,
                null,
                section,
                form.isPro,
                params["region"]?.getValue()?.toLongOrNull(),
                null,
                params["area"]?.getValue()?.toLongOrNull(),
                null,
                null,
                params["body"]?.getValue(),
                form.imageIds,
                false,
                null
            )
            advertStorage.trackSolraNorSuccess(
                analyticsAdvert,
                isEditingAdvert(),
                draftKey,
                isFromDraft,
                isEdited
            )
            // The extra insertion event goes out only for forms that are not free.
            if (!form.isFree) {
                analytics.track(AdInsertionAdvertAnalytics(analyticsAdvert))
            }
        }
    }

    fun loadImages(uries: List<Uri>) = scope.launch {
        // Does nothing if no form has been applied yet.
        formUi?.uploadImages(uries)
    }

    fun updateTravelingCommissionInfo(isTermsAccepted: Boolean) {
        scope.launch { bookingRepository.updateTravelingCommissionInfo(isTermsAccepted) }
    }
}
