/*
 * Runs the card-issue screen: it copies the form's UI state into uiState and routes the form's
 * effects, sending navigation events straight to uiEvents and passing the rest to repository
 * calls. The usual path starts in initializeCardIssue, which sets cardFlowId. It then runs from
 * authenticateUser (which sets msiUrl) through checkAuthorizationStatus, registerOrder and
 * signOrder, and ends with status polling until the card is issued. cardFlowId and msiUrl are
 * lateinit, so the steps that read them must follow the ones that assign them. Backend failures
 * pass through handleNetworkError, and page-view analytics fire when the step or sheet class
 * changes.
 */
package by.zalrezo.card.ui.issue

import analytics.AnalyticsTracker
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.card.backend.entity.AuthorizationStatus
import by.zalrezo.card.backend.entity.CardStatus
import by.zalrezo.card.backend.entity.UserInfo
import by.zalrezo.card.data.AddressesRepository
import by.zalrezo.card.data.ZalrezoCardRepository
import by.zalrezo.card.data.ZalrezoCardRepository.RegisterResult
import by.zalrezo.card.ui.issue.compose.ZalrezoCardIssueScreenUiState
import by.zalrezo.card.ui.issue.compose.ZalrezoCardIssueScreenUiState.ModalBottomSheet
import by.zalrezo.card.ui.issue.compose.ZalrezoCardIssueScreenUiState.ModalBottomSheet.SearchAddress.Type
import by.zalrezo.card.ui.issue.compose.ZalrezoCardIssueScreenUiState.Step
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.network.exceptions.BackendException
import by.zalrezo.resources.R
import app.account.AccountInfo
import fd.PageViewEvent
import logging.ErrorLogger
import result.fold
import result.getOrThrow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation2.Effect
import app.navigation2.NavEvent
import app.navigation2.Navigate
import app.navigation2.OpenCardFlowWebView
import events.UiEvent
import pd.AdditionalInfoSubmit
import pd.AuthenticateUser
import pd.CheckAuthorization
import pd.InitializeCard
import pd.OpenCardFlow
import pd.SignOrder
import app.route.Route
import app.resources.StringProvider

class IssueCardViewModel(
    private val form: ZalrezoIssueCardForm,
    private val zalrezoCardRepository: ZalrezoCardRepository,
    private val addressesRepository: AddressesRepository,
    private val accountInfo: AccountInfo,
    private val resources: StringProvider,
    private val tracker: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * Assigned only in the CREATED and PENDING branches of initializeCardIssue. Every repository
     * call below reads it, so calling one before that throws UninitializedPropertyAccessException.
     */
    private lateinit var cardFlowId: String
    /**
     * Stays null until a RegisterResult.ValidationError returns a processId. registerOrder sends
     * it back on the next attempt.
     */
    private var orderId: String? = null
    /**
     * Written by authenticateUser and read when an OpenCardFlow effect arrives, so that effect
     * needs a successful authentication first.
     */
    private lateinit var msiUrl: String
    /**
     * Holds the running initialization flow so a new initializeCardIssue call can cancel it,
     * leaving only one flow writing cardFlowId and the loading state.
     */
    private var initJob: Job? = null

    /**
     * Starts from the form's current value so collectors get a state at once, before the init
     * collector delivers updates.
     */
    val uiState = MutableStateFlow(form.getUiState().value)
    /**
     * Without replay, an event emitted while nothing collects is lost. The extra buffer of ten
     * lets emit return without waiting on slow collectors.
     */
    val uiEvents = MutableSharedFlow<NavEvent>(extraBufferCapacity = 10)

    init {
        // onStart fires the insert-info page view once, when collection begins, because
        // trackScreenChange only reports changes.
        form.getUiState().onStart {
            tracker.track(
                PageViewEvent(RudderPage.Name.MY_ACCOUNT_KUFARCARD_INSERT_INFO)
            )
        }.onEach { state ->
            trackScreenChange(uiState.value, state)
            // trackScreenChange must see the previous value, so the update comes after it.
            uiState.update { state }
        }.launchIn(scope)

        // Effects that are NavEvent go out unchanged. All others become repository work in
        // handleAction.
        form.getEffects()
            .onEach { action ->
                if (action is NavEvent) {
                    uiEvents.emit(action)
                } else {
                    handleAction(action)
                }
            }.launchIn(scope)

        // The form already debounces these searches, so each event here triggers one request.
        form.getDebouncedSearchEvents().onEach { event ->
            processSearchAddressEvent(event)
        }.launchIn(scope)
    }

    /**
     * Fetches the MSI URL for the current cardFlowId with the user's name, the prefixed phone and
     * the agreement flag set to true.
     */
    private fun authenticateUser(action: AuthenticateUser) {
        // Phone numbers are sent with the 375 country code prefix
        val phone = "375${action.personalData.phoneNumber}"
        val firstName = action.personalData.firstName
        val lastName = action.personalData.lastName
        // The agreement button's label is sent along with agreement = true.
        val agreementText = resources.getString(R.string.kufcard_step_input_data_continue)
        zalrezoCardRepository
            .getMsiUrl(
                cardFlowId = cardFlowId,
                userInfo = UserInfo(
                    phone = phone,
                    firstName = firstName,
                    lastName = lastName,
                    agreement = true,
                    buttonName = agreementText
                )
            )
            .onStart {
                // Set to true when the request starts and back to false in onCompletion, which
                // runs whether the flow ends normally or through catch.
                form.setSubmitEnabled(true)
            }
            .onEach { result ->
                msiUrl = result
                // The URL must be stored before the form resets, because a following OpenCardFlow
                // effect reads msiUrl.
                form.resetIssue()
            }
            .catch { throwable ->
                ErrorLogger.log(throwable)
                form.handleError(throwable)
            }
            .onCompletion {
                form.setSubmitEnabled(false)
            }
            .launchIn(scope)
    }

    /**
     * An AUTHORIZED status leads to registerOrder with no additional info. Any other status
     * restarts initialization.
     */
    private fun checkAuthorizationStatus() {
        zalrezoCardRepository
            .checkStatus(cardFlowId)
            .onStart {
                form.setSheetVisibility(show = true, disableButton = true)
            }
            .onEach { status ->
                if (status == AuthorizationStatus.AUTHORIZED) {
                    registerOrder()
                } else {
                    initializeCardIssue()
                }
            }
            .catch { throwable ->
                ErrorLogger.log(throwable)
                // The retry clears the errors and calls this method again, so each user retry
                // makes a fresh status request.
                form.handleError(throwable) {
                    form.clearErrors()
                    checkAuthorizationStatus()
                }
            }
            .launchIn(scope)
    }

    /**
     * Handles each non-navigation effect. OpenCardFlow is the only one answered directly with a
     * navigation event, built from msiUrl and cardFlowId.
     */
    private suspend fun handleAction(action: Effect) {
        when (action) {
            is AuthenticateUser -> authenticateUser(action)
            is InitializeCard -> initializeCardIssue()
            is OpenCardFlow -> uiEvents.emit(OpenCardFlowWebView(msiUrl, cardFlowId))
            is CheckAuthorization -> checkAuthorizationStatus()
            is AdditionalInfoSubmit -> registerOrder(action.additionalInfo)
            is SignOrder -> signOrder()
        }
    }

    /**
     * Four backend codes get their own handling and return early, without calling retry. Other
     * BackendException codes and any other Throwable go to form.handleError with the retry. For
     * example, code "KCA0004" only emits Navigate(Route.CardAlreadyExists).
     */
    private fun handleNetworkError(exception: Throwable, retry: () -> Unit = {}) {
        if (exception is BackendException) {
            when (exception.code) {
                "KCA0003" -> {
                    form.clearErrors()
                    return
                }
                "KCA0004" -> {
                    // emit suspends, so this non-suspending function launches it in scope.
                    scope.launch {
                        uiEvents.emit(Navigate(Route.CardAlreadyExists))
                    }
                    return
                }
                "KCA0006" -> {
                    form.showFailureSheet()
                    return
                }
                "KCA0011" -> {
                    scope.launch {
                        uiEvents.emit(Navigate(Route.NonResidentError))
                    }
                    return
                }
            }
        }
        form.handleError(exception, retry)
    }

    fun reinitialize() {
        initializeCardIssue()
    }

    /**
     * Company accounts are sent to LegalNotPermitted with no request made. Otherwise this asks the
     * repository where the issue stands and picks the screen from the CardStatus it gets.
     */
    fun initializeCardIssue() {
        if (accountInfo.isCompanyAd) {
            scope.launch {
                uiEvents.emit(Navigate(Route.LegalNotPermitted))
            }
            return
        }
        // Cancels an earlier initialization that is still running, so its late results can't
        // overwrite cardFlowId.
        initJob?.cancel()
        initJob = zalrezoCardRepository
            .initializeCardIssue()
            .onStart {
                form.setLoading(true)
            }
            .onEach { result ->
                when (result.status) {
                    // A new flow starts at personal-data entry.
                    CardStatus.CREATED -> {
                        cardFlowId = result.cardFlowId
                        form.setLoading(false)
                        form.resetPersonalData()
                    }
                    // An issue already in progress skips to the issue state and resumes polling
                    // for the card.
                    CardStatus.PENDING -> {
                        cardFlowId = result.cardFlowId
                        form.setLoading(false)
                        form.resetIssue()
                        startPollingCardStatus()
                    }
                    // Loading is not turned off here, because the screen navigates to the existing
                    // card.
                    CardStatus.EXISTS -> {
                        uiEvents.emit(Navigate(Route.Card))
                    }
                }
            }
            .catch {
                // Errors here go to showError, not handleNetworkError, so backend codes get no
                // special routing.
                form.showError(it)
            }
            .launchIn(scope)
    }

    /**
     * Country and town searches use only the query. Street searches also need the selected city.
     */
    private suspend fun processSearchAddressEvent(event: ZalrezoIssueCardForm.SearchAddressEvent) {
        val addressResults =
            when (event.type) {
                Type.COUNTRY -> addressesRepository.getCounties(event.query)
                Type.TOWN -> addressesRepository.getCities(event.query)
                Type.STREET -> {
                    // Streets can only be searched once a city is selected
                    val selectedCity = form.getSelectedCityName() ?: return
                    addressesRepository.getStreets(event.query, selectedCity)
                }
            }
        // Suggestions go to the form. Failures use handleNetworkError with its default retry,
        // which does nothing.
        addressResults.fold(
            { suggestions ->
                form.handleAddressSuggestions(suggestions)
            },
            { handleNetworkError(it) },
        )
    }

    /**
     * Sends an empty process id until a ValidationError has stored one in orderId. The next
     * submission then sends that id, so the backend can link the retry to the same process.
     */
    private fun registerOrder(additionalInfo: ZalrezoIssueCardForm.AdditionalInfo? = null) {
        val processId = orderId.orEmpty()
        zalrezoCardRepository
            .registerOrder(processId = processId, cardFlowId = cardFlowId, additionalInfo = additionalInfo)
            .onStart {
                form.setSheetVisibility(true, true)
            }.onEach { result ->
                when (val orderResult = result.getOrThrow()) {
                    is RegisterResult.Success -> {
                        form.clearAgreementError()
                        form.setSheetVisibility(show = false, disableButton = false)
                        // The sign timer starts from signTimeOut, which the backend returns with a
                        // successful registration.
                        form.updateTimer(seconds = orderResult.signTimeOut)
                    }
                    is RegisterResult.ValidationError -> {
                        // The sheet is left as onStart set it, and the form marks the fields the
                        // backend rejected.
                        orderId = orderResult.processId
                        form.markValidations(orderResult.validations)
                    }
                }
            }.catch { throwable ->
                handleNetworkError(throwable) {
                    registerOrder(additionalInfo)
                }
            }.launchIn(scope)
    }

    /**
     * Runs in scope so callers don't need a coroutine.
     */
    fun sendUiEvent(event: UiEvent) {
        scope.launch {
            form.emitEvent(event)
        }
    }

    /**
     * A successful signature starts status polling. On failure, cancelLeaveScreen runs first, then
     * the error is routed, and the retry signs again.
     */
    private fun signOrder() {
        zalrezoCardRepository
            .signOrder(cardFlowId)
            .onStart {
                form.setSheetVisibility(true, false)
            }
            .onEach {
                form.clearAgreementError()
                startPollingCardStatus()
            }
            .catch {
                form.cancelLeaveScreen()
                handleNetworkError(it) { signOrder() }
            }.launchIn(scope)
    }

    /**
     * Every emission is checked, and finishIssue runs for each one that reports cardIssued.
     */
    private fun startPollingCardStatus() {
        zalrezoCardRepository
            .checkCardPolling(cardFlowId)
            .onEach { card ->
                if (card.cardIssued) {
                    form.finishIssue()
                }
            }
            .catch {
                // The retry here calls signOrder again, not polling.
                form.cancelLeaveScreen()
                handleNetworkError(it) { signOrder() }
            }
            .launchIn(scope)
    }

    /**
     * Compares classes, not whole values, so a data change inside the same step doesn't fire
     * another page view.
     */
    private fun trackScreenChange(
        prevState: ZalrezoCardIssueScreenUiState,
        currentState: ZalrezoCardIssueScreenUiState,
    ) {
        // For example, a move from InputPersonalData to AuthorizeMsi counts as a step change and
        // fires the MSI page view.
        val stepChanged = prevState.step::class != currentState.step::class
        // Sheet changes count only on the CreateCard step. A move from ProgressCreatingCard to
        // ProgressCreatingCardSuccess fires the success page view even though the step stays the
        // same.
        val sheetChanged = currentState.step is Step.CreateCard &&
            prevState.modalBottomSheet::class != currentState.modalBottomSheet::class
        if (!stepChanged && !sheetChanged) return

        when (currentState.step) {
            is Step.InputPersonalData -> tracker.track(
                PageViewEvent(RudderPage.Name.MY_ACCOUNT_KUFARCARD_INSERT_INFO)
            )
            is Step.AuthorizeMsi -> tracker.track(
                PageViewEvent(RudderPage.Name.MY_ACCOUNT_KUFARCARD_ENTER_MSI)
            )
            is Step.AdditionalInfo -> tracker.track(
                PageViewEvent(RudderPage.Name.MY_ACCOUNT_KUFARCARD_ADDITIONAL_INFO)
            )
            is Step.Agreement -> tracker.track(
                PageViewEvent(RudderPage.Name.MY_ACCOUNT_KUFARCARD_AGREEMENT)
            )
            is Step.CreateCard -> {
                // Other sheet types on CreateCard fire no page view.
                when (currentState.modalBottomSheet) {
                    is ModalBottomSheet.ProgressCreatingCard -> tracker.track(
                        PageViewEvent(RudderPage.Name.MY_ACCOUNT_KUFARCARD_INFO_CHECK)
                    )
                    is ModalBottomSheet.ProgressCreatingCardSuccess -> tracker.track(
                        PageViewEvent(RudderPage.Name.MY_ACCOUNT_KUFARCARD_SUCCESS)
                    )
                    else -> Unit
                }
            }
        }
    }
}
