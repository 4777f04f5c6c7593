/*
 * Runs the card screen: init subscribes to form events and starts a card check. A check first
 * ensures login and verification, starting whichever is missing; success reruns the check, and
 * cancel closes the screen. No issued card leads to native or web issuance, chosen by feature
 * toggle; an issued card ends progress and is tracked, and errors go to the form.
 */
package by.zalrezo.card.ui.card

import analytics.AnalyticsTracker
import auth4.LoginHandler
import auth4.VerifyHandler
import routes.Refresh
import by.zalrezo.card.data.ZalrezoCardRepository
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.feature.toggles.FeatureToggles
import events.UiEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.navigation2.CloseScreen
import app.navigation2.NavEvent
import app.navigation2.Navigate
import app.navigation2.OpenCardIssueWebView
import app.navigation2.Route
import app.route.Route as AppRoute
import tracking.CardTrackEvent

class CardViewModel(
    private val cardForm: CardForm,
    private val cardRepository: ZalrezoCardRepository,
    private val authorizationApi: LoginHandler,
    private val verificationApi: VerifyHandler,
    private val tracker: AnalyticsTracker,
) : BaseViewModel() {

    private var cardFormJob: Job? = null
    private var checkCardJob: Job? = null

    val state = cardForm.state

    /**
     * With no replay, an event emitted while nothing collects is dropped; the single extra slot
     * lets emit return at once when the collector lags by one event.
     */
    val actions = MutableSharedFlow<NavEvent>(extraBufferCapacity = 1)

    private fun onAuthorized() {
        checkCard()
    }

    private fun onAuthorizeRequired() {
        scope.launch {
            actions.emit(CloseScreen)
        }
    }

    private fun onVerified() {
        checkCard()
    }

    private fun onVerifyRequired() {
        scope.launch {
            actions.emit(CloseScreen)
        }
    }

    /**
     * Returns true only when it has just started login or verification, so the caller must stop;
     * login is checked first, and verification is reached on the rerun after login succeeds.
     */
    fun isNeedAuthorizeOrVerify(): Boolean = when {
        !authorizationApi.isLoggedIn() -> {
            authorizationApi.login(
                onLogin = ::onAuthorized,
                onCancel = ::onAuthorizeRequired,
            )
            true
        }
        !verificationApi.isVerified -> {
            verificationApi.verify(
                onVerified = ::onVerified,
                onCancel = ::onVerifyRequired,
            )
            true
        }
        else -> false
    }

    fun sendUiEvent(uiEvent: UiEvent) {
        scope.launch {
            cardForm.handleEvent(uiEvent)
        }
    }

    fun subscribeCardFormActions() {
        // Cancelling the old collector keeps repeated calls from handling each form event twice.
        cardFormJob?.cancel()
        cardFormJob = cardForm.events.onEach {
            when (it) {
                is NavEvent -> actions.emit(it)
                else -> handleAction(it)
            }
        }.launchIn(scope)
    }

    fun checkCard() {
        if (isNeedAuthorizeOrVerify()) {
            // the card is checked again once login or verification succeeds
            return
        }
        // Only the latest check may drive the form, so an earlier one is cancelled.
        checkCardJob?.cancel()
        checkCardJob = cardRepository.check()
            .onStart {
                cardForm.setProgress(true)
            }.onEach {
                // Here progress stays on while navigation to issuance is emitted.
                if (!it.cardIssued) {
                    if (FeatureToggles.KUFARCARD_ISSUE_NATIVE.isEnabled) {
                        actions.emit(Navigate(AppRoute.IssueCard))
                    } else {
                        actions.emit(OpenCardIssueWebView)
                    }
                } else {
                    cardForm.setProgress(false)
                    tracker.track(CardTrackEvent())
                }
            }.catch {
                // Being last, catch also receives failures thrown in onStart and onEach, not only
                // from the repository.
                cardForm.showError(it)
            }.launchIn(scope)
    }

    private fun handleAction(action: Route) {
        when (action) {
            is Refresh -> checkCard()
            else -> {}
        }
    }

    /**
     * Subscribing first means form events raised during the initial check are already collected.
     */
    fun init() {
        subscribeCardFormActions()
        checkCard()
    }
}
