package by.zalrezo.solranor.ui.adinsertion

import pellemex.MediaUploadState
import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import auth4.LoginHandler
import by.zalrezo.solranor.backend.AdvertInsertionFormRepository
import by.zalrezo.solranor.interactor.ApplyAdvertInteractor
import by.zalrezo.solranor.interactor.GetRegionsInteractor
import by.zalrezo.solranor.interactor.LimitsInteractor
import by.zalrezo.solranor.interactor.SuggestionsInteractor
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUi
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUiRepository
import by.zalrezo.solranor.ui.adinsertion.data.FormHintState
import by.zalrezo.solranor.ui.adinsertion.usecase.GetSimilarAdsCountUseCase
import by.zalrezo.solranor.ui.adinsertion.usecase.SpamValidationUseCase
import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.AuthEvents
import by.zalrezo.mediator.api.adinsertion.AdInsertionComesFrom
import by.zalrezo.mycardsapi.datasource.MyCardsRepository
import by.zalrezo.taxonomy.ParameterValue
import app.device.LocaleSource
import solranor.draft.AdvertDraftStorage
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import analytics3.LimitsFormTracker
import app.analytics5.AnalyticsLogger
import ad.insertion.analytics.AnalyticsReporter
import app.resources.StringProvider
import solranor.support.LimitErrorParser

class AdvertInsertVM(
    private val locale: LocaleSource,
    private val advertInsertionFormUiRepository: AdvertInsertionFormUiRepository,
    private val advertInsertionFormRepository: AdvertInsertionFormRepository,
    private val getRegionsInteractor: GetRegionsInteractor,
    private val applyAdvertInteractor: ApplyAdvertInteractor,
    private val limitsInteractor: LimitsInteractor,
    private val tracker: AnalyticsReporter,
    private val limitsTracker: LimitsFormTracker,
    private val suggestionsInteractor: SuggestionsInteractor,
    private val authorizationApi: LoginHandler,
    private val limitsFormatter: LimitErrorParser,
    private val getSimilarAdsCount: GetSimilarAdsCountUseCase,
    private val bookingRepository: BookingRepository,
    private val myCardsRepository: MyCardsRepository,
    private val appPreferences: AppPreferences,
    private val analyticTracker: AnalyticsTracker,
    private val appMetrica: AnalyticsLogger,
    private val adInsertionStorage: AdvertDraftStorage,
    private val draftStateHandler: FormHintState,
    private val spamValidationUseCase: SpamValidationUseCase,
    authEvents: AuthEvents,
    private val resources: StringProvider,
): ViewModelWithAuthEvents(authEvents) {

    /**
     * Every call returns a new random UUID string.
     */
    fun generateDraftKey(): String = UUID.randomUUID().toString()

    val categoryEvents = MutableLiveData<Resource<Pair<MediaUploadState.UploadItem, Int>>>()
    /**
     * Runs in viewModelScope, so the removal is cancelled when the view model is cleared. The
     * returned Job lets the caller wait for it or cancel it.
     */
    fun removeImage(image: MediaUploadState.UploadItem): Job = viewModelScope.launch {
        formUi?.removeImage(image)
    }
    val cardsLiveData = MutableLiveData<Resource<ChooseLocation>>()

    /**
     * Same as removeImage: the launch is scoped to the view model and does nothing while no form
     * is loaded.
     */
    fun removePhone(position: Int): Job = viewModelScope.launch {
        formUi?.removePhoneAt(position)
    }
    val navigationEvents = MutableLiveData<Resource<AdvertInsertVM.AddressUiState>>()
    val state = MutableLiveData<State>()
    val isLoading = MutableLiveData<Boolean>()
    val scrollToIndex = MutableLiveData<Resource<Int>>()
    val insertSuccessLiveData = MutableLiveData<Resource<InsertSuccess>>()
    val errorEvents = MutableLiveData<Resource<Throwable>>()
    val messageEvents = MutableLiveData<Resource<String>>()
    val limitErrorEvents = MutableLiveData<Resource<AdvertInsertVM.LimitsError>>()
    val closeEvents = MutableLiveData<Resource<Unit>>()

    val refreshLiveData = MutableLiveData<Resource<Unit>>()
    val closeLiveData = MutableLiveData<Resource<Unit>>()
    private val similarAds = MutableLiveData<List<AdvertInsertionFormRepository.SimilarAd>>()
    fun observeSimilarAds(): MutableLiveData<List<AdvertInsertionFormRepository.SimilarAd>> = similarAds
    private val privateAdvertLiveData = MutableLiveData<Boolean>()
    private val refreshEvents = MutableLiveData<Unit>()
    fun observeRefreshEvents(): MutableLiveData<Unit> = refreshEvents

    val pendingMessage = MutableLiveData<String>()

    private val limitsLiveData = MutableLiveData<Resource<OpenBookingTariffs>>()
    private val draftEvents = MutableLiveData<Resource<LocationSelection>>()
    private val publishEvents = MutableLiveData<Resource<GalleryData>>()
    private val tariffErrorLiveData = MutableLiveData<Boolean>()

    /**
     * This stays null until a form is loaded, so every accessor below returns null and the removal
     * calls do nothing before then.
     */
    private var formUi: AdvertInsertionFormUi? = null
    private var isFormReady: Boolean = false
    private var advertId: Long? = null

    /**
     * No replay and a one-slot buffer with DROP_OLDEST means tryEmit never fails or suspends. Only
     * the newest unconsumed pair is kept, and a collector that subscribes later receives nothing
     * emitted before it.
     */
    private val parameterFlow = MutableSharedFlow<Pair<ParameterValue, String>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Same buffering as parameterFlow: a burst of updates collapses to the latest one.
     */
    private val parameterFlow2 = MutableSharedFlow<Pair<ParameterValue, String>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    var isFromDraft: Boolean = false
    var draftToken: String? = null
    private var isPublishing: Boolean = false
    /**
     * This reflects only whether a stored draft existed when this view model was created.
     */
    private var isEdited: Boolean = adInsertionStorage.hasDraft()
    var bodyText: String? = null
    /**
     * Each view model instance starts with a fresh random key, so two instances never share one by
     * default.
     */
    private var draftKey: String = generateDraftKey()
    private var comesFrom: AdInsertionComesFrom = AdInsertionComesFrom.Unknown

    /**
     * Returns null when the form is missing, the category value is absent, or the value does not
     * parse as a Long.
     */
    fun getCategoryIdValue(): Long? = formUi?.getValueByName("category")?.toLongOrNull()

    fun onReloadClicked() {
        reload()
    }

    fun getCategoryTitle(): String? {
        val categoryValue = formUi?.getSelectedCategory()?.value
        val categoryLabel = formUi?.getSelectedCategory()?.labels?.localizeString(locale)
        // The parent label is looked up by matching each item's string value against the parent
        // category id converted to a string.
        val parentCategoryLabel = formUi?.getParameters()?.get("parent_category")?.getItems()
            ?.firstOrNull { it.value == formUi?.getParentCategoryId()?.toString() }
            ?.labels?.localizeString(locale)
        // Category 25010 is shown without its parent category
        if (categoryValue != null && categoryValue.toLong() == 25010L) {
            return categoryLabel
        }
        // The title is built when at least one label is non-empty, with the category label before
        // the parent label.
        if (!categoryLabel.isNullOrEmpty() || !parentCategoryLabel.isNullOrEmpty()) {
            return "$categoryLabel \u2022 $parentCategoryLabel"
        }
        return null
    }

    fun getParentCategoryId(): Long? = formUi?.getParentCategoryId()
}
