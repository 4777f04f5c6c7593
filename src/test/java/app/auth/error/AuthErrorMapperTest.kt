package app.auth.error

import auth.AuthParams
import auth.AuthResult.AuthError
import auth.SocialAccount
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.re.auth.data.model.SocialNetwork
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthErrorMapperTest {

    private val mapper = AuthErrorMapper(Moshi.Builder().build())
    private val label = SpanContent(text = "Wrong password")

    private fun error(code: String, label: SpanContent? = this.label, details: Map<String, Any> = mapOf()) =
        ZalrezoBackendException(code = code, message = "id-1", label = label, details = details)

    // Login: an unactivated account goes to activation (needs the email), credential codes to the
    // form, the SMS-only code to SMS login, others to a snackbar, and no label to a general error.
    @Test
    fun loginErrorsAreRoutedByCode() {
        assertEquals(AuthError.UnactivatedAccountError("a@b.by", false), mapper.mapError(error("AUT0003"), email = "a@b.by"))
        assertTrue(mapper.mapError(error("AUT0003"), email = " ") is AuthError.GeneralError)
        val login = mapper.mapError(error("AUT0006"))
        assertEquals(AuthError.LoginError(label), login)
        assertEquals("id-1" to "Wrong password", login.errorId to login.errorReason)
        assertEquals(AuthError.LoginWithSmsError, mapper.mapError(error("AUT0017")))
        assertEquals(AuthError.SnackBarError(label), mapper.mapError(error("AUT9999")))
        assertTrue(mapper.mapError(error("AUT0006", label = null)) is AuthError.GeneralError)
    }

    // A second factor is asked for with the token and phone from the details; incomplete details fail generally.
    @Test
    fun secondFactorNeedsTokenAndPhoneFromTheDetails() {
        val details = mapOf("verification_phone_number" to "+375291234567", "verification_code_token" to "t1")
        assertEquals(
            AuthError.LoginMfaRequiredError("t1", "+375291234567", "Wrong password"),
            mapper.mapError(error("AUT4003", details = details))
        )
        assertTrue(mapper.mapError(error("AUT0013", details = mapOf("verification_code_token" to "t1"))) is AuthError.GeneralError)
    }

    // An unknown social account leads to registration with the network's token; without social data it is a snackbar.
    @Test
    fun unregisteredSocialAccountLeadsToRegistration() {
        val details = mapOf("social_email" to "a@b.by", "social_name" to "Ann")
        val params = AuthParams(token = "tok", socialNetwork = SocialNetwork.values().first())
        assertEquals(
            AuthError.SocialAuthNewRegistrationError(SocialAccount("a@b.by", "Ann", "tok"), SocialNetwork.values().first()),
            mapper.mapError(error("AUT3004", details = details), socialNetworkData = params)
        )
        assertEquals(AuthError.SnackBarError(label), mapper.mapError(error("AUT3004", details = details)))
    }

    // Sign-up: both unactivated codes go to activation from registration; field codes go to their field.
    @Test
    fun signupErrorsAreRoutedToTheirField() {
        assertEquals(AuthError.UnactivatedAccountError("a@b.by", true), mapper.mapSignupError(error("AUT0004"), email = "a@b.by"))
        assertEquals(AuthError.RegistrationEmailError(label), mapper.mapSignupError(error("AUT1006")))
        assertEquals(AuthError.RegistrationPasswordError(label), mapper.mapSignupError(error("AUT1002")))
        assertEquals(AuthError.RegistrationError(label), mapper.mapSignupError(error("AUT2001")))
    }
}
