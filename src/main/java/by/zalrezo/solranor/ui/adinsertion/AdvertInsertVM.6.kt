package by.zalrezo.solranor.ui.adinsertion

import ad.insertion.analytics.AdInsertionFormViewedEvent
import ad.insertion.analytics.CategorySelectedEvent
import ad.insertion.analytics.ComesFromEvent
import ad.insertion.analytics.DeactivationScreenEvent
import ad.insertion.analytics.PhoneMismatchDisclaimerEvent
import ad.insertion.analytics.StartOverEvent
import solranor.support.LimitErrorParser
import pellemex.MediaUploadState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import app.device.LocaleSource
import app.resources.StringProvider
import by.zalrezo.solranor.interactor.GetRegionsInteractor
import by.zalrezo.solranor.interactor.SuggestionsInteractor
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUi
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUiRepository
import by.zalrezo.solranor.ui.adinsertion.data.FormHintState
import by.zalrezo.solranor.ui.adinsertion.usecase.GetSimilarAdsCountUseCase
import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.mediator.api.adinsertion.AdInsertionComesFrom
import by.zalrezo.taxonomy.ParameterValue
import filter.state.rentPairFor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AdvertInsertVM(
    val formUiRepository: AdvertInsertionFormUiRepository,

    val getRegionsInteractor: GetRegionsInteractor,

    private val suggestionsInteractor: SuggestionsInteractor,

    private val paymentRepository: LimitErrorParser,

    private val similarAdsCountUseCase: GetSimilarAdsCountUseCase,

    private val bookingRepository: BookingRepository,
    private val appPreferences: AppPreferences,
    private val analytics: AnalyticsTracker,
    private val configStore: LocaleSource,
    private val draftManager: FormHintState,
    private val draftStore: StringProvider,
) : ViewModelWithAuthEvents() {

    // Mutable data
    private val _categoryId: MutableLiveData<Resource<Pair<MediaUploadState.UploadItem, Int>>> =
        MutableLiveData()
    val categoryId: LiveData<Resource<Pair<MediaUploadState.UploadItem, Int>>>
        get() = _categoryId

    private val _navigationEvents: MutableLiveData<Resource<AddressUiState>> = MutableLiveData()
    val navigationEvents: LiveData<Resource<AddressUiState>>
        get() = _navigationEvents

    private val _closeLiveData: MutableLiveData<Resource<Unit>> = MutableLiveData()
    val closeLiveData: LiveData<Resource<Unit>>
        get() = _closeLiveData

    private val _limitsLiveData: MutableLiveData<Resource<FillSelfEmployedInfoViewModel>> =
        MutableLiveData()
    val limitsLiveData: LiveData<Resource<FillSelfEmployedInfoViewModel>>
        get() = _limitsLiveData

    private val _parameterFlow = MutableStateFlow<Pair<ParameterValue, String>?>(null)
    val parameterFlow: StateFlow<Pair<ParameterValue?, String>?>
        get() = _parameterFlow
    // Properties
    private var formUi: AdvertInsertionFormUi? = null

    private var advertId: Long? = null

    private var isPublishing: Boolean = false

    private var draftKey: String? = null

    var comesFrom: AdInsertionComesFrom? = null

    // Methods
    fun startInsertionFromScratch() {
        // A new draft key is made before startInsertion so the form-viewed event carries the new
        // key, not the old one.
        isPublishing = false
        draftKey = createDraftKey()
        draftManager.setWasChosen(true)
        // Both ids are read, and both events tracked, before the launched block clears the form,
        // so they describe the form as it was.
        val categoryId = categoryId()
        val parentCategoryId = childCategoryId()
        startInsertion(isFromDraft = false)
        analytics.track(CategorySelectedEvent(parentCategoryId, categoryId))
        analytics.track(StartOverEvent(formUi?.form?.accountInfo?.id?.toString()))
        // Clearing suspends, so it runs in the scope; the events above are already sent by the
        // time it starts.
        viewModelScope.launch {
            formUi?.clearAll()
            priceChangesFlow.clear()
            formUi?.changeImagesLimit()
        }
    }

    fun cancelPhoneNumberDisclaimer() {
        viewModelScope.launch {
            callPostDisplayView()
        }
        analytics.track(PhoneMismatchDisclaimerEvent("ad_insertion:element:phone_mismatch_disclaimer:skip"))
    }

    /**
     * The advert counts as being edited only while advertId is set.
     */
    fun isEditingAdvert(): Boolean = advertId != null

    fun subscribeOnPelleMexChanges() {
        // With no form nothing is subscribed; each call adds another collector, which lives until
        // viewModelScope is cancelled.
        formUi?.formFlow?.onEach{
            chooseCurrency()
        }?.launchIn(viewModelScope)
    }

    fun changeHalva(isChecked: Boolean) = viewModelScope.launch {
        // The flag is stored as the text "true" or "false".
        formUi?.setValueByName("halva",isChecked.toString())
    }

    fun consumeFromDraft(): Boolean {
        val fromDraft = appPreferences.appLaunchedFromShortcuts
        // The shortcut flag is reset once read, so only the first call after a shortcut launch
        // returns true.
        if (fromDraft) appPreferences.appLaunchedFromShortcuts = false
        return fromDraft
    }

    fun sendComesFromEvent() {
        // Edits never send a comes-from event, and a null or other comesFrom sends nothing.
        if (isEditingAdvert()) return
        when(comesFrom) {
            is AdInsertionComesFrom.MenuProfile -> analytics.track(ComesFromEvent(draftKey))
            is AdInsertionComesFrom.DeactivationScreen -> analytics.track(
                DeactivationScreenEvent(draftKey))
        }
    }

    fun changePhone(phone:String?, position:Int, parameterValue: ParameterValue.TextValue) = viewModelScope.launch {
        formUi?.setPhoneAt(phone,position, parameterValue)
    }
    fun hasParameterValue(paramName: String, value: String): Boolean {
        // Promo categories match any parameter name and value.
        if (formUi?.isPromoCategory == true) {
            return true
        }

        val rent = formUi?.form?.categoryParamId.rentPairFor(true)
        // A missing form or a null pair gives false, since only an exact match compares equal to
        // true.
        return rent?.let {
            it.first == paramName && it.second == value
        } == true
    }
    fun startInsertion(isFromDraft: Boolean) {
        // The viewed event and the start log are sent only for new adverts, and they use up the
        // shortcut flag.
        if (!isEditingAdvert()) {
            analytics.track(AdInsertionFormViewedEvent(consumeFromDraft(), draftKey, isFromDraft))
            configStore.logEvent("ad_insert_start")

        }
    }
fun changePrice(isFreePrice: Boolean) = viewModelScope.launch {
    formUi?.setFreePrice(isFreePrice)
}}
