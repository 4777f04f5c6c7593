/*
 * Models each outcome of login and registration as a closed hierarchy: errors, a registration
 * success that still needs activation, and one login success per channel. Every AuthError subtype
 * inherits mutable errorId and errorReason fields. They are declared outside the data-class
 * constructors, so equals, hashCode and toString of the data subclasses ignore them.
 */
package auth

import by.zalrezo.re.auth.data.model.SocialNetwork
import by.zalrezo.sharedmodels.entity.SpanContent

sealed class AuthResult {

    sealed class AuthError : AuthResult() {
        /**
         * Writable only through setErrorDetails, and null on any instance where it was never
         * called.
         */
        var errorId: String? = null
            private set
        var errorReason: String? = null
            private set

        /**
         * Overwrites both fields together, so passing null for one clears it. On data object
         * subtypes the single shared instance keeps whatever values were set last.
         */
        fun setErrorDetails(errorId: String?, errorReason: String?) {
            this.errorId = errorId
            this.errorReason = errorReason
        }

        data class GeneralError(
            val error: Throwable
        ) : AuthError()

        data class SocialAuthNewRegistrationError(
            val socialAuthRegistrationData: SocialAccount,
            val socialNetwork: SocialNetwork
        ) : AuthError()

        data object SocialAuthCancelledError : AuthError()

        data class UnactivatedAccountError(
            val email: String,
            val fromRegistration: Boolean
        ) : AuthError()

        data class LoginMfaRequiredError(
            val token: String,
            val phone: String,
            val error: String
        ) : AuthError()

        data class LoginError(
            val errorMessage: SpanContent,
        ) : AuthError()

        data class RegistrationError(
            val errorMessage: SpanContent,
        ) : AuthError()

        data class RegistrationEmailError(
            val error: SpanContent
        ) : AuthError()

        data class RegistrationPasswordError(
            val error: SpanContent
        ) : AuthError()

        data object LoginWithSmsError : AuthError()

        /**
         * The message is nullable here, unlike the other SpanContent-carrying errors.
         */
        data class SnackBarError(
            val errorMessage: SpanContent?
        ) : AuthError()
    }

    sealed class RegistrationResult : AuthResult() {

        data class EmailRegistrationSuccessWithActivation(
            val email: String,
            val token: String
        ) : RegistrationResult()

    }

    sealed class LoginSuccess : AuthResult() {

        data class SocialLoginSuccess(
            val socialNetwork: SocialNetwork
        ) : LoginSuccess()

        data class EmailLoginSuccess(
            val email: String,
            val password: String
        ) : LoginSuccess()

        data class SmsLoginSuccess(
            val codeToken: String,
            val phone: String
        ) : LoginSuccess()

    }

}
