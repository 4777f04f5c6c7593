/*
 * Drives the SMS verification screen as a state-and-effects view model: processAction routes each
 * ScreenEvent to a handler, lasting UI data lives in mutableState, and one-off effects such as
 * messages, URLs and closing go through eventChannel. Init stores phone, token and source and
 * starts a 60-second resend countdown. Verifying and resending each set a progress flag, call a
 * use case and pass the VerificationResult to handleVerificationResult, which clears both flags
 * and then updates state, tracks analytics or emits an effect. A resend can replace the token in
 * state, and later verifications use that latest token.
 */
package by.zalrezo.code.ui

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import by.zalrezo.code.ui.data.RequestSmsCodeUseCase
import by.zalrezo.code.ui.data.VerifySmsCodeUseCase
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.resources.R
import events.AutoVerifiedEvent
import events.CodeAlreadyResentVerifiedEvent
import events.CodeVerifiedEvent
import events.ResendCodeRequestEvent
import events.ResendCodeTapEvent
import events.ScreenOpenedEvent
import app.format2.PhoneFormatter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlin.time.Duration.Companion.seconds
import verification.ui.ScreenEffect
import verification.ui.ScreenEvent
import verification.ui.SmsVerificationScreenState
import verification.VerificationResult

class SmsVerificationViewModel(
    private val requestSmsCodeUseCase: RequestSmsCodeUseCase,
    private val verifySmsCodeUseCase: VerifySmsCodeUseCase,
    private val tracker: AnalyticsTracker,
) : BaseComposeViewModel<SmsVerificationScreenState, ScreenEvent, ScreenEffect>() {

    override val eventChannel: Channel<ScreenEffect> = Channel()
    override val mutableState: MutableStateFlow<SmsVerificationScreenState> =
        MutableStateFlow(SmsVerificationScreenState())

    override suspend fun processAction(action: ScreenEvent) {
        when (action) {
            is ScreenEvent.Init -> initialize(action.phone, action.token, action.source)
            is ScreenEvent.VerifyCode -> validateCode(action.code, action.autocomplete)
            is ScreenEvent.OpenLink -> openUrl(action.url)
            ScreenEvent.HelpClick -> emitNavigation()
            ScreenEvent.ResendCode -> resendCode()
            ScreenEvent.BackClick -> emitDismiss()
        }
    }

    private fun emitDismiss() {
        sendEvent(ScreenEffect.CloseScreen())
    }

    fun handleVerificationResult(
        smsVerificationResult: VerificationResult,
        autocomplete: Boolean = false
    ) {
        // Clearing both progress flags first means every result, success or error, stops the
        // spinner for whichever request produced it.
        updateState { resetState(this) }
        when (smsVerificationResult) {
            VerificationResult.VerificationSuccess -> {
                // Event choice: autocomplete wins, then codeAlreadyResent; for example, a manually
                // typed code after one resend tracks CodeAlreadyResentVerifiedEvent, while the
                // same code filled automatically tracks AutoVerifiedEvent.
                tracker.track(
                    if (autocomplete) AutoVerifiedEvent() else {
                        if (mutableState.value.codeAlreadyResent) {
                            CodeAlreadyResentVerifiedEvent(mutableState.value.source)
                        } else {
                            CodeVerifiedEvent(
                                source = mutableState.value.source
                            )
                        }
                    }
                )
                sendEvent(ScreenEffect.ShowHelp())
            }

            is VerificationResult.ResendCodeSuccess -> {
                // Keep the new token for the next VerifyCode action and restart the countdown.
                updateState { applyResultState(smsVerificationResult, this) }
                startTimer()
            }

            VerificationResult.GeneralError -> {
                // A general failure only emits a one-shot message; state.error is left as it was.
                sendEvent(ScreenEffect.ShowMessage(R.string.signup_login_sms_error))
            }

            is VerificationResult.ErrorWithMessage -> {
                updateState { applyErrorState(smsVerificationResult, this) }
            }

            is VerificationResult.ErrorWithMessageOutOfLimit -> {
                // Besides showing the error, this disables resending, unlike the plain
                // ErrorWithMessage branch.
                updateState { applyCodeErrorState(smsVerificationResult, this) }
            }
        }
    }

    private fun resetState(state: SmsVerificationScreenState) = state.copy(
        verificationProgress = false,
        resendCodeProgress = false
    )

    private fun applyResultState(
        smsVerificationResult: VerificationResult,
        state: SmsVerificationScreenState
    ): SmsVerificationScreenState {
        // The cast holds because this is only called from the ResendCodeSuccess branch; the casts
        // in the two error helpers below rely on their matching branches in the same way.
        val resendResult = smsVerificationResult as VerificationResult.ResendCodeSuccess
        return state.copy(
            token = resendResult.token
        )
    }

    private fun applyErrorState(
        smsVerificationResult: VerificationResult,
        state: SmsVerificationScreenState
    ) =
        state.copy(
            error = (smsVerificationResult as VerificationResult.ErrorWithMessage).errorMessage
        )

    private fun applyCodeErrorState(
        smsVerificationResult: VerificationResult,
        state: SmsVerificationScreenState
    ) =
        state.copy(
            resendCodeEnabled = false,
            error = (smsVerificationResult as VerificationResult.ErrorWithMessageOutOfLimit).errorMessage
        )

    private fun initialize(phone: String, token: String, source: String?) {
        tracker.track(ScreenOpenedEvent(source))
        updateState { withInitialData(phone, token, source, this) }
        startTimer()
    }

    private fun withInitialData(
        phone: String,
        token: String,
        source: String?,
        state: SmsVerificationScreenState
    ) = state.copy(
        token = token,
        phone = phone,
        phoneFormatted = PhoneFormatter.formatPhone(phone),
        source = source
    )

    private fun openUrl(url: String) {
        sendEvent(ScreenEffect.OpenUrl(url))
    }

    /**
     * Nothing in this class sets codeAlreadyResent back to false, so any later manual success is
     * tracked as CodeAlreadyResentVerifiedEvent.
     */
    private fun setResending(state: SmsVerificationScreenState) = state.copy(
        resendCodeProgress = true,
        error = null,
        codeAlreadyResent = true
    )

    // Counts down from 60 to 1, refreshing the displayed mm:ss time once per second.
    private fun startTimer() {
        (60 downTo 1).asFlow()
            .onEach { remainingSeconds ->
                val minutes = remainingSeconds / 60
                val seconds = remainingSeconds % 60
                // Example: 60 gives 1 and 0, shown as "01:00"; 59 gives "00:59"; the last tick
                // shows "00:01".
                val timerText = String.format("%02d:%02d", minutes, seconds)

                updateState { copy(showTimer = true, timerFormatted = timerText) }
                // The delay after each update keeps a tick on screen for one second, so the timer
                // hides about a second after "00:01" appears.
                delay(1.seconds)
            }
            .onStart {
                // Runs before the first tick, clearing resendCodeProgress whenever a countdown
                // begins.
                updateState { copy(resendCodeProgress = false) }
            }
            .onCompletion { updateState { copy(showTimer = false) } }
            .launchIn(viewModelScope)
    }

    private fun setLoading(state: SmsVerificationScreenState) = state.copy(
        verificationProgress = true,
        error = null
    )

    fun emitNavigation() {
        sendEvent(ScreenEffect.ShowKeyboard())
    }

    suspend fun resendCode() {
        // Snapshot taken before setResending; only its source and phone are used, and setResending
        // changes neither.
        val state = mutableState.value
        tracker.track(ResendCodeTapEvent(state.source))
        tracker.track(ResendCodeRequestEvent(state.source))

        updateState { setResending(this) }
        val phone = state.phone
        val smsVerificationResult = requestSmsCodeUseCase.execute(phone)
        handleVerificationResult(smsVerificationResult)
    }

    suspend fun validateCode(code: String, autocomplete: Boolean) {
        updateState { setLoading(this) }
        // Read after setLoading, so this is the latest token, including one stored by a successful
        // resend.
        val token = mutableState.value.token
        val phone = mutableState.value.phone
        val smsVerificationResult = verifySmsCodeUseCase.execute(token, code, phone)
        handleVerificationResult(smsVerificationResult, autocomplete)
    }
}
