/*
 * Backs the screen that creates a new advert or edits an existing one. It loads the form through
 * formRepository, wraps it in an AdvertInsertionFormUi held in formUi, and republishes the rows on
 * every formFlow emission through validateAndPublish. User edits arrive as methods that launch
 * coroutines against formUi, and most do nothing while formUi is null. Text edits pass through
 * parameterFlow with a 300 ms debounce. Publishing goes through applyAdvertInternal, which checks
 * images, the description, the bank card and the terms before calling applyAdvertInteractor, and
 * results reach the screen through the many LiveData fields. The login check in initialize,
 * setUpChangeTextEvents and loadAdvertInsertForm must run in that order before the form reacts to
 * input.
 */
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
import ad.insertion.analytics.ReloadPhotoClickEvent
import ad.insertion.analytics.ReloadPhotoViewEvent
import ad.insertion.analytics.SaveDraftEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import pellemex.PelleMexItem
import by.zalrezo.booking.datasource.backend.model.BookingTariffResponse
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.mediator.api.vas.VasInfo
import by.zalrezo.mycardsapi.datasource.model.CardsResponse
import logging.ErrorLogger
import by.zalrezo.solranor.data.AdvertInsertionForm
import by.zalrezo.solranor.exceptions.AdvertValidationException
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.debounce
import android.app.Application
import by.zalrezo.solranor.backend.entity.AdvertValidationDetails
import by.zalrezo.solranor.backend.entity.AdvertValidationField
import by.zalrezo.solranor.exceptions.ImageUploadException
import by.zalrezo.solranor.exceptions.WaitImagesUploadException
import by.zalrezo.core.ktx.any
import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.zip
import solranor.support.PaymentCardMapper.mapCards
import ad.insertion.analytics.AdInsertionFormViewedEvent
import ad.insertion.analytics.CategorySelectedEvent
import ad.insertion.analytics.ComesFromEvent
import ad.insertion.analytics.DeactivationScreenEvent
import ad.insertion.analytics.PhoneMismatchDisclaimerEvent
import ad.insertion.analytics.StartOverEvent
import androidx.lifecycle.LiveData
import filter.state.rentPairFor
import kotlinx.coroutines.flow.StateFlow
import ad.insertion.analytics.AdInsertionAdvertAnalytics
import ad.insertion.analytics.ProductNameFilledEvent
import android.net.Uri
import by.zalrezo.solranor.exceptions.NoAccountException
import by.zalrezo.solranor.exceptions.PhoneVerificationException
import by.zalrezo.analytics.entity.AnalyticsAdvert
import category.IdFormatter
import by.zalrezo.solranor.ui.imageviewer.data.AdvertInsertGalleryImage
import by.zalrezo.resources.R
import ad.insertion.analytics.BackClickEvent
import pellemex.MediaUploadState as ImageItem
import by.zalrezo.core.android.arch.Resource as Event
import by.zalrezo.mediator.api.map.GeoObjectResult
import app.category.CategoryIdRounder
import ad.insertion.analytics.ContinueDraftEvent
import ad.insertion.analytics.DraftContinueEvent
import timber.log.Timber
import result.fold
import by.zalrezo.re.core.resources.ResourcesProvider
import app.result.valueOrNull
import area.AreaEntity
import area.RegionEntity
import by.zalrezo.solranor.backend.entity.LimitErrorInfo
import by.zalrezo.mycardsapi.datasource.model.Card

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
     * A fresh random UUID string. It becomes draftKey, which tags every analytics event of one
     * insertion, and it is drawn again when an advert is edited or the user starts over.
     */
    fun generateDraftKey(): String = UUID.randomUUID().toString()

    val categoryEvents = MutableLiveData<Resource<Pair<MediaUploadState.UploadItem, Int>>>()
    /**
     * Returns the launched Job so a caller can join it. Nothing is removed while no form is bound.
     */
    fun removeImage(image: MediaUploadState.UploadItem): Job = viewModelScope.launch {
        formUi?.removeImage(image)
    }
    /**
     * Carries the ChooseLocation that openChooseLocation builds for the region and area picker.
     */
    val cardsLiveData = MutableLiveData<Resource<ChooseLocation>>()

    fun removePhone(position: Int): Job = viewModelScope.launch {
        formUi?.removePhoneAt(position)
    }
    /**
     * Receives the ChooseAddress that emitAddressState builds from the form's address parameters.
     */
    val navigationEvents = MutableLiveData<Resource<AdvertInsertVM.ChooseAddress>>()
    /**
     * Screen state. It is Empty while a load starts, Idle when the loaded result has no additional
     * data, Data with the current rows, or Error for any load failure that is not a login or
     * phone-verification case.
     */
    val state = MutableLiveData<State>()
    /**
     * Same object as loadingState, so posts made through getLoadingState in selectCategory and the
     * publishing code here reach the same observers.
     */
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Index of the row to scroll to. handleItemErrors and the description check in
     * applyAdvertInternal write it. bindForm's installment scroll goes to scrollToIndexLiveData
     * instead.
     */
    val scrollToIndex = MutableLiveData<Resource<Int>>()
    val insertSuccessLiveData = MutableLiveData<Resource<InsertSuccess>>()
    /**
     * Filled by postError and by applyAdvertInternal when images are still uploading.
     */
    val errorEvents = MutableLiveData<Resource<Throwable>>()
    val messageEvents = MutableLiveData<Resource<String>>()
    /**
     * Posted by handleItemErrors when the first form error is one of the two pro limit codes and
     * the account is pro.
     */
    val limitErrorEvents = MutableLiveData<Resource<AdvertInsertVM.LimitsError>>()
    /**
     * Set when the login started by initialize ends through its second callback, so the screen
     * closes without a form.
     */
    val closeEvents = MutableLiveData<Resource<Unit>>()
    /**
     * Set when the form load fails with NoAccountException.
     */
    val loginRequiredEvent = MutableLiveData<Resource<Unit>>()

    /**
     * Set when the form load fails with PhoneVerificationException.
     */
    val refreshLiveData = MutableLiveData<Resource<Unit>>()
    val closeLiveData = MutableLiveData<Resource<Unit>>()
    /**
     * Similar adverts found by refreshSuggestedRegions. It is reset to null together with the form
     * when a later lookup comes back empty.
     */
    private val similarAds = MutableLiveData<List<AdvertInsertionFormRepository.SimilarAd>>()
    fun observeSimilarAds(): MutableLiveData<List<AdvertInsertionFormRepository.SimilarAd>> = similarAds
    /**
     * Holds the last result of validateCategory.
     */
    private val privateAdvertLiveData = MutableLiveData<Boolean>()
    /**
     * Posted when selectCategory refuses the switch, so the view can react without the category
     * changing.
     */
    private val refreshEvents = MutableLiveData<Unit>()
    fun observeRefreshEvents(): MutableLiveData<Unit> = refreshEvents

    /**
     * Holds the category title of the stored draft when checkDraftAndPrompt decides to offer that
     * draft.
     */
    val pendingMessage = MutableLiveData<String>()

    /**
     * Receives OpenBookingTariffs from emitRegionSelection.
     */
    val limitsLiveData = MutableLiveData<Resource<OpenBookingTariffs>>()
    /**
     * Receives OpenOnlinePrepaymentCards from emitLocationSelection.
     */
    val draftEvents = MutableLiveData<Resource<OpenOnlinePrepaymentCards>>()
    /**
     * Receives the GalleryData built by onPhotoClick.
     */
    val publishEvents = MutableLiveData<Resource<GalleryData>>()
    /**
     * Set to true by setTariffsError for the one backend code it checks.
     */
    private val tariffErrorLiveData = MutableLiveData<Boolean>()

    /**
     * The bound form. It is null before the first load and after resetFormState. It is also null
     * after a successful new insertion, so every action that goes through formUi?. becomes a no-op
     * then.
     */
    private var formUi: AdvertInsertionFormUi? = null
    /**
     * Set to true by setUpErrors and back to false by handleItemErrors. Each batch of errors
     * therefore leads to at most one scroll or message.
     */
    private var isFormReady: Boolean = false
    /**
     * A non-null id means an existing advert is being edited (see isEditingAdvert). It is set only
     * in the logged-in branch of initialize.
     */
    private var advertId: Long? = null

    /**
     * The buffer of one with DROP_OLDEST keeps emit from suspending, so only the newest pending
     * edit survives. Because replay is 0, values emitted before setUpChangeTextEvents has started
     * collecting are not delivered.
     */
    private val parameterFlow = MutableSharedFlow<Pair<ParameterValue, String?>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Configured like parameterFlow, but its collector applies edits without a debounce.
     */
    private val photo3DTextFlow = MutableSharedFlow<Pair<ParameterValue, String?>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Set by continueDraft.
     */
    var isFromDraft: Boolean = false
    /**
     * Last product name that onProductNameChanged tracked. continueDraft seeds it with the draft's
     * subject so that the subject is not reported again as newly filled.
     */
    var draftToken: String? = null
    private var isPublishing: Boolean = false
    /**
     * Starts as whether a draft was stored when the view model was built. onReloadPhotoView raises
     * it, and trackInsertion passes it on to the success event.
     */
    private var isEdited: Boolean = adInsertionStorage.hasDraft()
    /**
     * Last description that validateBody checked, so an unchanged text is not checked again unless
     * errors are to be shown.
     */
    var bodyText: String? = null
    /**
     * Identifies the current insertion in analytics. initialize and startInsertionFromScratch
     * replace it.
     */
    private var draftKey: String = generateDraftKey()
    /**
     * Read only by sendComesFromEvent.
     */
    private var comesFrom: AdInsertionComesFrom = AdInsertionComesFrom.Unknown

    /**
     * The "category" parameter parsed as a Long. It is null when there is no form, no value, or a
     * non-numeric value.
     */
    fun getCategoryIdValue(): Long? = formUi?.getParameterValue("category")?.toLongOrNull()

    fun onReloadClicked() {
        loadAdvertInsertForm()
    }

    /**
     * Joins the selected category label and the parent category label with a bullet. The parent
     * label is found by matching the parent_category values against getParentCategoryId. For
     * example, labels "Flats" and "Real estate" give "Flats • Real estate".
     */
    fun getCategoryTitle(): String? {
        val categoryValue = formUi?.getSelectedCategory()?.value
        val categoryLabel = formUi?.getSelectedCategory()?.labels?.localizeString(locale)
        val parentCategoryLabel = formUi?.parameterValues?.get("parent_category")?.values
            ?.firstOrNull { it.value == formUi?.getParentCategoryId()?.toString() }
            ?.labels?.localizeString(locale)
        // Category 25010 is shown without its parent category
        if (categoryValue != null && categoryValue.toLong() == 25010L) {
            return categoryLabel
        }
        // Returns null only when both labels are null or empty.
        if (!categoryLabel.isNullOrEmpty() || !parentCategoryLabel.isNullOrEmpty()) {
            return "$categoryLabel \u2022 $parentCategoryLabel"
        }
        return null
    }

    fun getParentCategoryId(): Long? = formUi?.getParentCategoryId()

    /** The limits interactor, for SelectCategoryCollector. */
    internal fun limitsInteractorOf(): LimitsInteractor = limitsInteractor

    // Names the merged pieces use for the constructor dependencies above.
    private val paymentRepository get() = limitsFormatter
    /**
     * Each of these aliases is a getter, so it returns the same object as the constructor property
     * it reads, and it is never a copy.
     */
    private val localeSource get() = locale
    private val advertStorage get() = tracker
    private val limitsFormTracker get() = limitsTracker
    private val getSimilarAdsCountUseCase get() = getSimilarAdsCount
    private val limitErrorParser get() = limitsFormatter
    private val draftPolicy get() = adInsertionStorage
    private val draftStore get() = adInsertionStorage
    private val analyticsLogger get() = appMetrica
    /**
     * Resolves through draftManager to draftStateHandler, the same FormHintState that the draft
     * prompt flags live in.
     */
    private val draftState get() = draftManager

    /** True asks the screen to open the booking host's page in the web view. */
    val openWebViewEvent = MutableLiveData<Boolean>()

    /** Whether the value differs from the one the form holds (the apply button's state); nothing else. */
    private fun getSaveSearchButtonState(parameterValue: ParameterValue): Boolean =
        formUi?.parameterValues?.get(parameterValue.name)?.serializedValue != parameterValue.serializedValue

    /** A price row whose currency parameter has no value yet gets the first currency the row offers. */
    private suspend fun chooseCurrency() {
        // Only the first price row is considered. The method returns when the form has no price
        // row.
        val price = formUi?.items?.filterIsInstance<PelleMexItem.Price>()?.firstOrNull() ?: return
        // A currency that already has a value is never replaced. This matters because the method
        // runs on every form emission.
        val currency = price.currencyParameter?.takeIf { it.single == null } ?: return
        // The first offered currency is applied. Nothing happens when the row offers none or
        // withRawValue returns null.
        currency.withRawValue(price.currencies.firstOrNull() ?: return)?.let { formUi?.applySelectedValue(it) }
    }

    /** Once a loaded form is bound: its changes are followed and the draft is offered or the insertion started. */
    private fun onFormApplied() {
        // The form's change stream is followed before the draft check runs, so the rows published
        // after the prompt already come through validateAndPublish.
        subscribeOnPelleMexChanges()
        checkDraftAndPrompt()
    }

    /** A sign-in while the form is open reloads it for the signed-in account. */
    private fun onLoggedIn() {
        // Reloads only when a form was loaded earlier. Before that, initialize's login callback
        // takes care of loading.
        if (formUi != null) loadAdvertInsertForm()
    }

    private fun openBookingTerms() {
        // Only checkBookingTerms reaches this, and only for new adverts.
        openWebViewEvent.value = true
    }

    /** The form is dropped; the next load builds it anew. */
    private fun resetFormState() {
        // Clearing isFormReady as well keeps a pending error batch from scrolling a form that is
        // about to be rebuilt.
        formUi = null
        isFormReady = false
    }

    /** An advert being edited keeps its type when the private type is cleared. */
    private fun shouldKeepType(): Boolean = isEditingAdvert()

    // ---- members merged from AdvertInsertVM.2.kt ----
	public val formUiRepository: AdvertInsertionFormUiRepository get() = advertInsertionFormUiRepository
	/**
	 * These getters expose constructor dependencies under other names. Loading, category changes
	 * and publishing below go through formRepository, loginHandler and similarAdsCountUseCase.
	 */
	public val formRepository : AdvertInsertionFormRepository get() = advertInsertionFormRepository
	public val loginHandler : LoginHandler get() = authorizationApi
	public val similarAdsCountUseCase : GetSimilarAdsCountUseCase get() = getSimilarAdsCount

	public val analytics: AnalyticsTracker get() = analyticTracker
	/**
	 * The AnalyticsLogger through which startInsertion logs the "ad_insert_start" event.
	 */
	public val configStore: AnalyticsLogger get() = appMetrica

	/**
	 * Holds the wasUsed, wasShown and wasChosen flags that checkDraftAndPrompt,
	 * startInsertionFromScratch and onProductNameChanged read and write.
	 */
	public val draftManager : FormHintState get() = draftStateHandler

	/**
	 * An alias of isLoading, not a second LiveData.
	 */
	private val loadingState: MutableLiveData<Boolean> = isLoading

	public fun getTariffErrorLiveData(): MutableLiveData<Boolean> = tariffErrorLiveData

	public fun getLoadingState(): MutableLiveData<Boolean> = loadingState

	/**
	 * The image removal is launched, while the click is tracked at once. Region and area come from
	 * the form's own parameters when they have values and otherwise from the account, so a form
	 * without a "region" value reports the account's region.
	 */
	public fun onReloadPhotoClick(image: MediaUploadState.UploadItem) {
		viewModelScope.launch { formUi?.removeImage(image) }
		val region = formUi?.parameterValues?.get("region")
			?.let { it.serializedValue }
			?: formUi?.form?.accountInfo?.region
		val slave = formUi?.parameterValues?.get("area")
			?.let { it.serializedValue }
			?: formUi?.form?.accountInfo?.area
		analytics.track(
			ReloadPhotoClickEvent(
				image.uriHashCode.toString(),
				draftKey,
				this.advertId,
				region,
				slave
			)
		)
	}

	/**
	 * Uses the same region and area fallback as onReloadPhotoClick. It also sets isEdited, which
	 * the success tracking later receives.
	 */
	public fun onReloadPhotoView(image: MediaUploadState.UploadItem) {

		val region = formUi?.parameterValues?.get("region")
			?.let { it.serializedValue }
			?: formUi?.form?.accountInfo?.region
		val slave = formUi?.parameterValues?.get("area")
			?.let { it.serializedValue }
			?: formUi?.form?.accountInfo?.area

		isEdited = true
		analytics.track(
			ReloadPhotoViewEvent(
				image.uriHashCode.toString(),
				draftKey,
				this.advertId,
				region,
				slave
			)
		)
	}

	/**
	 * Does nothing without a form or while "price" has no value. It tracks the save, stores the
	 * form with its image ids and images under draftKey, passing the negated pro flag the same way
	 * applyAdvertInternal does, and then marks the form as saved.
	 */
	public fun saveDraft() {
		val form = formUi ?: return
		if (form.getParameterValue("price") == null) return
		analytics.track(SaveDraftEvent(form.form.accountInfo.id?.toString(), form.getSelectedCategory()?.value, form.getParameterValue("subject")))
		val isPro = form.isPro()
		val imageIds = form.images
		applyAdvertInteractor.storeAdvert(form.form, form.imageIds, !isPro, imageIds, draftKey)
		form.form.isDraftSaved = true
	}

	/**
	 * Null when no form is bound.
	 */
	public fun getImages() : List<MediaUploadState>? {
		return formUi?.images
	}

	public fun selectBookingTariff(bookingTariffId: String) {
		viewModelScope.launch {
			formUi?.selectBookingTariff(bookingTariffId)
		}
	}

	/**
	 * Switches the form to another category. The flow refreshes the form when it starts, then
	 * recomputes whether the limits row is needed. That happens when a category is given and
	 * isMissingRequiredFields is true. It also resets the image limit, clears any chosen paid
	 * service with applyVas(null), and refreshes again.
	 */
	public fun selectCategory(parentId: Int?, categoryId: Int?) {
		val form = formUi ?: return
		val categoryIDLong = categoryId?.toLong()

		// Category 25010 is not switched to for private accounts that fail this check; the view is notified instead.
		if (categoryIDLong == 25010L
			&& formUi?.form?.accountInfo?.accountType?.isPrivate() == true
			&& isMissingRequiredFields()
		) {
			refreshEvents.postValue(Unit)
			return
		}
		// changeCategory only returns a flow, and nothing runs until launchIn subscribes it in
		// viewModelScope.
		formRepository.changeCategory(form.form, parentId, categoryId)
			.onStart {
				getLoadingState().postValue(true)
				formUi?.refresh()
			}
			.map { categoryIDLong != null && isMissingRequiredFields() }
			.onEach {
				formUi?.setShowLimits(it && categoryIDLong != null)
				formUi?.changeImagesLimit()
				formUi?.applyVas(null)
				formUi?.refresh()
				// The limits-form-viewed event is sent only when the limits row is shown,
				// after the form has been refreshed.
				if (it && categoryIDLong != null) {
					limitsFormTracker.sendLimitsFormViewed()
				}
			}
			.onCompletion {
				// onCompletion sits before catch, so the loading flag is cleared after both
				// success and failure.
				getLoadingState().postValue(false)
			}
			.catch {
				// The error is not reported. The form is refreshed so its rows match whatever
				// state it was left in.
				formUi?.refresh()
			}
			.launchIn(viewModelScope)
	}

	public fun selectOnlinePrepaymentCard(cardId: String) {
		viewModelScope.launch {
			formUi?.selectCard(cardId)
		}
	}

    // ---- members merged from AdvertInsertVM.3.kt ----

    private var pelleMexUi: AdvertInsertionFormUi? = null

    val parameterValueFlow = MutableSharedFlow<Pair<ParameterValue, String>>(extraBufferCapacity = 1)

    /**
     * Expired cards are dropped, and a response without a card list counts as an empty list.
     */
    fun setCards(cardsResponse: CardsResponse) {
        viewModelScope.launch {
            formUi?.setCards(cardsResponse.data.cards.orEmpty().filter { !it.isExpired })
        }
    }

    /**
     * After a failure the prepayment row is still made visible, so the user can retry from it.
     */
    fun setCardsError(exception: Throwable?) {
        ErrorLogger.log("onlinePrepaymentCards -> error=$exception")
        viewModelScope.launch {
            formUi?.setPrepaymentVisible(true)
        }
    }

    // Sets "private_type" to "2" for these categories unless that value is already checked.
    fun setPrivateTypeDefaultValue(items: List<PelleMexItem>, parentCategory: Long?) {
        // Acts only for parent categories 1000 and 25000, and only when a "private_type" row
        // exists as Chips. If no chip is checked, or the checked chip is "1", the value "2" is
        // applied. If "2" is already checked, nothing is applied.
        if (parentCategory == 1000L || parentCategory == 25000L) {
            val item = items.find { it.id == "private_type" } as? PelleMexItem.Chips
                ?: return
            val value = item.values.firstOrNull { it.isChecked }

            if (value?.value != "2") {
                viewModelScope.launch {
                    formUi?.form?.applyParameter("private_type", "2", false)
                }
            }
        }
    }

    /**
     * Applies the chosen value in a coroutine. It is a no-op while no form is bound.
     */
    fun selectValue(parameterValue: ParameterValue) = viewModelScope.launch {
        getSaveSearchButtonState(parameterValue)
        formUi?.applySelectedValue(parameterValue)
    }


    fun setSelectedVasInfo(vasInfo: VasInfo) = viewModelScope.launch {
        formUi?.applyVas(vasInfo)
    }

    /**
     * True when the form has no account info or any of the three self-employed fields is null or
     * empty. For example, filled first and last names with an empty VAT still give true.
     */
    private fun isMissingRequiredFields(): Boolean {
        val accountInfo = formUi?.form?.accountInfo ?: return true
        return accountInfo.selfEmployedFirstName.isNullOrEmpty()
                || accountInfo.selfEmployedLastName.isNullOrEmpty()
                || accountInfo.selfEmployedVat.isNullOrEmpty()
    }

    /**
     * Tariffs are stored before the selection so the id can be found among them. A null id leaves
     * the current selection unchanged.
     */
    private suspend fun setTariffs(
        tariffs: List<BookingTariffResponse>,
        selectTariffId: String?
    ) {
        formUi?.setBookingTariffs(tariffs)
        selectTariffId?.let { formUi?.selectBookingTariff(it) }
    }

    /**
     * Any backend error makes the booking row visible. Only the one checked code also raises the
     * tariff error flag.
     */
    private suspend fun setTariffsError(exception: ZalrezoBackendException) {
        formUi?.setBookingVisible(true)
        if (exception.code == "BCKN_0100") {
            tariffErrorLiveData.postValue(true)
        }
    }

    // ---- members merged from AdvertInsertVM.4.kt ----
    private val scrollToIndexLiveData: MutableLiveData<Resource<Int>> = MutableLiveData()
    /**
     * getErrorLiveData and getMessageLiveData return these two objects. Posts to errorEvents or
     * messageEvents do not reach their observers, and the reverse holds too.
     */
    private val errorLiveData: MutableLiveData<Resource<Throwable>> = MutableLiveData()
    private val messageLiveData: MutableLiveData<Resource<String>> = MutableLiveData()
    // Insertion id: taken from the stored draft unless an advert is being edited,
    // falling back to generateDraftKey().
    private var isForInstallment: Boolean = false
    /**
     * While logged in, the arguments are stored before the form is loaded because loading reads
     * advertId and bindForm reads isForInstallment. setUpChangeTextEvents starts the text
     * collectors before any form exists.
     */
    public fun initialize(advertId: Long?, isForInstallment: Boolean, comesFrom: AdInsertionComesFrom) {
        if (loginHandler.isLoggedIn()) {
            this.advertId = advertId
            this.isForInstallment = isForInstallment
            this.draftKey = when {
                isEditingAdvert() -> generateDraftKey()
                else -> draftPolicy.loadDraft()?.result?.get("insertionId")?.toString() ?: generateDraftKey()
            }
            this.comesFrom = comesFrom
            setUpChangeTextEvents()
            loadAdvertInsertForm()
        } else {
            // The first callback runs initialize again with the same arguments, which then takes
            // the logged-in branch. The second posts closeEvents.
            loginHandler.login({ initialize(advertId, isForInstallment, comesFrom) }) {
                closeEvents.value = Resource(Unit)
            }
        }
    }

    public fun getScrollToIndexLiveData(): MutableLiveData<Resource<Int>> {
        return scrollToIndexLiveData
    }

    public fun getErrorLiveData(): MutableLiveData<Resource<Throwable>> {
        return errorLiveData
    }

    public fun getMessageLiveData(): MutableLiveData<Resource<String>> {
        return messageLiveData
    }

    private val refreshForbiddenAttributesLiveData: MutableLiveData<Unit> = MutableLiveData()

    /**
     * For a promo category hasParameterValue is always true, so every parameter change refreshes
     * both lists there.
     */
    public fun onParameterChanged(parameterValue: ParameterValue) {
        // Booking tariffs and prepayment cards are refreshed only when hasParameterValue
        // returns true. Passing a null tariff id leaves no tariff selected.
        if(hasParameterValue(parameterValue.name, parameterValue.serializedValue.orEmpty())) {
            refreshBookingTariffs(selectTariffId = null)
            refreshOnlinePrepaymentCards()
        }

    }

    public fun getStateLiveData(): MutableLiveData<State> {
        return state
    }

    /**
     * The debounce keeps only the last edit of a burst. Typing "a", "ab" and "abc" within 300 ms
     * applies only "abc". Price-dependent parameters go to setRePrice, and all others go to
     * changeText. An error reaches postError and ends that collector.
     */
    public fun setUpChangeTextEvents() {

        parameterFlow
            .debounce(300L)
            .onEach {
                if (formUi?.isPriceDependent(it.first.id) == true) {
                    formUi?.setRePrice(it.second, it.first)
                } else {
                    formUi?.changeText(it.second, it.first)
                    // Suggestions are fetched only for new adverts, and only for a non-empty
                    // "subject" text.
                    if (!isEditingAdvert()
                        && it.first.id == "subject"
                        && !it.second.isNullOrEmpty()
                    ) {
                        // The null check just above guarantees the text is non-null here.
                        setUpSuggestions(it.second!!)
                    }
                }
            }
            .catch { postError(it) }
            .launchIn(viewModelScope)

        // 3D photo texts are applied on every emission, without the debounce.
        photo3DTextFlow.onEach {
            formUi?.changeText(it.second, it.first)
        }
            .catch { postError(it) }
            .launchIn(viewModelScope)
    }

    public fun getSubjectValue(): String? = formUi?.getParameterValue("subject")

    /**
     * isFormReady is raised first so that the next handleItemErrors call scrolls to the erroneous
     * row or shows the message for these errors.
     */
    public fun setUpErrors(error: AdvertValidationException): Job =
        viewModelScope.launch {
            isFormReady = true
            formUi?.setErrors(error.advertValidationDetails.fields)
        }

    /**
     * A null result leaves the suggestions that are already shown.
     */
    public fun setUpSuggestions(query: String) = viewModelScope.launch {
        val suggestions = suggestionsInteractor.getSuggestions(query)
        if (suggestions != null) {
            formUi?.setSuggestions(suggestions)
        }
    }

    public suspend fun updateForm() {
        formUi?.refresh()
    }

    public fun showBookingTermsAcceptationError(error: String) {
        viewModelScope.launch {
            formUi?.showBookingTermsError(error)
        }
    }

    /**
     * Adding a phone goes through the form's checkPhones.
     */
    public fun addPhone() = viewModelScope.launch {
        formUi?.checkPhones()
    }

    /**
     * The UI comes from the repository, which may return the instance it already holds.
     * validateAndPublish runs at once so the first rows are posted. For an installment entry the
     * screen scrolls to the first Installment row, or stays put when there is none.
     */
    public fun bindForm(advertInsertionForm: AdvertInsertionForm) {
        formUi = formUiRepository.getOrCreateUi(advertInsertionForm, viewModelScope)
        formUi?.bindViewModelScope(viewModelScope)
        validateAndPublish()
        if (isForInstallment) {
            val list = formUi?.items ?: return
            val index = list.indexOfFirst { it is PelleMexItem.Installment }
            if (index == -1) {
                return
            }

            scrollToIndexLiveData.value = Resource(index)
        }
    }

    // ---- members merged from AdvertInsertVM.5.kt ----
    val actionEvents = MutableLiveData<Resource<Action>>()
    val formSections = MutableLiveData<List<AdvertInsertionFormRepository.FormSection>>()

    private val paramEvents = MutableStateFlow<Pair<ParameterValue, String?>?>(null)
    private val combinedParamEvents = MutableStateFlow<Pair<ParameterValue, String?>?>(null)
    var isEditedAdvert: Boolean = false
    private var fromDraft = false
    private var draftId: String? = null
    private var analyticsSource: String? = null
    private var hasShowedPhoneNumberDisclaimer = false

    /**
     * Returns unless setUpErrors has armed isFormReady. A row whose input has an error wins first:
     * rows [Header, Input with error] scroll to index 1. Otherwise the form's first error is used.
     * One of the two pro limit codes on a pro account becomes a LimitsError, and anything else
     * becomes its localized label as a message.
     */
    fun handleItemErrors(items: List<PelleMexItem>) {
        if (!isFormReady) return
        val errorIndex = items.indexOfFirst { it is PelleMexItem.Input && !it.error.isNullOrEmpty() }
        if (errorIndex != -1) {
            scrollToIndex.value = Resource(errorIndex)
        } else {
            val firstError = formUi?.getFirstError()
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
        // Disarming here means the same errors do not scroll again on the next form emission.
        isFormReady = false
    }

    fun applyAdvert() {
        applyAdvertInternal()
    }

    /**
     * Only input rows with a non-empty error count. The result is false when no form is bound.
     */
    fun hasInvalidItems(): Boolean {
        return formUi?.items?.any { (it as? PelleMexItem.Input)?.error?.isNotEmpty() == true } ?: false
    }

    /**
     * Uses postValue, so this can be called from any thread.
     */
    fun postError(error: Throwable) = errorEvents.postValue(Resource(error))

    /**
     * The checks run in a fixed order, and each early exit clears the loading flag. First, uploads
     * still in progress give WaitImagesUploadException. Then failed uploads become an "images"
     * field error. Then a "body" error skips publishing and scrolls to the description. Then a
     * missing bank card, and then terms that are not accepted.
     */
    fun applyAdvertInternal() {
        val state = formUi ?: return
        if (state.hasPendingImages()) {
            errorEvents.value = Resource(WaitImagesUploadException())
            isLoading.postValue(false)
            return
        }
        // The error text is what the form would show for an image network error, and it is
        // attached to the "images" field.
        if (state.hasFailedImages()) {
            val errorText = formUi?.getUploadErrorText(
                ImageUploadException("IMAGE_NETWORK_ERROR", null)
            )
            val exception = AdvertValidationException(
                AdvertValidationDetails(mapOf("images" to AdvertValidationField(LocalizedValue(errorText, errorText), null)))
            )
            setUpErrors(exception)
            isLoading.postValue(false)
            return
        }
        // validateBody adds and removes this "body" key, so publishing continues only after the
        // description has passed its checks.
        if (state.getErrors()["body"] == null) {
            // When the form requires a bank card and none is selected, the card state's own error
            // text is shown on the "re_bank_card" field.
            if (formUi?.form?.hasBankCard() == true) {
                val ccState = formUi?.form?.onlinePrepaymentCardsState
                if (ccState?.selectedCard == null) {
                    val bankCardException = AdvertValidationException(
                        AdvertValidationDetails(mapOf("re_bank_card" to AdvertValidationField(LocalizedValue(ccState?.error, ccState?.error), null)))
                    )
                    setUpErrors(bankCardException)
                    isLoading.postValue(false)
                    return
                }
            }
            // An accepted terms row is confirmed through acceptBookingTerms before the advert is
            // sent.
            val termsAgreement = formUi?.items
                ?.firstOrNull { it is PelleMexItem.CommissionModelTermsAgreement } as? PelleMexItem.CommissionModelTermsAgreement
            if (termsAgreement != null) {
                if (!termsAgreement.isAccepted) {
                    messageEvents.postValue(Resource("Need to accept Traveling terms"))
                    isLoading.postValue(false)
                    return
                }
                acceptBookingTerms(true)
            }
            val isProState = state.isPro()
            val parameterValues = state.parameterValues
            // zip emits only when both the apply result and the similar-ads count have arrived.
            // Success handling therefore waits for both, and an error in either goes to catch.
            applyAdvertInteractor.applyAdvert(state.form, state.imageIds, !isProState, isEditingAdvert())
                .onStart { isLoading.value = true }
                // the apply result is paired with the number of similar adverts
                .zip(similarAdsCountUseCase.getSimilarAdsCount(parameterValues, "00000000-0000-0000-0000-000000000000")) { result, similarAdsCount ->
                    val showDraftHint = draftState.isActive() && draftStore.hasDraft() && !isEditingAdvert()
                    trackInsertion(result.data.id, showDraftHint)
                    // The cached form UI is dropped so that the next opening of the screen builds
                    // a fresh one.
                    AdvertInsertionFormUiRepository.clearCachedInstance()
                    // A new insertion clears the draft flag, the stored draft and the form. An
                    // edited advert keeps all three.
                    if (!isEditingAdvert()) {
                        draftState.setActive(false)
                        draftStore.clear()
                        formUi = null
                    }
                    val categoryId = state.getSelectedCategory()?.value?.toLongOrNull()
                    val vasInfo = state.form.vasInfo
                    val isBusiness = formUi?.isBusiness() ?: false
                    // Values come from the local state captured before publishing, because formUi
                    // may already be null at this point.
                    insertSuccessLiveData.value = Resource(
                        InsertSuccess(
                            result.data.id,
                            categoryId,
                            state.getParameterValue("subject"),
                            vasInfo,
                            similarAdsCount,
                            result.isDeliveryEnabled,
                            state.form.hasTariffId(),
                            state.items.any { it is PelleMexItem.BookingFreePeriod },
                            state.form.commissionInfo,
                            state.form.commissionInfo != null
                        )
                    )
                }
                .onCompletion { isLoading.value = false }
                .catch { error ->
                    if (error is AdvertValidationException) {
                        // Field errors from the server are shown on the form. Any other failure is
                        // posted as a general error.
                        setUpErrors(error)
                    } else {
                        postError(error)
                    }
                }
                .launchIn(scope)
            return
        }
        // Reached only when the description has an error. A body row at index 0, or no body row,
        // leads to no scroll.
        isLoading.postValue(false)
        val items = formUi?.items ?: return
        val bodyIndex = items.indexOfFirst { it.id == "body" }
        if (bodyIndex > 0) {
            scrollToIndex.postValue(Resource(bodyIndex))
        }
    }

    // ---- members merged from AdvertInsertVM.6.kt ----

    // Mutable data
    private val _categoryId: MutableLiveData<Resource<Pair<MediaUploadState.UploadItem, Int>>> =
        MutableLiveData()
    /**
     * Read-only view of _categoryId. onImageClicked fills it with the clicked image and its index.
     */
    val categoryId: LiveData<Resource<Pair<MediaUploadState.UploadItem, Int>>>
        get() = _categoryId

    private val _navigationEvents: MutableLiveData<Resource<ChooseAddress>> = MutableLiveData()

    private val _closeLiveData: MutableLiveData<Resource<Unit>> = MutableLiveData()

    private val _limitsLiveData: MutableLiveData<Resource<FillSelfEmployedInfoViewModel>> =
        MutableLiveData()

    private val _parameterFlow = MutableStateFlow<Pair<ParameterValue, String>?>(null)
    // Properties

    // Methods
    fun startInsertionFromScratch() {
        // A new draftKey makes the events that follow belong to a new insertion. Setting wasChosen
        // keeps checkDraftAndPrompt from reporting later starts as coming from a draft. The
        // category ids are read before clearAll empties the form.
        isPublishing = false
        draftKey = generateDraftKey()
        draftManager.wasChosen = true
        val categoryId = formUi?.form?.categoryId
        val parentCategoryId = formUi?.form?.childCategoryId
        startInsertion(isFromDraft = false)
        analytics.track(CategorySelectedEvent(parentCategoryId, categoryId))
        analytics.track(StartOverEvent(formUi?.form?.accountInfo?.id?.toString()))
        viewModelScope.launch {
            formUi?.clearAll()
            _parameterFlow.value = null
            formUi?.changeImagesLimit()
        }
    }

    /**
     * The form is refreshed without changing the phone, and the skip is tracked.
     */
    fun cancelPhoneNumberDisclaimer() {
        viewModelScope.launch {
            updateForm()
        }
        analytics.track(PhoneMismatchDisclaimerEvent("ad_insertion:element:phone_mismatch_disclaimer:skip"))
    }

    fun isEditingAdvert(): Boolean = advertId != null

    /**
     * Nothing is subscribed while no form is bound. Each emission first fills in a missing
     * currency and then republishes the rows through validateAndPublish.
     */
    fun subscribeOnPelleMexChanges() {
        formUi?.formFlow?.onEach{
            chooseCurrency()
            // every change of the form's rows is shown
            validateAndPublish()
        }?.launchIn(viewModelScope)
    }

    /**
     * The flag is stored as the text "true" or "false".
     */
    fun changeHalva(isChecked: Boolean) = viewModelScope.launch {
        formUi?.setValueByName("halva",isChecked.toString())
    }

    /**
     * Read and clear: the first call after a shortcut launch returns true, and every later call
     * returns false until the preference is set again.
     */
    fun consumeFromDraft(): Boolean {
        val fromDraft = appPreferences.appLaunchedFromShortcuts
        if (fromDraft) appPreferences.appLaunchedFromShortcuts = false
        return fromDraft
    }

    /**
     * Only new adverts are tracked, and only the MenuProfile and DeactivationScreen sources send
     * an event.
     */
    fun sendComesFromEvent() {
        if (isEditingAdvert()) return
        when(comesFrom) {
            is AdInsertionComesFrom.MenuProfile -> analytics.track(ComesFromEvent(draftKey))
            is AdInsertionComesFrom.DeactivationScreen -> analytics.track(
                DeactivationScreenEvent(draftKey))
            else -> Unit
        }
    }

    fun changePhone(phone:String?, position:Int, parameterValue: ParameterValue.TextValue) = viewModelScope.launch {
        formUi?.setPhoneAt(phone,position, parameterValue)
    }
    /**
     * True for any change in a promo category. Otherwise rentPairFor gives a name and value pair
     * for the category. With the pair ("type", "let"), a change of "type" to "let" gives true,
     * "sell" gives false, and a null pair gives false.
     */
    fun hasParameterValue(paramName: String, value: String): Boolean {
        if (formUi?.isPromoCategory == true) {
            return true
        }

        val rent = rentPairFor(formUi?.form?.getCategoryParamId(), true)
        return rent?.let {
            it.first == paramName && it.second == value
        } == true
    }
    /**
     * Editing sends no start events. consumeFromDraft is called here, so the shortcut flag is
     * cleared by the first start.
     */
    fun startInsertion(isFromDraft: Boolean) {
        if (!isEditingAdvert()) {
            analytics.track(AdInsertionFormViewedEvent(consumeFromDraft(), draftKey, isFromDraft))
            configStore.logEvent("ad_insert_start")

        }
    }
fun changePrice(isFreePrice: Boolean) = viewModelScope.launch {
    formUi?.setFreePrice(isFreePrice)
}

    // ---- members merged from AdvertInsertVM.7.kt ----

    fun loadAdvertInsertForm() {
        // getForm receives advertId, which is null for a new advert. A result with additional data
        // is bound before onFormApplied runs, because onFormApplied needs formUi. The error
        // branches split the cases into login required, phone verification and a general error
        // state.
        formRepository
            .getForm(advertId)
            .onStart { state.value = State.Empty }
            .onEach { result ->
                if (!result.additionalData) {
                    state.value = State.Idle
                } else {
                    bindForm(result.resultData)
                    onFormApplied()
                    state.value = State.Data(formUi?.items.orEmpty())
                    isLoading.value = false
                }
            }
            .catch { error ->
                when (error) {
                    is NoAccountException -> loginRequiredEvent.value = Resource(Unit)
                    is PhoneVerificationException -> refreshLiveData.value = Resource(Unit)
                    else -> state.value = State.Error(error)
                }
            }
            .launchIn(scope)
    }

    /**
     * Tracks only a non-empty name that differs from the last one tracked, so typing "bike" twice
     * reports it once. The draft counts as used only for a new advert whose prompt was shown while
     * a draft still exists.
     */
    fun onProductNameChanged(productName: String?) {
        if (draftToken != productName && !productName.isNullOrEmpty()) {
            val isDraftUsed = !isEditingAdvert() && draftManager.wasShown && draftPolicy.hasDraft()
            analytics.track(ProductNameFilledEvent(productName, draftKey, isDraftUsed))
            draftToken = productName
        }
    }

    /**
     * emit does not suspend here because parameterFlow drops the oldest buffered value.
     */
    fun changeText(parameterValue: ParameterValue.TextValue, text: String?) =
        scope.launch { parameterFlow.emit(parameterValue to text) }

    fun changeText(parameterValue: ParameterValue.NumberValue2, text: String?) =
        scope.launch { parameterFlow.emit(parameterValue to text) }

    /**
     * Requires both a form and an advert id. Type "let" is reported as RENT and anything else,
     * including no value, as SELL. Currency defaults to "BYR". The price is parsed as a Double, so
     * "12.5" gives 12.5 and "abc" gives null.
     */
    fun trackInsertion(advertId: Long?, isFromDraft: Boolean) {
        val form = formUi
        if (form != null && advertId != null) {
            val params = form.parameterValues

            val type = when (params["type"]?.serializedValue) {
                "let" -> AnalyticsAdvert.Type.RENT
                else -> AnalyticsAdvert.Type.SELL
            }
            val currency = params["currency"]?.serializedValue ?: "BYR"
            val categoryId =
                IdFormatter.toCategoryId(params["category"]?.serializedValue)
            val categoryName =
                (params["category"] as? ParameterValue.SingleValue)?.single?.value
            val userType =
                if (form.isPro()) AnalyticsAdvert.UserType.PRO else AnalyticsAdvert.UserType.PRIVATE
            val price = params["price"]?.serializedValue?.toDoubleOrNull()
            val section = params["category"]?.serializedValue?.toLongOrNull()

            val analyticsAdvert = AnalyticsAdvert(
                advertId,
                null,
                params["subject"]?.serializedValue,
                categoryId,
                categoryName,
                type,
                currency,
                userType,
                price,
                null,
                section,
                form.isPro(),
                params["region"]?.serializedValue?.toLongOrNull(),
                null,
                params["area"]?.serializedValue?.toLongOrNull(),
                null,
                null,
                params["body"]?.serializedValue,
                form.imageIds,
                false,
                null
            )
            // advertStorage is the AnalyticsReporter passed in as tracker.
            advertStorage.trackSolraNorSuccess(
                analyticsAdvert,
                isEditingAdvert(),
                draftKey,
                isFromDraft,
                isEdited
            )
            // The extra advert event is sent only for forms that are not free.
            if (!form.isFree) {
                analytics.track(AdInsertionAdvertAnalytics(analyticsAdvert))
            }
        }
    }

    fun loadImages(uries: List<Uri>) = scope.launch {
        formUi?.uploadImages(uries)
    }

    fun updateTravelingCommissionInfo(isTermsAccepted: Boolean) {
        scope.launch { bookingRepository.updateTravelingCommissionInfo(isTermsAccepted) }
    }

    // ---- members merged from AdvertInsertVM.8.kt ----

    fun changeText3DPhoto(parameterValue: ParameterValue.TextValue, text: String?): Job = viewModelScope.launch {
        photo3DTextFlow.emit(parameterValue to text)
    }
    
    /**
     * The image is looked up by uri, not by identity, among the upload items. Nothing happens
     * without a form.
     */
    fun moveImageToFront(image: ImageItem.UploadItem) {
        val imagesSuccess = formUi?.images?.indexOfFirst { it is ImageItem.UploadItem && it.uri == image.uri } ?: return
        moveImage(imagesSuccess, 0)
    }

    /**
     * Checks the description locally and then asynchronously for spam. An empty text hides the
     * spam notice and forgets bodyText, so the next non-empty text is checked. An unchanged text
     * is skipped unless errors are to be shown.
     */
    fun validateBody(text: String?, resources: StringProvider, isShowError: Boolean) {
        if (text.isNullOrEmpty()) {
            formUi?.showSpamDisclaimer(false, viewModelScope)
            bodyText = null
            return
        }

        if (text == bodyText && !isShowError) {
            return
        }
        bodyText = text

        val errorMessages = mutableListOf<String>()
        // Any UTF-16 surrogate unit counts as an emoji here.
        val hasEmoji = text.toCharArray().map { Character.getType(it) }.find { it == Character.SURROGATE.toInt() }

        // Length is counted in UTF-16 units. "Hello 😀" has 8 units, so it gets only the
        // minimum-length message, because the emoji message is added only when no other message
        // exists.
        if (text.length < 20 && text.isNotEmpty()) {
            errorMessages += resources.getString(R.string.solranor_body_error_min_length)
        }

        if (hasEmoji != null && errorMessages.isEmpty()) {
            errorMessages += resources.getString(R.string.solranor_body_error_emoji)
        }

        if (errorMessages.isNotEmpty()) {
            val validationField = AdvertValidationField(
                LocalizedValue(errorMessages.joinToString("\n"), errorMessages.joinToString("\n")),
                null
            )
            val errors = mapOf("body" to validationField)

            // Showing errors goes through setUpErrors, which also lets handleItemErrors scroll to
            // them. Otherwise the errors are set without scrolling.
            if (isShowError) {
                setUpErrors(AdvertValidationException(AdvertValidationDetails(errors)))
            } else {
                formUi?.setErrors(errors)
            }
        } else {
            // a description that passes no longer shows (nor blocks publishing with) its earlier error
            formUi?.getErrors()?.takeIf { "body" in it }?.let { formUi?.setErrors(it - "body") }
        }

        viewModelScope.launch {

            val subject = formUi?.getParameterValue("subject")
            val category = formUi?.getParameterValue("category")?.toLongOrNull()

            // The spam check uses the current subject and category together with the new text.
            val isSpam = spamValidationUseCase(subject, text, category)

            formUi?.showSpamDisclaimer(isSpam, this)
        }
    }

    /**
     * The verified account phone replaces the first phone slot when there is one. The form is
     * refreshed in either case, and the update is tracked.
     */
    fun updateWithAccountPhone(parameterValue: ParameterValue.TextValue) {
        viewModelScope.launch {
            val number = formUi?.form?.accountInfo?.verifiedPhoneNumber
            if (number != null) {
                changePhone(number, 0, parameterValue)
            }
            updateForm()
        }
        analytics.track(PhoneMismatchDisclaimerEvent("ad_insertion:element:phone_mismatch_disclaimer:update"))
    }


    /**
     * For a new advert with a stored draft that has not been offered yet, the flags are set and
     * the draft's category title is posted to ask the user. Otherwise a new advert starts, and it
     * counts as from a draft only when the prompt was shown, the draft still exists and the user
     * did not start over. Editing only reaches sendComesFromEvent.
     */
    fun checkDraftAndPrompt() {
        sendComesFromEvent()
        if (!isEditingAdvert() && !draftManager.wasUsed && draftPolicy.hasDraft()) {
            draftManager.wasUsed = true
            draftManager.wasShown = true
            pendingMessage.value = getCategoryTitle()

        } else if (!isEditingAdvert()) {
            startInsertion(isFromDraft = draftManager.wasShown && draftPolicy.hasDraft() && !draftManager.wasChosen)
        }
    }

    fun moveImage(from: Int, to: Int): Job = viewModelScope.launch {
        formUi?.reorderImages(from, to)
    }

    /**
     * Works only for new adverts while logged in with a form. With no earlier list, a non-empty
     * result is stored. With an earlier list, a non-empty result replaces it. An empty result
     * after an earlier list drops the cached form, resets the form state and clears the list.
     */
    fun refreshSuggestedRegions() {
        if (!isEditingAdvert()) {
            val similarAdsHidden = similarAds.value != null
            val form = formUi?.form
            if (loginHandler.isLoggedIn() && form != null) {
                val result = formRepository.getSimilarAds(form)
                if (similarAdsHidden.not() || !result.isNullOrEmpty()) {
                    if (!result.isNullOrEmpty()) similarAds.value = result
                } else {
                    AdvertInsertionFormUiRepository.clearCachedInstance()
                    resetFormState()
                    similarAds.value = null
                }
            }
        }
    }

    fun trackBackClick() {
        analytics.track(BackClickEvent())
    }

    /**
     * Uploads in progress are cancelled when the view model goes away.
     */
    public override fun onCleared() {
        super.onCleared()
        formUi?.cancelImagesJob()
    }

    /**
     * Needs type "let" plus missing self-employed fields and a category-specific value. For
     * example, 1010 with rent_type "2" and an empty VAT gives true. Any other category gives
     * false.
     */
    fun isRentalCategory(category: Long) = formUi?.getParameterValue("type") == "let" && when (category) {
        1010L -> formUi?.getParameterValue("rent_type") == "2" && isMissingRequiredFields()
        1040L -> formUi?.getParameterValue("rental_type") == "2" && isMissingRequiredFields()
        1020L -> formUi?.getParameterValue("house_rent_period") == "1" && isMissingRequiredFields()
        else -> false
    }
    
    /**
     * Only images whose upload succeeded reach the gallery. The position is passed on unchanged.
     */
    fun onPhotoClick(image: ImageItem.UploadItem, position: Int) {
        viewModelScope.launch {
            val images = formUi?.images?.filterIsInstance<ImageItem.UploadItem>()?.mapNotNull { it.state as? ImageItem.UploadItem.UploadStatus.SuccessStatus }?.map {
                AdvertInsertGalleryImage(it.id, it.mediaStorage, it.path)
            } ?: return@launch
            
            publishEvents.value = Resource(GalleryData(images, position))
        }
    }

    // ---- members merged from AdvertInsertVM.9.kt ----

    override fun onAuthEvent(state: AuthEvents.Event) {
        // Only a login is acted on. Other auth events are ignored.
        when (state) {
            AuthEvents.Event.LOGIN -> onLoggedIn()
            else -> {
            }
        }
    }

    /**
     * Returns false unless the account is private and a category is known. Parent 13000 needs
     * private_type "2" and missing fields, and parent 1000 defers to isRentalCategory. A false
     * result also applies the private_type default.
     */
    fun validateCategory(items: List<PelleMexItem>, isPrivate: Boolean?, category: Long?): Boolean {
        if (isPrivate != true) return false

        category ?: return false
        val parentId = CategoryIdRounder.floorToThousand(category)
        val isRentalCategory = when (parentId) {
            13000L -> formUi?.getParameterValue("private_type") == "2"
                    && isMissingRequiredFields()
            1000L -> isRentalCategory(category)
            else -> false
        }
        privateAdvertLiveData.value = isRentalCategory

        if (!isRentalCategory) {
            setPrivateTypeDefaultValue(items, parentId)
        }

        return isRentalCategory
    }

    fun reloadForm() {
        refreshSuggestedRegions()
    }

    /**
     * Sets the chosen address on the form.
     */
    fun chooseAddress(geoObjectResult: GeoObjectResult) = scope.launch {
        formUi?.setGeoObject(geoObjectResult)
    }

    /**
     * Posts the current booking tariffs and the selection to limitsLiveData. It returns without
     * posting when the form has no tariff state.
     */
    fun emitRegionSelection() {
        val state = formUi?.form?.bookingTariffsState ?: return
        limitsLiveData.postValue(
            Event(
                OpenBookingTariffs(
                    selectedTariff = state.selectedTariff,
                    bookingTariffResponses = state.bookingTariffResponses
                )
            )
        )
    }

    /**
     * Selects the region and the area with the given ids on the form.
     */
    fun chooseLocation(regionId: String, areaId: String) = scope.launch {
        // Region and area are matched by value. An id with no match sets that parameter's
        // selection to null. A parameter that is not a SingleValue is left alone.
        val ui = formUi ?: return@launch
        (ui.parameterValues["region"] as? ParameterValue.SingleValue)?.let {
            ui.applySelectedValue(it.copy(single = it.values.find { it.value == regionId }))
        }
        (ui.parameterValues["area"] as? ParameterValue.SingleValue)?.let {
            ui.applySelectedValue(it.copy(single = it.values.find { it.value == areaId }))
        }
    }

    /**
     * Posts the selected card and the card list to draftEvents.
     */
    fun emitLocationSelection() {
        val state = formUi?.form?.onlinePrepaymentCardsState ?: return
        draftEvents.postValue(Event(OpenOnlinePrepaymentCards(state.selectedCard, state.cards)))
    }

    fun clearAddress() = scope.launch {
        formUi?.clearGeoObject()
    }

    /**
     * Switches the form to its editable mode through enableEditing.
     */
    fun onShowAll() {
        scope.launch {
            formUi?.enableEditing()
        }
    }

    fun clearBookingTariff() {
        scope.launch {
            formUi?.selectBookingTariff(null)
        }
    }

    /**
     * The web view is opened only for new adverts.
     */
    fun checkBookingTerms() {
        if (!isEditingAdvert()) openBookingTerms()
    }

    fun acceptBookingTerms(termsIsAccepted: Boolean) {
        scope.launch {
            formUi?.setTravelTerms(termsIsAccepted)
        }
    }

    /**
     * Null ids skip the 25010 check and hide the limits row.
     */
    fun resetCategories() {
        selectCategory(null, null)
    }

    /**
     * Tags and coordinates are stored as comma-joined text. For example, "53.9,27.5" gives
     * ["53.9", "27.5"]. A missing parameter gives an empty list.
     */
    fun emitAddressState() {
        val ui = formUi ?: return
        val address = ui.parameterValues["address"]?.serializedValue
        val tags = ui.parameterValues["address_tags"]?.serializedValue?.split(",") ?: emptyList()
        val coordinates = ui.parameterValues["coordinates"]?.serializedValue?.split(",") ?: emptyList()
        navigationEvents.postValue(
            Event(
                ChooseAddress(
                    address = address,
                    coordinates = coordinates,
                    addressTags = tags
                )
            )
        )
    }

    fun clearOnlinePrepaymentCard() {
        scope.launch {
            formUi?.selectCard(null)
        }
    }

    // ---- members merged from AdvertInsertVM.10.kt ----

    companion object {
        /**
         * Parameter names that clearPrivateType clears.
         */
        private const val PARAM_PRIVATE_TYPE = "private_type"
        private const val PARAM_TYPE = "type"
        private const val PARAM_RENT_TYPE = "rent_type"
    }

    val insertSuccessEvents = MutableLiveData<Event<InsertSuccess>>()

    private val _refreshEvents = MutableLiveData<Unit>()

    private var isDraftContinued = false

    /**
     * Needs a form with a region id. Any exception from the regions request or from
     * findRegionChoice is logged, and nothing is posted then.
     */
    fun openChooseLocation() {
        Timber.tag("MAPPING").e("openChooseLocation")
        viewModelScope.launch {
            val ui = formUi ?: return@launch
            val regionId = ui.getRegionId() ?: return@launch
            try {
                val regions = getRegionsInteractor.getRegions(regionId.toInt())
                val event = findRegionChoice(regions)
                cardsLiveData.postValue(
                    Event(event)
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Each parameter is cleared through clearValue, which launches its own coroutine, so these
     * clears are started one after another but not awaited here. "type" is kept when an advert is
     * being edited.
     */
    fun clearPrivateType() {
        viewModelScope.launch {
            formUi?.parameterValues?.get(PARAM_PRIVATE_TYPE)?.let {
                clearValue(
                    it
                )
            }
            if (!shouldKeepType()) {
                formUi?.parameterValues?.get(PARAM_TYPE)?.let {
                    clearValue(
                        it
                    )
                }
            }
            formUi?.parameterValues?.get(PARAM_RENT_TYPE)?.let {
                clearValue(
                    it
                )
            }
            formUi?.parameterValues?.get("rental_type")?.let {
                clearValue(
                    it
                )
            }
            formUi?.parameterValues?.get("house_rent_period")?.let {
                clearValue(
                    it
                )
            }
        }
    }

    /**
     * Nothing is posted without a form or when the image is not found.
     */
    fun onImageClicked(image: ImageItem.UploadItem) {
        val index = formUi?.indexOfImage(image) ?: -1
        if (index != -1) {
            _categoryId.value = Event(image to index)
        }
    }

    /**
     * Returns the launched Job so a caller can join it and know the value was cleared in the form.
     */
    fun clearValue(parameterValue: ParameterValue): Job {
        // Clearing means setting the text to an empty string through changeText.
        return viewModelScope.launch {
            formUi?.changeText("", parameterValue)
        }
    }

    /**
     * onParameterChanged calls this with no id and onBookingTariffSelected with the chosen id. The
     * tariffs are fetched again in both cases.
     */
    fun refreshBookingTariffs(selectTariffId: String?) {
        viewModelScope.launch {
            val result = bookingRepository.getBookingTariffs()
            // Only a ZalrezoBackendException failure takes this branch; any other failure has no
            // tariffs and is reported through the wrapping below instead.
            val backendError = result.exceptionOrNull() as? ZalrezoBackendException
            if (backendError != null) {
                setTariffsError(backendError)
            } else {
                val tariffs = result.valueOrNull()
                if (tariffs == null) {
                    // A result without tariffs is reported as a backend error as well
                    setTariffsError(
                        ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())
                    )
                } else {
                    setTariffs(
                        tariffs,
                        selectTariffId
                    )
                }
            }
        }
    }

    fun collapseImages() {
        viewModelScope.launch {
            formUi?.collapseImages()
        }
    }

    /**
     * On success expired cards are filtered out in setCards. On failure the prepayment row is
     * still shown.
     */
    fun refreshOnlinePrepaymentCards() {
        viewModelScope.launch {
            val result = myCardsRepository.getCards()
            result.fold(
                { response: CardsResponse ->
                    setCards(
                        response
                    )
                },
                { throwable ->
                    setCardsError(
                        throwable
                    )
                },
            )
        }
    }

    /**
     * Disables the draft hint and marks the session as continued from the draft. draftToken takes
     * the draft's subject, so onProductNameChanged does not report it again.
     */
    fun continueDraft() {
        isDraftContinued = true
        draftManager.setEnabled(false)
        val advertId = this.advertId
        val categoryId = getCategoryIdValue()
        isFromDraft = true
        draftToken = getSubjectValue()
        analytics.track(
            ContinueDraftEvent(
                formUi?.form?.accountInfo?.id?.toString(),
                formUi?.getSelectedCategory()?.value,
                formUi?.getParameterValue("subject"),
            )
        )
        analytics.track(
            DraftContinueEvent(
                getParentCategoryId(),
                categoryId,
                draftKey
            )
        )
    }

    /**
     * The selection is applied after the tariffs are fetched again, inside setTariffs.
     */
    fun onBookingTariffSelected(selectTariffId: String?) {
        refreshBookingTariffs(
            selectTariffId
        )
    }

    // ---- members merged from AdvertInsertVM.11.kt ----

    /** An action the screen is asked to perform through actionEvents; the sources send none yet. */
    sealed class Action

    /**
     * Screen states posted to state: Empty at load start, Idle for a result without form data,
     * Data with the rows to render, and Error with the load failure.
     */
    sealed class State {
        object Idle : State()
        data class Data(val pelleMexItems: List<PelleMexItem>) : State()
        data class Error(val error: Throwable) : State()
        object Empty : State()
    }

    // region UI State models

    data class ChooseLocation(
        val title: String,
        val regions: List<RegionEntity>,
        val chosenRegion: RegionEntity?,
        val chosenArea: AreaEntity?
    )

    /**
     * coordinates and addressTags are the comma-split parts of the stored parameters.
     */
    data class ChooseAddress(
        val address: String?,
        val coordinates: List<String>,
        val addressTags: List<String>
    )

    /**
     * handleItemErrors builds it with isPro set to true and the parsed limit info.
     */
    data class LimitsError(
        val isPro: Boolean,
        val limitsErrorInfo: LimitErrorInfo?
    )

    /**
     * Built by emitRegionSelection from the form's booking tariff state.
     */
    data class OpenBookingTariffs(
        val selectedTariff: BookingTariffResponse?,
        val bookingTariffResponses: List<BookingTariffResponse>
    )

    /**
     * Built by emitLocationSelection from the form's prepayment card state.
     */
    data class OpenOnlinePrepaymentCards(
        val selectedCard: Card?,
        val cards: List<Card>
    )

    // endregion

    // region Main functionality

    fun findRegionChoice(regions: List<RegionEntity>): ChooseLocation {
        /**
         * Throws when the region or area parameter is missing or is not a SingleValue.
         * openChooseLocation catches and logs this.
         */
        val region = formUi?.parameterValues?.get("region") as? ParameterValue.SingleValue
        val area = formUi?.parameterValues?.get("area") as? ParameterValue.SingleValue
        if (region == null || area == null)
            throw RuntimeException(
                """Region or area parameters not found,
                        |region.isNull=${region == null}
                        |area.isNull=${area == null}"""
            )
        // currently selected region, or null if no region matches the selected value
        var currRegion = regions.find { it.value == region.single?.value }
        // currently selected area entity
        var currArea = AreaEntity(
            area.label?.localizeString(locale) ?: "",
            area.single?.value ?: ""
        )
        /**
         * The chosen region is null when no region in the list matches the selected value. The
         * chosen area is always built from the area parameter's label and value.
         */
        return ChooseLocation(
            title = region.label?.localizeString(locale) ?: "",
            regions = regions,
            chosenRegion = currRegion,
            chosenArea = currArea
        )
    }

    /**
     * Runs after bindForm and on every form emission. It checks the category and then validates
     * the description without forcing errors. Rows are posted and errors handled only when the
     * category check is false, so a private rental case leaves the previous state on screen.
     */
    fun validateAndPublish() {
        val pelleMexItems = formUi?.items ?: emptyList()
        val isPrivate = formUi?.form?.accountInfo?.accountType?.isPrivate()
        val categoryId = getCategoryIdValue()
        val isCategoryValid = validateCategory(pelleMexItems, isPrivate, categoryId)
        val body = formUi?.parameterValues?.get("body")
        validateBody(
            text = body?.serializedValue,
            resources = resources,
            isShowError = false
        )
        if (!isCategoryValid) {
            state.postValue(State.Data(pelleMexItems))
            handleItemErrors(pelleMexItems)
        }
    }

    // endregion

    data class InsertSuccess(
        val adId: Long?,
        val category: Long?,
        val subject: String?,
        val vasInfo: VasInfo?,
        val similarAdsCount: Long,
        val isDeliveryEnabled: Boolean,
        val isBooking: Boolean,
        val showBookingFreePeriodView: Boolean,
        val bookingCommissionInfo: AdvertInsertionForm.TravelingCommissionInfo?,
        val isShowBookingDisclaimer: Boolean
    )

    /**
     * The successfully uploaded images and the index the gallery opens at.
     */
    data class GalleryData(
        val images: List<AdvertInsertGalleryImage>,
        val selected: Int
    )
}
