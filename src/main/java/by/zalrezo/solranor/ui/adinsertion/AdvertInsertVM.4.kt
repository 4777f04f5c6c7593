package by.zalrezo.solranor.ui.adinsertion

import pellemex.PelleMexItem
import pellemex.MediaUploadState
import ad.insertion.analytics.AnalyticsReporter
import auth4.LoginHandler
import by.zalrezo.solranor.data.AdvertInsertionForm
import by.zalrezo.solranor.exceptions.AdvertValidationException
import by.zalrezo.solranor.interactor.ApplyAdvertInteractor
import by.zalrezo.solranor.interactor.GetRegionsInteractor
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUi
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUiRepository
import by.zalrezo.solranor.ui.adinsertion.usecase.GetSimilarAdsCountUseCase
import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import by.zalrezo.mediator.api.adinsertion.AdInsertionComesFrom
import by.zalrezo.mycardsapi.datasource.MyCardsRepository
import by.zalrezo.taxonomy.ParameterValue
import app.device.LocaleSource
import solranor.draft.AdvertDraftStorage
import solranor.support.LimitErrorParser
import app.analytics5.AnalyticsLogger
import analytics3.LimitsFormTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AdvertInsertVM(
    private val localeSource: LocaleSource,
    private val formUiRepository: AdvertInsertionFormUiRepository,
    private val getRegionsInteractor: GetRegionsInteractor,
    private val applyAdvertInteractor: ApplyAdvertInteractor,
    private val advertStorage: AnalyticsReporter,
    private val limitsFormTracker: LimitsFormTracker,
    private val loginHandler: LoginHandler,
    private val configStore: AnalyticsLogger,
    private val getSimilarAdsCountUseCase: GetSimilarAdsCountUseCase,
    private val bookingRepository: BookingRepository,
    private val myCardsRepository: MyCardsRepository,
    private val limitErrorParser: LimitErrorParser,
    private val draftPolicy: AdvertDraftStorage,
) : ViewModelWithAuthEvents() {

    val categoryEvents: MutableLiveData<Resource<Pair<MediaUploadState.UploadItem, Int>>> = MutableLiveData()
    private val state: MutableLiveData<State> = MutableLiveData()
    private val scrollToIndexLiveData: MutableLiveData<Resource<Int>> = MutableLiveData()
    private val errorLiveData: MutableLiveData<Resource<Throwable>> = MutableLiveData()
    private val messageLiveData: MutableLiveData<Resource<String>> = MutableLiveData()
    private var formUi: AdvertInsertionFormUi? = null

    private val insertSuccessLiveData: MutableLiveData<Resource<InsertSuccess>> = MutableLiveData()

    private var draftToken: String? = null

    // Insertion id: taken from the stored draft unless an advert is being edited,
    // falling back to getInsertionId().
    private var draftKey: String? = null
    private var isForInstallment: Boolean = false
    private var comesFrom: AdInsertionComesFrom? = null
    private var advertId: Long? = null
    public fun initialize(advertId: Long?, isForInstallment: Boolean, comesFrom: AdInsertionComesFrom) {
        if (loginHandler.isLoggedIn()) {
            this.advertId = advertId
            this.isForInstallment = isForInstallment
            this.draftKey = when {
                // An edited advert never takes its insertion id from a stored draft.
                isEditingAdvert() -> getInsertionId()
                else -> draftPolicy.loadDraft()?.result?.get("insertionId")?.toString() ?: getInsertionId()
            }
            this.comesFrom = comesFrom
            // The parameter flows are collected before the initial data is requested.
            setUpChangeTextEvents()
            providesInitialData()
        } else {
            // After a successful login, initialization is retried with the same arguments. The
            // second callback finishes the activity, so the form is never shown to a logged-out
            // user.
            loginHandler.login({ initialize(advertId, isForInstallment, comesFrom) }) {
                _isFinishActivity.value = true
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

    private val refreshLiveData: MutableLiveData<Resource<Unit>> = MutableLiveData()
    private val parameterFlow = MutableSharedFlow<Pair<ParameterValue, String?>>()

    private val refreshForbiddenAttributesLiveData: MutableLiveData<Unit> = MutableLiveData()

    private val parameterFlow2 = MutableSharedFlow<Pair<ParameterValue, String?>>()

    public fun onParameterChanged(parameterValue: ParameterValue) {
        // Booking tariffs and prepayment cards are refreshed only when updateParameterValue
        // returns true. Passing a null tariff id leaves no tariff selected.
        if(updateParameterValue(parameterValue.name, parameterValue.serializedValue)) {
            refreshBookingTariffs(selectTariffId = null)
            refreshOnlinePrepaymentCards()
        }

    }

    public fun getStateLiveData(): MutableLiveData<State> {
        return state
    }

    public fun setUpChangeTextEvents() {

        // Only the last value after 300 ms without new input reaches the form. An exception is
        // passed to handleError and ends this collection, so later parameter changes are no longer
        // applied.
        parameterFlow
            .debounce(300L)
            .onEach {
                // Price-dependent parameters are re-priced instead of having their text replaced.
                if (formUi?.isPriceDependent(it.first.id) == true) {
                    formUi?.setRePrice(it.second, it.first)
                } else {
                    formUi?.changeText(it.second, it.first)
                    // A subject change is forwarded only when subject changes are not ignored and
                    // the new value is non-empty.
                    if (!ignoresSubjectChanges()
                        && it.first.id == "subject"
                        && !it.second.isNullOrEmpty()
                    ) {
                        onSubjectChanged(it.second!!)
                    }
                }
            }
            .catch { handleError(it) }
            .launchIn(viewModelScope)

        // Unlike parameterFlow, every emission is applied at once, with no debounce.
        parameterFlow2.onEach {
            formUi?.changeText(it.second, it.first)
        }
            .catch { handleError(it) }
            .launchIn(viewModelScope)
    }

    public fun getSubjectValue(): String? = formUi?.getParamValue("subject")

    /**
     * The Job is returned so the caller can wait for the errors to be applied or cancel it.
     */
    public fun setUpErrors(error: AdvertValidationException): Job =
        viewModelScope.launch {
            // Errors are made visible before the field errors are set.
            setErrorsVisible(true)
            formUi?.setErrors(error.advertValidationDetails.fields)
        }

    public fun getInsertSuccessLiveData(): MutableLiveData<Resource<InsertSuccess>> {
        return insertSuccessLiveData
    }

    public fun setUpSuggestions(query: String?) = viewModelScope.launch {
        val suggestions = suggestionsInteractor.getSuggestions(query)
        if (suggestions != null) {
            formUi?.setSuggestions(suggestions)
        }
    }

    public suspend fun updateForm() {
        formUi?.update()
    }

    public fun showBookingTermsAcceptationError(error: String) {
        viewModelScope.launch {
            formUi?.showBookingTermsError(error)
        }
    }

    public fun addPhone() = viewModelScope.launch {
        formUi?.checkPhones()
    }

    public fun bindForm(advertInsertionForm: AdvertInsertionForm) {
        // The UI may be reused from the repository, so it is rebound to this ViewModel's scope.
        formUi = formUiRepository.getOrCreateUi(advertInsertionForm, viewModelScope)
        formUi?.bindViewModelScope(viewModelScope)
        validateAndPublish()
        // For installment entry, the list scrolls to the first Installment item. Nothing is
        // emitted when the form has no items or no such item.
        if (isForInstallment) {
            val list = formUi?.getItems() ?: return
            val index = list.indexOfFirst { it is PelleMexItem.Installment }
            if (index == -1) {
                return
            }

            scrollToIndexLiveData.value = Resource(index)
        }
    }

}
