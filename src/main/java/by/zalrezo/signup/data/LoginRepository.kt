/*
 * Signs a user in by e-mail and password, with captcha parameters, and then sets up the signed-in
 * session. login posts the credentials and saves the returned JWT and session id. It then
 * initialises the session and fetches the remote account. Only when that account arrives does it
 * notify the auth bus, analytics and legacy features, then report success. Each step's failure
 * stops the chain and is returned as a failed ResultState rather than thrown.
 */
package by.zalrezo.signup.data

import by.zalrezo.account.interactor.AccountInteractor
import by.zalrezo.account.model.Account
import by.zalrezo.analytics.firebase.FirebaseAnalyticsAndroid
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid
import by.zalrezo.captcha.CaptchaManager
import by.zalrezo.re.auth.http.AuthHttpService
import by.zalrezo.re.auth.http.entity.AccountLoginResponse
import by.zalrezo.re.auth.session.DefaultSessionImpl
import by.zalrezo.re.auth.session.event.AuthEvent
import by.zalrezo.re.auth.session.event.AuthEventsBus
import by.zalrezo.re.auth.storage.AuthPreferences
import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.core.backend.BackendErrors
import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.ResultState
import by.zalrezo.re.mediator.Mediator
import javax.inject.Inject
import retrofit2.Response

internal open class LoginRepository @Inject constructor(
    private val captchaManager: CaptchaManager,
    private val authHttpService: AuthHttpService,
    private val dispatchers: DispatchersProvider,
    private val accountInteractor: AccountInteractor,
    private val authorization: AuthorizationApi,
    private val mediator: Mediator
) {

    suspend fun getCaptchaToken() = captchaManager.getCaptchaToken()

    /**
     * The network check runs on the IO dispatcher. A thrown exception comes back as a failed
     * result.
     */
    suspend fun isCaptchaRequired() = result(dispatchers.io) {
        authHttpService.isLoginCaptchaRequired().isRequired
    }

    /**
     * Order matters: the session is saved before the account is fetched. The account-dependent
     * services run only after that fetch succeeds with a non-null account.
     */
    suspend fun login(email: String?, password: String?, captchaToken: String?): ResultState<Unit> {
        val resultLogin = getAccountLoginResponse(email, password, captchaToken)
        if (resultLogin.isFailure) {
            return ResultState.failure(resultLogin.exceptionOrNull() ?: Exception("Unknown exception"))
        }
        // A successful response with no body still fails, because there is no token to save.
        val res = resultLogin.getOrNull()?.body() ?: return ResultState.failure(Exception())
        saveUserSession(res)
        val accountResult = accountInteractor.getRemoteAccount()
        val account = accountResult.getOrNull()
        if (accountResult.isSuccess && account != null) {
            loginServices(account)
            authorization.onLoginSuccess()
            return ResultState.success(Unit)
        }
        return ResultState.failure(accountResult.exceptionOrNull() ?: Exception("Unknown exception"))
    }

    // An unsuccessful HTTP response is turned into a failure carrying the backend error.
    internal suspend fun getAccountLoginResponse(
        email: String?,
        password: String?,
        captchaToken: String?
    ): ResultState<Response<AccountLoginResponse>> = result(dispatchers.io) {
        // The e-mail sign-in (v2/auth/signin). Null values are left out of the body, as the JSON
        // writer leaves null map values out.
        authHttpService.login(prepareLoginParams(email, password, captchaToken).entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())
    }.let {
        return@let if (it.isSuccess) {
            // As in the other repositories, a success holding a null response is passed through
            // unchanged. An unsuccessful response becomes a failure.
            return@let if (it.getOrNull()?.isSuccessful ?: true) {
                it
            } else {
                ResultState.failure(BackendErrors.getBackendSpanException(it.getOrNull()) ?: Exception("Unknown exception"))
            }
        } else {
            ResultState.failure(BackendErrors.getBackendSpanException(it.getOrNull()) ?: Exception("Unknown exception"))
        }
    }

    /**
     * Open so that subclasses can replace the global storage and session setup.
     */
    protected open fun saveUserSession(accountLoginResponse: AccountLoginResponse) {
        AuthPreferences.saveJwtToken(accountLoginResponse.jwt)
        AuthPreferences.saveSessionId(accountLoginResponse.sessionId)
        DefaultSessionImpl.init()
    }

    protected open fun loginServices(account: Account) {
        AuthEventsBus.provideBus().accept(AuthEvent.LOGIN)
        FirebaseAnalyticsAndroid.login(account.id.toString(), account.email)
        PulseAnalyticsAndroid.setUserId(account.id)
        mediator.legacyFeatureApi().login()
    }

    /**
     * The fixed keys go in first, then the captcha manager's params, which overwrite any key they
     * share. A non-null token is written last, so it wins over a captcha_user_response from the
     * manager. With a null token, the key is absent unless the manager supplies it. Null values,
     * such as a null password, stay in this map and are dropped only when the login body is built.
     */
    private fun prepareLoginParams(email: String?, password: String?, captchaToken: String?): MutableMap<String, String?> {
        val params = mutableMapOf<String, String?>(
            "email" to email,
            "password" to password,
            "captcha_platform" to "android"
        )
        params += captchaManager.getCaptchaParams()
        if (captchaToken != null) {
            params["captcha_user_response"] = captchaToken
        }
        return params
    }
}
