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
import authscreen.ForgetPassword
import app.auth2.OpenAccountActivationWithCodeScreen
import authscreen.OpenAppLink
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
import socialauth.FragmentAuthResult

internal class AuthViewModel(
    private val authWithSocialNetworkUseCase: AuthWithSocialNetworkUseCase,
    private val loginWithEmailUseCase: LoginWithEmailUseCase,
    private val loginWithSmsUseCase: LoginWithSmsUseCase,
    private val registrationUseCase: RegistrationUseCase,
    private val getActiveSocialNetworksUseCase: SocialNetworksProvider,
    private val tracker: AnalyticsTracker,
) : BaseComposeViewModel<AuthScreenState, AuthEvent, AuthAction>() {

    private val state = MutableStateFlow(AuthScreenState())
    override val mutableState get() = state

    /**
     * Effects are one-shot navigation or UI actions. With DROP_OLDEST, sending never suspends, and
     * if the buffer is full the oldest pending effect is dropped.
     */
    private val effects = Channel<AuthAction>(onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val eventChannel: Channel<AuthAction>
        get() = effects

    // Matches input that consists only of phone number characters
    private val phoneRegex by lazy {
        """[\d +()-]*""".toRegex()
    }

    override suspend fun processAction(action: AuthEvent) {
        when (action) {
            is ScreenEvent.InitScreen -> loadActiveSocialNetworks()
            is ScreenEvent.ForceFinishEvent -> emitBackEffect()
            is ScreenEvent.CloseErrorScreen -> clearErrors()
            is ScreenEvent.RequestPermissions -> emitPrimaryEffect()
            is ScreenEvent.TrackScreenOpened -> onScreenLoginType(screenType = action.screenType, authLoginType = action.authLoginType)
            is ScreenEvent.HelpClicked -> openSupportPage()

            is LoginEvent.LoginWithEmailAndPassword -> loginWithEmailAndPassword(email = action.email, password = action.password)
            is LoginEvent.LoginWithPhone -> loginWithPhone(phone = action.phone)
            is LoginEvent.ForgetPasswordClicked -> emitEmailEffect(email = action.email)
            is LoginEvent.LoginWithPhoneErrorClicked -> dismissPhoneLoginPrompt()
            is LoginEvent.LoginInputsUpdated -> resetErrors()
            is LoginEvent.TrackLoginTypeChanged -> onLoginTypeSelected(action.authLoginType)

            is RegisterEvent.OpenNotificationSettingsScreen -> onRulesChecked(rulesChecked = action.isNotificationRulesChecked)
            is RegisterEvent.UpdateNotificationSettingsIds -> updateUnselectedIds(unselectedIds = action.unselectedIds)
            is RegisterEvent.UpdateNotificationSettingsChecked -> clearSelectedIds()
            is RegisterEvent.RegisterInputsUpdated -> clearTransientState()
            is RegisterEvent.Register -> register(authRegistrationInputs = action.inputs, company = action.isCompany, rulesConfirmed = action.isRulesConfirmed, notificationRulesConfirmed = action.isNotificationRulesConfirmed)

            is ScreenEvent.StartSocialAuth -> onSocialNetworkClick(socialClient = action.socialNetwork, screenType = action.screenType)
            is ScreenEvent.SocialAuthResult -> socialLogin(action.socialAuthResult)
            is ScreenEvent.LinkClicked -> openLink(action.link)
            is ScreenEvent.TrackSuccessSocialRegistration -> logPhoneScreen()

            else -> openAgreements()
        }
    }

    private fun openSupportPage() {
        val link = "https://support.marketplace.example/hc/ru"
        openLink(link)
        tracker.track(event = InterstitialOwner())
    }

    private fun loadActiveSocialNetworks() {
        // On failure the current social networks stay unchanged and no error is shown.
        val availableNetworkResult = getActiveSocialNetworksUseCase.loadAvailableNetworks()
        availableNetworkResult.onSuccess { activeNetworks ->
            updateState { copy(socialNetworks = activeNetworks) }
        }
    }

    private suspend fun register(authRegistrationInputs: AuthRegistrationInputs, company: Boolean, rulesConfirmed: Boolean, notificationRulesConfirmed: Boolean) {
        updateState { copy(loading = true) }
        tracker.track(event = RegistrationStarted())
        val result = registrationUseCase.register(
            email = authRegistrationInputs.email,
            password = authRegistrationInputs.password,
            retryPassword = authRegistrationInputs.replyPassword,
            isCompany = company,
            rulesConfirmed = rulesConfirmed,
            notificationRulesConfirmed = notificationRulesConfirmed,
            unselectedIds = state.value.notificationUnselectedIds.toLongArray(),
        )

        // The error is tracked before handleResult so the analytics event is recorded even when
        // handling only sends a one-shot effect.
        if (result is AuthResult.AuthError) {
            val disclaimerModelBuilder = DisclaimerModelBuilder(errorId = result.errorId, errorReason = result.errorReason)
            tracker.track(event = disclaimerModelBuilder)
        }

        handleResult(result = result)
        // loading is reset after handleResult has finished, so any state it set, such as an error,
        // is already in place when the spinner goes away.
        updateState { copy(loading = false) }
    }

    private suspend fun socialLogin(socialAuthResult: FragmentAuthResult) {
        updateState { copy(loading = true) }
        val result = authWithSocialNetworkUseCase.authWithSocialNetwork(fragmentAuthResult = socialAuthResult)
        handleResult(result = result)
        updateState { copy(loading = false) }
    }

    private fun handleResult(result: AuthResult) {
        when (result) {
            is AuthResult.LoginSuccess -> {
                // LoginTrackingSource is tracked for every kind of login success before the
                // specific branch runs.
                tracker.track(event = LoginTrackingSource())

                when (result) {
                    is AuthResult.LoginSuccess.SocialLoginSuccess -> {
                        val socialNetwork = result.socialNetwork
                        tracker.track(AuthSocialNetworkResultEvent(AuthSocialNetworkResultEvent.SocialNetworkClickEventType.LOGIN, socialNetwork))
                        sendEvent(Finish)
                    }

                    is AuthResult.LoginSuccess.EmailLoginSuccess -> {
                        // For email login success, errorId carries the login and errorReason the
                        // password, so the screen can finish with the credentials.
                        sendEvent(FinishWithCredentials(login = result.errorId, password = result.errorReason))
                    }

                    is AuthResult.LoginSuccess.SmsLoginSuccess -> {
                        // For SMS login success the fields are read the other way round from email
                        // login: errorReason carries the email or phone and errorId the password.
                        val emailOrPhone = result.errorReason
                        val password = result.errorId
                        sendEvent(OpenLoginWithSmsCodeVerificationScreen(emailOrPhone = emailOrPhone, password = password, source = state.value.source))
                    }
                }
            }

            is AuthResult.RegistrationResult -> {
                when (result) {
                    is AuthResult.RegistrationResult.EmailRegistrationSuccessWithActivation -> {
                        // For registration with activation, errorId carries the email and
                        // errorReason the phone number.
                        val email = result.errorId
                        val phone = result.errorReason
                        tracker.track(RegisterSuccessTrackingSource())
                        logPhoneScreen()
                        sendEvent(OpenAccountActivationWithCodeScreen(email = email, phoneNumber = phone))
                    }
                }
            }

            is AuthResult.AuthError -> {
                when (result) {
                    is AuthResult.AuthError.SocialAuthNewRegistrationError -> {
                        val socialNetwork = result.socialNetwork
                        tracker.track(AuthSocialNetworkResultEvent(AuthSocialNetworkResultEvent.SocialNetworkClickEventType.REGISTRATION, socialNetwork))
                        sendEvent(
                            OpenSocialRegistrationScreen(
                                authResult = result.socialAuthRegistrationData,
                                socialNetwork = result.socialNetwork,
                            ),
                        )
                    }

                    is AuthResult.AuthError.SocialAuthCancelledError -> {}

                    is AuthResult.AuthError.SnackBarError -> {
                        sendEvent(ShowErrorSnackBar(result.errorMessage))
                    }

                    is AuthResult.AuthError.GeneralError -> {
                        updateState { copy(error = result.error) }
                    }

                    is AuthResult.AuthError.UnactivatedAccountError -> {
                        // An unactivated account opens the same activation screen as a new
                        // registration, but with an empty phone number because this result only
                        // carries the email.
                        sendEvent(OpenAccountActivationWithCodeScreen(email = result.email, phoneNumber = ""))
                    }

                    is AuthResult.AuthError.LoginError -> {
                        // Login errors are exclusive: a text error clears the SMS flag here, and
                        // the SMS error below clears the text error, so the screen never shows
                        // both.
                        updateState { copy(loginError = result.errorMessage, loginSmsError = false) }
                    }

                    is AuthResult.AuthError.LoginMfaRequiredError -> {
                        sendEvent(OpenMfaScreen(phone = result.phone, errorMessage = result.error, federalToken = result.token))
                    }

                    AuthResult.AuthError.LoginWithSmsError -> {
                        tracker.track(LoginWithSmsErrorShown())

                        updateState { copy(loginError = null, loginSmsError = true) }
                    }

                    is AuthResult.AuthError.RegistrationEmailError -> {
                        updateState { copy(registrationEmailError = result.error) }
                    }

                    is AuthResult.AuthError.RegistrationPasswordError -> {
                        updateState { copy(registrationPasswordError = result.error) }
                    }

                    else -> {
                        // Any other AuthError falls back to the general registration error text.
                        updateState { copy(registrationError = result.errorMessage) }
                    }
                }
            }
        }
    }

    private suspend fun loginWithEmailAndPassword(email: String, password: String) {
        tracker.track(event = InterstitialTarget())
        updateState { copy(loading = true) }
        val result = loginWithEmailUseCase.loginWithEmail(email = email, password = password)
        val isPhoneLogin = phoneRegex.matches(email)
        // Exactly one analytics event is tracked per attempt: phone-like input reports
        // PhoneLikeLoginFailed or SmsCodeSent, while email input reports LoginFailed with the
        // error details or LoginSucceeded.
        val event = if (result is AuthResult.AuthError) {
            if (isPhoneLogin) PhoneLikeLoginFailed() else LoginFailed(errorId = result.errorId, errorReason = result.errorReason)
        } else {
            if (isPhoneLogin) SmsCodeSent() else LoginSucceeded()
        }
        tracker.track(event = event)
        handleResult(result = result)
        updateState { copy(loading = false) }
    }

    private suspend fun loginWithPhone(phone: String) {
        updateState { copy(loading = true) }
        // The source is read from current state, so it reflects an earlier dismissPhoneLoginPrompt
        // if there was one.
        tracker.track(event = PhoneLoginStarted(source = state.value.source))
        // checkAvailability is passed as true, so the use case is asked to check the phone first;
        // the failure is tracked with its errorId and errorReason before handling.
        val result = loginWithSmsUseCase.loginWithSms(phone = phone, checkAvailability = true)
        if (result is AuthResult.AuthError) {
            tracker.track(event = LoginFailed(errorId = result.errorId, errorReason = result.errorReason))
        }
        handleResult(result = result)
        updateState { copy(loading = false) }
    }

    private fun onRulesChecked(rulesChecked: Boolean) {
        tracker.track(event = NotificationSettingsPageViewed())
        val notificationUnselectedIds = state.value.notificationUnselectedIds
        sendEvent(OpenNotificationSettingsScreen(notificationUnselectedIds, rulesChecked))
    }

    private fun onSocialNetworkClick(socialClient: SocialNetwork, screenType: AuthScreenType) {
        tracker.track(SocialNetworkClickEvent(authScreenType = screenType, socialNetwork = socialClient))
        sendEvent(OpenSocialAuthScreen(socialNetwork = socialClient))
    }

    /**
     * Only the Login and Registration screen types are tracked; any other type is ignored.
     */
    private fun onScreenLoginType(screenType: AuthScreenType, authLoginType: AuthLoginType) {
        if (screenType == AuthScreenType.Login) {
            onLoginTypeSelected(authLoginType)
        } else if (screenType == AuthScreenType.Registration) {
            val registrationScreenEvent = RegistrationScreenLoaded()
            tracker.track(event = registrationScreenEvent)
        }
    }

    /**
     * This when has no else branch, so adding an AuthLoginType value makes it fail to compile
     * until the new value is handled.
     */
    private fun onLoginTypeSelected(authLoginType: AuthLoginType) {
        val event = when (authLoginType) {
            AuthLoginType.SMS -> PhoneScreenLoaded()
            AuthLoginType.DEFAULT -> EmailScreenLoaded()
        }
        tracker.track(event = event)
    }

    /**
     * Despite its name, this tracks RegistrationCompleted. It is called after activation-based
     * registration and for successful social registration.
     */
    private fun logPhoneScreen() {
        val event = RegistrationCompleted()
        tracker.track(event = event)
    }

    private fun openLink(link: String) {
        sendEvent(OpenAppLink(link = link))
    }

    private fun updateUnselectedIds(unselectedIds: List<Long>) {
        // The popup is sent only when the list really differs from the stored one; the list is
        // stored either way.
        if (state.value.notificationUnselectedIds != unselectedIds) {
            sendEvent(ShowNotificationsChangedPopup)
        }
        updateState { copy(notificationUnselectedIds = unselectedIds) }
    }

    /**
     * Clearing the list means no notification type is excluded, so every type counts as selected
     * at registration.
     */
    private fun clearSelectedIds() {
        updateState { copy(notificationUnselectedIds = emptyList()) }
    }

    private fun clearErrors() {
        updateState { copy(error = null) }
    }

    private fun resetErrors() {
        updateState { copy(loginError = null, loginSmsError = false) }
    }

    private fun clearTransientState() {
        updateState { copy(registrationError = null, registrationEmailError = null, registrationPasswordError = null) }
    }

    private fun openAgreements() {
        val agreementsLink = "https://www.marketplace.example/docs/agreements-and-rules?pageId=agreements"
        openLink(link = agreementsLink)
    }

    private fun emitPrimaryEffect() {
        sendEvent(RequestPermissions)
    }

    private fun emitEmailEffect(email: String) {
        sendEvent(
            ForgetPassword(email = email),
        )
    }

    private fun emitBackEffect() {
        sendEvent(ForceFinish)
    }

    private fun dismissPhoneLoginPrompt() {
        // Choosing phone login clears both login errors and marks the source as phone login, so
        // later PhoneLoginStarted and the SMS verification screen report this source.
        updateState { copy(loginError = null, source = RudderObject.AuthSource.LOGIN_BY_PHONE.label, loginSmsError = false) }
        tracker.track(PhoneLoginRequested())
    }
}
