/*
 * Requests an SMS or Viber login code on the IO dispatcher after prefixing the phone number with
 * the country code.
 */
package by.zalrezo.auth.ui.auth.data

import auth.AuthResult
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.auth.data.AuthRepository
import kotlinx.coroutines.withContext

internal class LoginWithSmsUseCase(
    private val authRepository: AuthRepository,
    private val dispatchersProvider: DispatcherProvider,
) {
    suspend fun loginWithSms(phone: String, viber: Boolean): AuthResult = withContext(dispatchersProvider.io) {
        // For example, phone "291234567" becomes "375291234567", so phone must be passed without
        // the code.
        val phoneFull = "$COUNTRY_CODE$phone"
        // The viber flag goes to the repository unchanged.
        val response = authRepository.requestSmsCode(phoneFull, viber)
        // Any result other than success or a snackbar error is reported as a generic error
        when (response) {
            is AuthResult.LoginSuccess.SmsLoginSuccess,
            is AuthResult.AuthError.SnackBarError,
            -> response
            else -> AuthResult.AuthError.SnackBarError(null)
        }
    }

    companion object {
        private const val COUNTRY_CODE = "375"
        const val PHONE_DIGITS_LIMIT = 8
    }
}
