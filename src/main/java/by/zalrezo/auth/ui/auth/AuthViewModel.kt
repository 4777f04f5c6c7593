/*
 * Drives a combined login, SMS login, registration and social sign-in screen. processAction routes
 * each incoming AuthEvent to a private handler that updates the screen state, emits one-shot
 * AuthAction effects through a channel, and reports analytics events to the tracker. The flows
 * that call a use case (register, socialLogin, loginWithEmailAndPassword, loginWithPhone) share
 * one shape: set loading, call the use case, track the outcome, pass the AuthResult to
 * handleResult, then clear loading. The notification opt-out ids kept in state are filled by the
 * settings events and later read by register.
 */
package by.zalrezo.auth.ui.auth

import analytics.AnalyticsTracker
import auth.AuthResult
import authanalytics.DisclaimerModelBuilder
import authanalytics.EmailScreenLoaded
import authanalytics.InterstitialOwner
import authanalytics.InterstitialTarget
import authanalytics.LoginFailed
import authanalytics.LoginSucceeded
import app.auth.analytics.LoginTrackingSource
import authanalytics.LoginWithSmsErrorShown
import authanalytics.NotificationSettingsPageViewed
import authanalytics.PhoneLikeLoginFailed
import authanalytics.PhoneLoginRequested
import authanalytics.PhoneLoginStarted
import authanalytics.PhoneScreenLoaded
import app.auth.analytics.RegisterSuccessTrackingSource
import authanalytics.RegistrationCompleted
import authanalytics.RegistrationScreenLoaded
import authanalytics.RegistrationStarted
import authanalytics.SmsCodeSent
import app.auth.analytics.SocialNetworkClickEvent
import app.auth2.AuthAction
import app.auth2.AuthEvent
import app.auth2.AuthEvent.LoginEvent
import app.auth2.AuthEvent.RegisterEvent
import app.auth2.AuthEvent.ScreenEvent
import app.auth2.AuthScreenState
import app.auth2.Finish
import app.auth2.FinishWithCredentials
import app.auth2.ForceFinish
import app.auth2.OpenForgetPasswordScreen
import app.auth2.OpenAccountActivationWithCodeScreen
import app.auth2.OpenWebViewScreen
import app.auth2.OpenLoginWithSmsCodeVerificationScreen
import app.auth2.OpenMfaScreen
import app.auth2.OpenNotificationSettingsScreen
import app.auth2.OpenSocialAuthScreen
import app.auth2.OpenSocialRegistrationScreen
import app.auth2.RequestPermissions
import app.auth2.ShowErrorSnackBar
import app.auth2.ShowNotificationsChangedPopup
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.auth.analytics.AuthSocialNetworkResultEvent
import by.zalrezo.auth.ui.auth.compose.model.AuthLoginType
import by.zalrezo.auth.ui.auth.compose.model.AuthRegistrationInputs
import by.zalrezo.auth.ui.auth.data.AuthWithSocialNetworkUseCase
import by.zalrezo.auth.ui.auth.data.LoginWithEmailUseCase
import by.zalrezo.auth.ui.auth.data.LoginWithSmsUseCase
import by.zalrezo.auth.ui.auth.data.RegistrationUseCase
import by.zalrezo.auth.ui.auth.data.SocialNetworksProvider
import by.zalrezo.auth.ui.auth.model.AuthScreenType
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.re.auth.data.model.SocialNetwork
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import auth2.AuthResult as FragmentAuthResult

internal class AuthViewModel(
    private val authWithSocialNetworkUseCase: AuthWithSocialNetworkUseCase,
    private val loginWithEmailUseCase: LoginWithEmailUseCase,
    private val loginWithSmsUseCase: LoginWithSmsUseCase,
    private val registrationUseCase: RegistrationUseCase,
    private val getActiveSocialNetworksUseCase: SocialNetworksProvider,
    private val tracker: AnalyticsTracker,
) : BaseComposeViewModel<AuthScreenState, AuthEvent, AuthAction>() {

    /**
     * Starts from the default screen state; handlers read it through state.value and change it
     * with updateState and copy.
     */
    override val mutableState = MutableStateFlow(AuthScreenState())

    /**
     * With the default rendezvous capacity and DROP_OLDEST overflow, this channel buffers a single
     * effect and sending never suspends. If a second effect is sent before the first is received,
     * the first is lost: a pending OpenWebViewScreen followed by Finish leaves only Finish.
     */
    private val effects = Channel<AuthAction>(onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val eventChannel: Channel<AuthAction>
        get() = effects

    // Matches input that consists only of phone number characters
    private val phoneRegex by lazy {
        """[\d +()-]*""".toRegex()
    }

    /**
     * Each event runs exactly one handler, and the suspending handlers return only after their use
     * case answers and loading is cleared. Any event type not named in a branch falls through to
     * else and opens the agreements page, so a new AuthEvent subtype without its own branch opens
     * that page too.
     */
    override suspend fun processAction(action: AuthEvent) {
        when (action) {
            is ScreenEvent.Init -> loadActiveSocialNetworks()
            is ScreenEvent.ForceFinish -> emitBackEffect()
            is ScreenEvent.CloseErrorScreen -> clearErrors()
            is ScreenEvent.RequestPermissions -> emitPrimaryEffect()
            is ScreenEvent.TrackScreenOpened -> onScreenLoginType(screenType = action.screenType, authLoginType = action.authLoginType)
            is ScreenEvent.Help -> openSupportPage()

            is LoginEvent.LoginWithEmailAndPassword -> loginWithEmailAndPassword(email = action.email, password = action.password)
            is LoginEvent.LoginWithPhone -> loginWithPhone(phone = action.phone)
            is LoginEvent.ForgetPasswordClicked -> emitEmailEffect(email = action.email)
            is LoginEvent.LoginWithPhoneErrorClicked -> dismissPhoneLoginPrompt()
            is LoginEvent.OnInputsUpdated -> resetErrors()
            is LoginEvent.TrackLoginTypeChanged -> onLoginTypeSelected(action.authLoginType)

            is RegisterEvent.OpenNotificationSettingsScreen -> onRulesChecked(rulesChecked = action.notificationRulesChecked)
            is RegisterEvent.UpdateNotificationSettingsIds -> updateUnselectedIds(unselectedIds = action.unselectedIds)
            is RegisterEvent.UpdateNotificationSettingsChecked -> clearSelectedIds()
            is RegisterEvent.OnInputsUpdated -> clearTransientState()
            is RegisterEvent.Register -> register(authRegistrationInputs = action.inputs, company = action.company, rulesConfirmed = action.rulesConfirmed, notificationRulesConfirmed = action.notificationRulesConfirmed)

            is ScreenEvent.StartSocialAuth -> onSocialNetworkClick(socialClient = action.socialNetwork, screenType = action.screenType)
            is ScreenEvent.SocialAuth -> socialLogin(action.socialAuthResult)
            is ScreenEvent.OnLinkClicked -> openLink(action.link)
            is ScreenEvent.TrackSuccessSocialRegistration -> logPhoneScreen()

            else -> openAgreements()
        }
    }

    /**
     * Queues the fixed support page as a web view effect and then tracks InterstitialOwner.
     */
    private fun openSupportPage() {
        val link = "https://support.marketplace.example/hc/ru"
        openLink(link)
        tracker.track(InterstitialOwner())
    }

    /**
     * Only a success result changes socialNetworks; on failure nothing happens and the state keeps
     * its starting list. The call runs synchronously, because this handler does not suspend.
     */
    private fun loadActiveSocialNetworks() {
        val availableNetworkResult = getActiveSocialNetworksUseCase.loadAvailableNetworks()
        availableNetworkResult.onSuccess { activeNetworks ->
            updateState { copy(socialNetworks = activeNetworks) }
        }
    }

    /**
     * notificationUnselectedIds is read from state at call time, so the ids last set by
     * UpdateNotificationSettingsIds or emptied by UpdateNotificationSettingsChecked are what get
     * sent; an empty list becomes an empty LongArray. Failures are tracked as
     * DisclaimerModelBuilder with id and reason before handling, and success is tracked inside
     * handleResult.
     */
    private suspend fun register(authRegistrationInputs: AuthRegistrationInputs, company: Boolean, rulesConfirmed: Boolean, notificationRulesConfirmed: Boolean) {
        updateState { copy(loading = true) }
        tracker.track(RegistrationStarted())
        val result = registrationUseCase.register(
            email = authRegistrationInputs.email,
            password = authRegistrationInputs.password,
            replyPassword = authRegistrationInputs.replyPassword,
            company = company,
            rulesConfirmed = rulesConfirmed,
            notificationRulesConfirmed = notificationRulesConfirmed,
            notificationsUnselectedIds = state.value.notificationUnselectedIds.toLongArray(),
        )

        if (result is AuthResult.AuthError) {
            val disclaimerModelBuilder = DisclaimerModelBuilder(errorId = result.errorId, errorReason = result.errorReason)
            tracker.track(disclaimerModelBuilder)
        }

        handleResult(result = result)
        // Loading is cleared only after handleResult has emitted its effect or written its error,
        // so the error field and loading=false arrive as two separate state updates.
        updateState { copy(loading = false) }
    }

    /**
     * No start or failure event is tracked here; the social outcome events come from handleResult.
     */
    private suspend fun socialLogin(socialAuthResult: FragmentAuthResult) {
        updateState { copy(loading = true) }
        val result = authWithSocialNetworkUseCase.authWithSocialNetwork(socialLoginResult = socialAuthResult)
        handleResult(result = result)
        updateState { copy(loading = false) }
    }

    /**
     * Turns results into navigation effects or error fields through nested when blocks, one per
     * result family. A result that matches none of the named subtypes causes no effect and no
     * state change.
     */
    private fun handleResult(result: AuthResult) {
        when (result) {
            is AuthResult.LoginSuccess -> {
                // LoginTrackingSource is tracked for each login success kind, before the
                // kind-specific event or effect.
                tracker.track(LoginTrackingSource())

                when (result) {
                    is AuthResult.LoginSuccess.SocialLoginSuccess -> {
                        val socialNetwork = result.socialNetwork
                        tracker.track(AuthSocialNetworkResultEvent(AuthSocialNetworkResultEvent.SocialNetworkClickEventType.LOGIN, socialNetwork))
                        sendEvent(Finish)
                    }

                    is AuthResult.LoginSuccess.EmailLoginSuccess -> {
                        // Email login success carries the login and the password, so the screen can
                        // finish with the credentials.
                        sendEvent(FinishWithCredentials(email = result.email, password = result.password))
                    }

                    is AuthResult.LoginSuccess.SmsLoginSuccess -> {
                        // SMS login success carries the phone and the token of the sent code.
                        sendEvent(OpenLoginWithSmsCodeVerificationScreen(phone = result.phone, token = result.codeToken, source = state.value.source))
                    }
                }
            }

            is AuthResult.RegistrationResult -> {
                when (result) {
                    is AuthResult.RegistrationResult.EmailRegistrationSuccessWithActivation -> {
                        // Registration with activation carries the email and the activation token.
                        tracker.track(RegisterSuccessTrackingSource())
                        // Registration success is tracked through logPhoneScreen, which sends
                        // RegistrationCompleted, before the activation screen opens.
                        logPhoneScreen()
                        sendEvent(OpenAccountActivationWithCodeScreen(email = result.email, token = result.token))
                    }
                }
            }

            is AuthResult.AuthError -> {
                // A cancelled social auth falls into an empty branch, so it causes no tracking, no
                // effect and no state change; the caller then just clears loading.
                when (result) {
                    is AuthResult.AuthError.SocialAuthNewRegistrationError -> {
                        // A social login that finds no existing account is tracked as a
                        // REGISTRATION result, and the data returned by the provider is forwarded
                        // to the social registration screen.
                        val socialNetwork = result.socialNetwork
                        tracker.track(AuthSocialNetworkResultEvent(AuthSocialNetworkResultEvent.SocialNetworkClickEventType.REGISTRATION, socialNetwork))
                        sendEvent(
                            OpenSocialRegistrationScreen(
                                socialAuthRegistrationData = result.socialAuthRegistrationData,
                                socialNetwork = result.socialNetwork,
                            ),
                        )
                    }

                    is AuthResult.AuthError.SocialAuthCancelledError -> {}

                    is AuthResult.AuthError.SnackBarError -> {
                        sendEvent(ShowErrorSnackBar(result.errorMessage))
                    }

                    is AuthResult.AuthError.GeneralError -> {
                        // This error stays in state.error until CloseErrorScreen calls
                        // clearErrors; neither resetErrors nor clearTransientState touches it.
                        updateState { copy(error = result.error) }
                    }

                    is AuthResult.AuthError.UnactivatedAccountError -> {
                        // An unactivated account opens the same activation screen as a new
                        // registration, but with an empty token because this result only carries
                        // the email.
                        sendEvent(OpenAccountActivationWithCodeScreen(email = result.email, token = ""))
                    }

                    is AuthResult.AuthError.LoginError -> {
                        // loginError and loginSmsError are kept mutually exclusive: a text error
                        // clears the SMS flag here, and LoginWithSmsError below clears the text.
                        updateState { copy(loginError = result.errorMessage, loginSmsError = false) }
                    }

                    is AuthResult.AuthError.LoginMfaRequiredError -> {
                        sendEvent(OpenMfaScreen(token = result.token, phone = result.phone, error = result.error))
                    }

                    // Matched by equality rather than by type, unlike the other branches.
                    AuthResult.AuthError.LoginWithSmsError -> {
                        tracker.track(LoginWithSmsErrorShown())

                        updateState { copy(loginError = null, loginSmsError = true) }
                    }

                    is AuthResult.AuthError.RegistrationEmailError -> {
                        // Email and password errors go into separate fields, so each input can
                        // show its own message; clearTransientState clears both together.
                        updateState { copy(registrationEmailError = result.error) }
                    }

                    is AuthResult.AuthError.RegistrationPasswordError -> {
                        updateState { copy(registrationPasswordError = result.error) }
                    }

                    is AuthResult.AuthError.RegistrationError -> {
                        // A registration error shows its text as the general registration error.
                        updateState { copy(registrationError = result.errorMessage) }
                    }
                }
            }
        }
    }

    /**
     * The tracked event depends on the result and on whether the text looks like a phone number.
     * An error on phone-like text gives PhoneLikeLoginFailed and on other text gives LoginFailed
     * with id and reason; success gives SmsCodeSent for phone-like text and LoginSucceeded
     * otherwise. For example, "(29) 123-45-67" that succeeds is tracked as SmsCodeSent.
     */
    private suspend fun loginWithEmailAndPassword(email: String, password: String) {
        tracker.track(InterstitialTarget())
        updateState { copy(loading = true) }
        val result = loginWithEmailUseCase.loginWithEmail(email = email, password = password)
        // matches needs the whole text to consist of digits, spaces, plus signs, parentheses and
        // hyphens. Text containing a letter or @ is not phone-like, while an empty string is.
        val isPhoneLogin = phoneRegex.matches(email)
        val event = if (result is AuthResult.AuthError) {
            if (isPhoneLogin) PhoneLikeLoginFailed() else LoginFailed(errorId = result.errorId, errorReason = result.errorReason)
        } else {
            if (isPhoneLogin) SmsCodeSent() else LoginSucceeded()
        }
        tracker.track(event)
        // The outcome is tracked before handleResult runs, so the event is logged before any
        // navigation effect is sent.
        handleResult(result = result)
        updateState { copy(loading = false) }
    }

    private suspend fun loginWithPhone(phone: String) {
        updateState { copy(loading = true) }
        // The source read here is the value last stored by dismissPhoneLoginPrompt, or the state
        // default. handleResult later passes the same value to the SMS verification screen.
        tracker.track(PhoneLoginStarted(source = state.value.source))
        // viber is passed as true; the failure is tracked with its errorId and errorReason before
        // handling.
        val result = loginWithSmsUseCase.loginWithSms(phone = phone, viber = true)
        // Here every failure is tracked as LoginFailed, with no phone-like distinction, and
        // success is not tracked at all.
        if (result is AuthResult.AuthError) {
            tracker.track(LoginFailed(errorId = result.errorId, errorReason = result.errorReason))
        }
        handleResult(result = result)
        updateState { copy(loading = false) }
    }

    /**
     * Passes the stored opt-out ids and the rules checkbox value to the settings screen; the state
     * is left unchanged.
     */
    private fun onRulesChecked(rulesChecked: Boolean) {
        tracker.track(NotificationSettingsPageViewed())
        val notificationUnselectedIds = state.value.notificationUnselectedIds
        sendEvent(OpenNotificationSettingsScreen(notificationUnselectedIds, rulesChecked))
    }

    /**
     * The click is tracked with the screen it came from, then the social auth screen opens; its
     * outcome is handled when a SocialAuth event reaches socialLogin.
     */
    private fun onSocialNetworkClick(socialClient: SocialNetwork, screenType: AuthScreenType) {
        tracker.track(SocialNetworkClickEvent(authScreenType = screenType, socialNetwork = socialClient))
        sendEvent(OpenSocialAuthScreen(socialNetwork = socialClient))
    }

    /**
     * The login screen reuses onLoginTypeSelected, so opening it and switching its login type log
     * the same events. Registration logs RegistrationScreenLoaded, and any other screen type logs
     * nothing.
     */
    private fun onScreenLoginType(screenType: AuthScreenType, authLoginType: AuthLoginType) {
        if (screenType == AuthScreenType.Login) {
            onLoginTypeSelected(authLoginType)
        } else if (screenType == AuthScreenType.Registration) {
            val registrationScreenEvent = RegistrationScreenLoaded()
            tracker.track(registrationScreenEvent)
        }
    }

    /**
     * Because this when is used as an expression, it must cover every AuthLoginType value, so
     * adding a value requires a new branch here.
     */
    private fun onLoginTypeSelected(authLoginType: AuthLoginType) {
        val event = when (authLoginType) {
            AuthLoginType.SMS -> PhoneScreenLoaded()
            AuthLoginType.DEFAULT -> EmailScreenLoaded()
        }
        tracker.track(event)
    }

    /**
     * Tracks RegistrationCompleted; it is called after an activation registration succeeds and for
     * TrackSuccessSocialRegistration.
     */
    private fun logPhoneScreen() {
        val event = RegistrationCompleted()
        tracker.track(event)
    }

    /**
     * All web links go through here: the support page, the agreements page and OnLinkClicked.
     */
    private fun openLink(link: String) {
        sendEvent(OpenWebViewScreen(link = link))
    }

    /**
     * The popup is sent only when the new list differs from the stored one under List equality,
     * which compares elements in order. Stored [1, 2] against new [1, 2] sends nothing, while [2,
     * 1] or [1] sends the popup. The state is replaced in either case.
     */
    private fun updateUnselectedIds(unselectedIds: List<Long>) {
        if (state.value.notificationUnselectedIds != unselectedIds) {
            sendEvent(ShowNotificationsChangedPopup)
        }
        updateState { copy(notificationUnselectedIds = unselectedIds) }
    }

    /**
     * Empties the opt-out list without sending the changed popup, unlike updateUnselectedIds.
     */
    private fun clearSelectedIds() {
        updateState { copy(notificationUnselectedIds = emptyList()) }
    }

    private fun clearErrors() {
        updateState { copy(error = null) }
    }

    /**
     * Runs on each login input change, so login errors disappear while the user types.
     */
    private fun resetErrors() {
        updateState { copy(loginError = null, loginSmsError = false) }
    }

    /**
     * Runs on each registration input change and clears the three registration errors that
     * handleResult sets.
     */
    private fun clearTransientState() {
        updateState { copy(registrationError = null, registrationEmailError = null, registrationPasswordError = null) }
    }

    /**
     * Reached only through the else branch of processAction.
     */
    private fun openAgreements() {
        val agreementsLink = "https://www.marketplace.example/docs/agreements-and-rules?pageId=agreements"
        openLink(link = agreementsLink)
    }

    private fun emitPrimaryEffect() {
        sendEvent(RequestPermissions)
    }

    /**
     * Carries the email typed so far to the forgotten password screen.
     */
    private fun emitEmailEffect(email: String) {
        sendEvent(
            OpenForgetPasswordScreen(email = email),
        )
    }

    private fun emitBackEffect() {
        sendEvent(ForceFinish)
    }

    /**
     * Clears both login errors and stores the LOGIN_BY_PHONE label as source before tracking.
     * loginWithPhone later reads this source for PhoneLoginStarted, and handleResult passes it on
     * to the SMS verification screen.
     */
    private fun dismissPhoneLoginPrompt() {
        updateState { copy(loginError = null, source = RudderObject.AuthSource.LOGIN_BY_PHONE.label, loginSmsError = false) }
        tracker.track(PhoneLoginRequested())
    }
}
