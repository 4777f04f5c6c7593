/*
 * Turns backend exceptions from login and signup calls into AuthError values the UI can act on.
 * mapError and mapSignupError follow the same steps: handle the unactivated-account codes first,
 * fall back to GeneralError when the exception has no label, pick a subtype by code, and attach
 * the message and label text through setErrorDetails. For codes whose details carry structured
 * data (MFA and unregistered social accounts), the details are decoded with the injected Moshi
 * instance. A decoding failure degrades to a generic error instead of throwing.
 */
package app.auth.error

import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.re.auth.data.model.MFARequiredResponse
import by.zalrezo.re.auth.data.model.SocialNetwork
import by.zalrezo.re.auth.data.model.SocialNetworkNotRegisteredResponse
import auth.AuthParams
import auth.AuthResult.AuthError
import auth.SocialAccount
import com.squareup.moshi.Moshi

class AuthErrorMapper(private val moshi: Moshi) {

    /**
     * Handles login failures. socialNetworkData is read only for AUT3004 and email only for
     * AUT0003, so callers can omit whichever does not apply.
     */
    fun mapError(
        error: ZalrezoBackendException,
        socialNetworkData: AuthParams? = null,
        email: String? = null
    ): AuthError {
        val code = error.code
        val label = error.label
        val details = error.message
        // This is the label's text, or null when there is no label. It is passed to
        // setErrorDetails along with the exception message.
        val securityDetails = error.label?.text

        // Unactivated account is handled before the label check
        if (code == "AUT0003") {
            // Without a non-blank email the unactivated-account error cannot be built, so a
            // GeneralError is returned instead. The second argument is false here and true in
            // mapSignupError.
            return if (!email.isNullOrBlank()) {
                AuthError.UnactivatedAccountError(email, false)
            } else {
                AuthError.GeneralError(IllegalArgumentException())
            }.apply {
                setErrorDetails(details, securityDetails)
            }
        }

        // This check runs before the code switch, so a labelled code is mapped only when the label
        // exists. For example, "AUT0017" with a null label yields GeneralError, not
        // LoginWithSmsError.
        if (label == null) {
            return AuthError.GeneralError(error.cause).apply {
                setErrorDetails(details, null)
            }
        }

        // Codes are matched exactly. AUT3004 without social params, and any code not listed, fall
        // back to a snackbar showing the label.
        val result = when (code) {
            "AUT3004" -> {
                if (socialNetworkData != null) {
                    parseSocialNetworkResponse(
                        error,
                        socialNetworkData.token,
                        socialNetworkData.socialNetwork
                    )
                } else AuthError.SnackBarError(label)
            }

            "AUT0017" -> AuthError.LoginWithSmsError

            in MFA_ERROR_CODES -> parseMfaResponse(error)

            in listOf(
                "AUT0005",
                "AUT0006",
                "AUT0007",
                "AUT0008",
                "AUT0001",
                "AUT2001"
            ) -> AuthError.LoginError(label)

            else -> AuthError.SnackBarError(label)
        }

        // Details are attached to whichever subtype was chosen, including the fallbacks returned
        // by the parse helpers.
        return result.apply {
            setErrorDetails(details, securityDetails)
        }
    }

    /**
     * Signup variant. It differs from mapError in three ways: AUT0004 is also treated as
     * unactivated, the flag passed is true, and AUT0001 is not listed. For example, AUT0001 gives
     * LoginError(label) on login but SnackBarError(label) here.
     */
    fun mapSignupError(
        error: ZalrezoBackendException,
        socialNetworkData: AuthParams? = null,
        email: String? = null
    ): AuthError {
        val code = error.code
        val label = error.label
        val details = error.message
        val securityDetails = error.label?.text

        if (code == "AUT0003" || code == "AUT0004") {
            return if (!email.isNullOrBlank()) {
                AuthError.UnactivatedAccountError(email, true)
            } else {
                AuthError.GeneralError(IllegalArgumentException())
            }.apply {
                setErrorDetails(details, securityDetails)
            }
        }

        if (label == null) {
            return AuthError.GeneralError(error.cause).apply {
                setErrorDetails(details, null)
            }
        }

        // Email and password codes get their own subtypes, presumably so the UI can target the
        // matching field.
        val result = when (code) {
            "AUT0005",
            "AUT0006",
            "AUT0007",
            "AUT0008",
            "AUT2001" -> AuthError.RegistrationError(label)

            "AUT0010", "AUT1006" -> AuthError.RegistrationEmailError(label)
            "AUT1002", "AUT1003" -> AuthError.RegistrationPasswordError(label)
            "AUT3004" -> {
                if (socialNetworkData != null) {
                    parseSocialNetworkResponse(
                        error,
                        socialNetworkData.token,
                        socialNetworkData.socialNetwork
                    )
                } else AuthError.SnackBarError(label)
            }

            else -> AuthError.SnackBarError(label)
        }

        return result.apply {
            setErrorDetails(details, securityDetails)
        }
    }

    /**
     * Requires both a token and a phone in the decoded details. Any missing piece throws, and the
     * catch turns that into a GeneralError wrapping the cause. The label text becomes the message,
     * or an empty string when there is no label.
     */
    fun parseMfaResponse(error: ZalrezoBackendException): AuthError {
        return try {
            if (error.details.isEmpty()) {
                throw IllegalArgumentException("Details are empty")
            }
            // A null adapter result reaches the elvis throw below, which is caught like the other
            // failures.
            moshi.adapter(MFARequiredResponse::class.java).fromJsonValue(error.details)?.let {
                val mfaToken = it.token ?: throw IllegalArgumentException("MFA token not found in response")
                val mfaPhone = it.phone ?: throw IllegalArgumentException("MFA phone not found in response")
                AuthError.LoginMfaRequiredError(mfaToken, mfaPhone, error.label?.text ?: "")
            }
                ?: throw IllegalArgumentException("Social network data should not be null")

        } catch (e: Throwable) {
            AuthError.GeneralError(Throwable("Failed to parse MFA response", e))
        }
    }

    /**
     * Builds a SocialAccount from the email and name in details, plus the caller's token (an empty
     * string when null). Every failure yields SnackBarError(null), whereas the MFA path yields
     * GeneralError.
     */
    fun parseSocialNetworkResponse(
        error: ZalrezoBackendException,
        token: String?,
        socialNetwork: SocialNetwork
    ): AuthError {
        return try {
            if (error.details.isEmpty()) {
                throw IllegalArgumentException("Details are empty")
            }
            moshi.adapter(SocialNetworkNotRegisteredResponse::class.java)
                .fromJsonValue(error.details)?.let {
                AuthError.SocialAuthNewRegistrationError(
                    socialAuthRegistrationData = SocialAccount(it.email, it.name, token ?: ""),
                    socialNetwork = socialNetwork
                )
            }
                ?: throw IllegalArgumentException("Social network data should not be null")
        } catch (e: Throwable) {
            AuthError.SnackBarError(null)
        }
    }

    companion object {
        /**
         * Only mapError routes these codes to parseMfaResponse. In mapSignupError they fall
         * through to SnackBarError.
         */
        private val MFA_ERROR_CODES = listOf("AUT0013", "AUT4003", "AUT4006")
    }
}
