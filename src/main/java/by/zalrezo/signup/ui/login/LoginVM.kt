/*
 * Runs a login screen, with form state in a StateFlow and one-off outcomes sent as events through
 * a channel. Credential and social logins both set the loading state, call their use case and pass
 * the result to one handler, which maps it to a state change, an event or both. init fetches the
 * captcha flag that credential logins send. Until it finishes, that flag stays true. Field errors
 * are shown only for fields marked touched, either on unfocus or on a submit attempt, and retry
 * replays the last login action.
 */
package by.zalrezo.signup.ui.login

import by.zalrezo.core.android.arch.BaseViewModel
import dp.LoginEvent
import dp.LoginResult
import dp.LoginState
import dp.LoginUiAction.LoginAction
import dp.clearErrors
import dp.startLoading
import dp.stopLoading
import dp.withCaptchaKey
import dp.withCredentials
import dp.withError
import fp.GetIsCaptchaRequiredUseCase
import fp.LoginCredentialsUseCase
import gp.LoginRule
import gp.PasswordRule
import gp.PhoneRule
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import yo.LoginSocialNetworkUseCase
import zo.SocialAuth.SocialAuthRequest

class LoginVM(
    private val loginCredentialsUseCase: LoginCredentialsUseCase,
    private val getIsCaptchaRequiredUseCase: GetIsCaptchaRequiredUseCase,
    private val loginSocialNetworkUseCase: LoginSocialNetworkUseCase,
    private val loginRule: LoginRule,
    private val passwordRule: PasswordRule,
    private val phoneRule: PhoneRule,
) : BaseViewModel() {

    /**
     * Channel() with no capacity is a rendezvous channel, so trySend in the handler succeeds only
     * while a collector is waiting; otherwise that event is dropped. receiveAsFlow hands each
     * event to a single collector.
     */
    private val _events = Channel<LoginEvent>()
    val events: Flow<LoginEvent> = _events.receiveAsFlow()

    private val _state = MutableStateFlow(LoginState())
    val state: StateFlow<LoginState> = _state.asStateFlow()

    /**
     * Stored so retry can repeat the same kind of login.
     */
    private var lastLoginAction: LoginAction? = null
    /**
     * Stays true until init replaces it with the use case's answer.
     */
    private var isCaptchaRequired = true

    //region result handler
    private fun handleLoginResult(result: LoginResult, login: String? = null) {
        when (result) {
            is LoginResult.Reset -> _state.update(LoginState::clearErrors)
            is LoginResult.Error -> _state.update { it.withError(result.message) }
            is LoginResult.Finished -> _events.trySend(LoginEvent.Finished)
            is LoginResult.CaptchaKey -> _state.update { it.withCaptchaKey(result.key) }
            is LoginResult.Ended -> _state.update(LoginState::stopLoading)
            is LoginResult.Verified -> with(_state) {
                update(LoginState::stopLoading)
                // Social logins call the handler without a login, so for them Verified only stops
                // loading and sends no event.
                login?.let {
                    _events.trySend(LoginEvent.Verification(login))
                }
            }
            is LoginResult.Message -> with(_state) {
                update(LoginState::stopLoading)
                _events.trySend(LoginEvent.ShowMessage(result.text))
            }
            is LoginResult.Redirect -> with(_state) {
                update(LoginState::stopLoading)
                _events.trySend(LoginEvent.Redirect(result.url))
            }
            is LoginResult.Authorized -> with(_state) {
                update(LoginState::stopLoading)
                _events.trySend(LoginEvent.Authorized(result.token, result.userId, result.email))
            }
        }
    }
    //endregion

    private fun loginCredentials() {
        viewModelScope.launch {
            // On a submit made before both fields were touched, both are marked touched and errors
            // are recomputed, so the user sees every error at once.
            if (!_state.value.isLoginTouched || !_state.value.isPasswordTouched) {
                _state.update {
                    it.copy(
                        isLoginTouched = true,
                        isPasswordTouched = true,
                    )
                }
                refreshCredentialsErrors()
            }

            // This runs after the refresh above, so it reads the state with the updated errors.
            if (!_state.value.canSubmit) {
                return@launch
            }

            _state.update(LoginState::startLoading)
            val result = loginCredentialsUseCase.execute(
                _state.value.login,
                _state.value.password,
                isCaptchaRequired,
            )
            handleLoginResult(result, _state.value.login)
        }
    }

    private fun loginSocialNetwork(request: SocialAuthRequest) {
        viewModelScope.launch {
            _state.update(LoginState::startLoading)
            val result = loginSocialNetworkUseCase.execute(request)
            handleLoginResult(result)
        }
    }

    /**
     * A field's error is computed only once it is touched; otherwise it is null, so an invalid
     * login typed into a field that never lost focus shows no error.
     */
    private fun refreshCredentialsErrors() = _state.update { state ->
        state.copy(
            loginErrorRes = if (state.isLoginTouched) loginRule.validate(state.login) else null,
            passwordErrorRes = if (state.isPasswordTouched) passwordRule.validate(state.password) else null,
        )
    }

    fun init() {
        viewModelScope.launch {
            _state.update(LoginState::startLoading)
            isCaptchaRequired = getIsCaptchaRequiredUseCase.execute()
            _state.update(LoginState::stopLoading)
        }
    }

    fun login(login: LoginAction) {
        lastLoginAction = login
        when (login) {
            is LoginAction.CredentialsLogin -> loginCredentials()
            is LoginAction.SocialLogin -> loginSocialNetwork(login.request)
        }
    }

    fun onCredentialsChanged(login: String, password: String) {
        // Any edit drops the captcha key from an earlier result.
        _state.update { it.copy(captchaKey = null, login = login, password = password) }
        refreshCredentialsErrors()
    }

    fun onLoginSmsClick() {
        // Unlike trySend, send suspends until a collector takes the event.
        viewModelScope.launch {
            val phone = _state.value.login
            // The entered login is passed on only when it is a valid phone number
            _events.send(LoginEvent.SmsLogin(phone.takeIf { phoneRule.validate(it) == null }))
        }
    }

    fun onLoginUnfocus() {
        _state.update { it.copy(isLoginTouched = true) }
        refreshCredentialsErrors()
    }

    fun onLoginWithCredentialsClient(login: String, password: String) {
        viewModelScope.launch {
            // The credentials are written before login runs, so loginCredentials reads these
            // values from the state.
            _state.update { it.withCredentials(login, password) }
            this@LoginVM.login(LoginAction.CredentialsLogin)
        }
    }

    fun onPasswordUnfocus() {
        _state.update { it.copy(isPasswordTouched = true) }
        refreshCredentialsErrors()
    }

    fun retry() {
        // Does nothing before the first login. A repeated CredentialsLogin carries no data, so it
        // uses whatever the fields hold now.
        lastLoginAction?.let(::login)
    }
}
