/*
 * Runs the account activation screen, where the user confirms an account with a code sent by
 * email. Screen actions come in through processAction, which calls the request-code and
 * activate-account use cases and records analytics events. Each ActivationResult is then written
 * into one MutableStateFlow of screen state through updateState. Navigation and URL requests go
 * out as one-time events through a Channel exposed as eventChannel. A two-minute countdown,
 * launched in viewModelScope, blocks resending and writes the remaining time into state until it
 * finishes.
 */
package by.zalrezo.auth.ui.activation

import analytics.AnalyticsTracker
import app.activation.ActivationAccountEvent
import app.activation.ActivationEvent
import app.activation.ActivationRequestEmailCodeError
import app.activation.ActivationRequestEmailCodeScreenState
import app.auth.analytics.ActivationCodeRequestEvent
import app.auth.analytics.ActivationErrorEvent
import app.auth.analytics.ActivationSubmitEvent
import app.auth.analytics.ActivationSuccessEvent
import app.icons.basic.Check
import icons.BasicIcons
import app.resources.StringProvider
import auth.ActivationResult
import by.zalrezo.auth.ui.activation.compose.model.ActivationAccountButtonAction
import by.zalrezo.auth.ui.activation.data.ActivationActivateAccountUseCase
import by.zalrezo.auth.ui.activation.data.ActivationRequestCodeUseCase
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.core.network.exceptions.ZalrezoNetworkException
import by.zalrezo.resources.R
import icons.IconSet
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The type arguments tell the base class three things: the screen state held in mutableState, the
 * action type passed to processAction, and the event type sent through eventChannel.
 */
internal class ActivationAccountViewModel(
    private val activationRequestCodeUseCase: ActivationRequestCodeUseCase,
    private val activationActivateAccountUseCase: ActivationActivateAccountUseCase,
    private val resourcesProvider: StringProvider,
    private val tracker: AnalyticsTracker,
) : BaseComposeViewModel<
    ActivationRequestEmailCodeScreenState,
    ActivationEvent,
    ActivationAccountEvent>() {
    /**
     * A Channel built with no arguments is a rendezvous channel in kotlinx.coroutines, so a send
     * waits until a collector receives it.
     */
    private val effects: Channel<ActivationAccountEvent> =
        Channel()

    /**
     * Starts from a default-built state, and every later updateState derives a copy from the
     * current value.
     */
    private val screenState: MutableStateFlow<ActivationRequestEmailCodeScreenState> =
        MutableStateFlow(ActivationRequestEmailCodeScreenState())

    /**
     * Both overrides return the same backing instances on every access, so the base class and this
     * class share one channel and one flow.
     */
    override val eventChannel: Channel<ActivationAccountEvent>
        get() = effects

    override val mutableState: MutableStateFlow<ActivationRequestEmailCodeScreenState>
        get() = screenState

    private fun closeScreen() {
        // Sent both after a successful activation and for the OpenPhoneVerificationScreen action.
        sendEvent(ActivationAccountEvent.OpenPhoneVerificationAccountScreen)
    }

    /**
     * Stores the email and token first, because requestActivationCode and validateCode read them
     * back from state later.
     */
    private suspend fun onCredentialsEntered(
        email: String,
        token: String,
    ) {
        tracker.track(ActivationSubmitEvent())
        updateState { copy(email = email, token = token) }
        // A blank token, meaning empty or whitespace only, fetches a new code, and that path
        // starts the timer itself. A non-blank token skips the request and only starts the
        // countdown.
        if (token.isBlank()) {
            requestActivationCode()
        } else {
            startTimer()
        }
    }

    private suspend fun requestActivationCode() {
        tracker.track(ActivationCodeRequestEvent())
        // The snapshot is taken before the progress update, but only its email is read, and that
        // update does not change the email.
        val currentState = mutableState.value
        updateState { copy(resendCodeProgress = true, error = null) }
        val result = activationRequestCodeUseCase.requestActivationCode(currentState.email)
        onActivationResult(result)
        // OutOfLimit and NoInternet skip the countdown. After OutOfLimit, resend stays disabled
        // because no completion callback turns it back on. Every other result, errors included,
        // starts the two-minute timer.
        if (result !is ActivationResult.OutOfLimit && result !is ActivationResult.NoInternet) {
            startTimer()
        }
    }

    /**
     * Converts one use-case result into either a navigation event or a state change, and is shared
     * by the request path and the validation path.
     */
    private fun onActivationResult(activationResult: ActivationResult) {
        when (activationResult) {
            ActivationResult.Success -> {
                tracker.track(ActivationSuccessEvent())

                closeScreen()
            }

            is ActivationResult.OutOfLimit ->
                updateState {
                    // The span content from the result becomes the inline error shown on screen.
                    copy(
                        resendCodeEnabled = false,
                        error = activationResult.spanContent,
                    )
                }

            is ActivationResult.SuccessCode ->
                updateState {
                    // The new token replaces the old one in state, and validateCode sends it later
                    // together with the code.
                    copy(
                        token = activationResult.token,
                    )
                }

            is ActivationResult.NoInternet ->
                updateState {
                    // Stores an exception object rather than inline error text, so network loss is
                    // reported separately from code errors.
                    copy(
                        internetError = ZalrezoNetworkException.NoInternetException(),
                    )
                }

            is ActivationResult.CodeIncorrect ->
                updateState {
                    copy(
                        error = activationResult.spanContent,
                    )
                }

            is ActivationResult.CodeInvalid ->
                updateState {
                    copy(
                        error = activationResult.spanContent,
                    )
                }

            is ActivationResult.AlreadyActivatedError ->
                updateState {
                    // Full-screen error with a check icon and no image. Its negative action label
                    // is empty, and its positive action leads to login.
                    copy(
                        newScreenError = ActivationRequestEmailCodeError(
                            title = resourcesProvider.getString(R.string.signup_account_activation_already_activated_title),
                            message = resourcesProvider.getString(R.string.signup_account_activation_already_activated_message),
                            actionPositive = resourcesProvider.getString(R.string.signup_account_activation_move_to_login_action),
                            actionNegative = "",
                            icon = BasicIcons.Check,
                            image = null,
                            positiveButtonAction = ActivationAccountButtonAction.MOVE_TO_LOGIN,
                        ),
                    )
                }

            is ActivationResult.Blocked ->
                updateState {
                    // Shows an image instead of an icon and fills in both action labels. The
                    // positive action leads to help.
                    copy(
                        newScreenError = ActivationRequestEmailCodeError(
                            title = resourcesProvider.getString(R.string.signup_account_blocked_error_title),
                            message = resourcesProvider.getString(R.string.signup_account_blocked_error_message),
                            actionPositive = resourcesProvider.getString(R.string.signup_account_blocked_support_action),
                            actionNegative = resourcesProvider.getString(R.string.signup_account_blocked_listing_action),
                            icon = null,
                            image = R.drawable.ic_cat_blocked,
                            positiveButtonAction = ActivationAccountButtonAction.MOVE_TO_HELP,
                        ),
                    )
                }

            else -> {
                // Any result type not listed above falls back to a generic error screen that leads
                // to login.
                updateState {
                    copy(
                        newScreenError = ActivationRequestEmailCodeError(
                            title = resourcesProvider.getString(R.string.signup_account_activation_error_title),
                            message = resourcesProvider.getString(R.string.signup_account_activation_error_unknown_message),
                            actionPositive = resourcesProvider.getString(R.string.signup_account_activation_move_to_login_action),
                            actionNegative = "",
                            icon = null,
                            image = R.drawable.ic_cat_zero_results,
                            positiveButtonAction = ActivationAccountButtonAction.MOVE_TO_LOGIN,
                        ),
                    )
                }
            }
        }

        // Any result ends both the verification and the resend progress.
        updateState {
            copy(
                verificationProgress = false,
                resendCodeProgress = false,
            )
        }
    }

    private fun navigateBack() {
        // The back action emits Close.
        sendEvent(
            ActivationAccountEvent.Close(),
        )
    }

    private suspend fun validateCode(code: String) {
        // Clears both the inline and full-screen errors before the call, so a stale message does
        // not stay up while the check is running.
        updateState { copy(verificationProgress = true, error = null, newScreenError = null) }
        // The token is read from state at call time, so it is the one stored by Init or replaced
        // by an earlier SuccessCode.
        val result = activationActivateAccountUseCase.activateAccount(mutableState.value.token, code)
        // Every result other than Success or SuccessCode, including NoInternet and OutOfLimit,
        // counts as an activation error in analytics.
        if (result !is ActivationResult.Success && result !is ActivationResult.SuccessCode) {
            tracker.track(ActivationErrorEvent())
        }
        onActivationResult(result)
    }

    /**
     * Passes each screen action to one private handler. The use-case handlers suspend, while the
     * rest only send an event.
     */
    override suspend fun processAction(action: ActivationEvent) {
        when (action) {
            is ActivationEvent.Init -> onCredentialsEntered(action.email, action.token)
            is ActivationEvent.ValidateCode -> validateCode(action.code)
            is ActivationEvent.OpenLink -> openUrl(action.url)
            ActivationEvent.RequestCode -> requestActivationCode()
            ActivationEvent.BackClick -> navigateBack()
            ActivationEvent.OnOpenListingClick -> openSupport()
            is ActivationEvent.OpenPhoneVerificationScreen -> closeScreen()
            is ActivationEvent.RequestPermissions -> requestPermissions()
        }
    }

    // Counts the resend delay down second by second, then enables resending again.
    private fun startTimer() {
        // Two minutes gives 120 ticks, counted from 120 down to 1.
        val duration = 2.toDuration(DurationUnit.MINUTES).inWholeSeconds

        (duration downTo 1)
            .asFlow()
            .onEach {
                // For example, a tick of 75 gives 75 / 60 = 1 and 75 % 60 = 15, which formats as
                // "01:15". A tick of 120 gives "02:00".
                val minutes = it / 1.toDuration(DurationUnit.MINUTES).inWholeSeconds
                val seconds = it % 1.toDuration(DurationUnit.MINUTES).inWholeSeconds
                updateState {
                    copy(
                        timerFormatted = String.format("%02d:%02d", minutes, seconds),
                    )
                }
                // Each value stays on screen for one second. The last tick shown is "00:01",
                // because the countdown never emits 0.
                delay(1.toDuration(DurationUnit.SECONDS))
            }
            .onStart {
                // Runs before the first tick, so resending is blocked immediately and any resend
                // spinner is cleared.
                updateState { copy(resendCodeEnabled = false, resendCodeProgress = false) }
            }
            .onCompletion {
                // onCompletion also runs when the flow is cancelled, for example when
                // viewModelScope is cleared. Either way it turns resending back on and clears the
                // timer text instead of showing "00:00".
                updateState {
                    copy(
                        resendCodeEnabled = true,
                        timerFormatted = "",
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    private fun openSupport() {
        // The OnOpenListingClick action ends up here and emits Back.
        sendEvent(
            ActivationAccountEvent.Back(),
        )
    }

    private fun openUrl(url: String) {
        // The URL is passed through unchanged.
        sendEvent(
            ActivationAccountEvent.OpenUrl(url),
        )
    }

    private fun requestPermissions() {
        // Sends a single shared event object, since this request carries no data.
        sendEvent(ActivationAccountEvent.RequestPermissions)
    }
}
