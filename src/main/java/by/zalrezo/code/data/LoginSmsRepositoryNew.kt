/*
 * Calls the SMS login API in two steps. requestCode returns the code token from the server.
 * verifySmsCode sends that token with the entered code and phone number, then opens a session from
 * the login response through AuthSessionManager.
 */
package by.zalrezo.code.data

import by.zalrezo.code.backend.LoginSmsVerificationApi
import by.zalrezo.re.auth.data.AuthSessionManager

/**
 * Requests and verifies SMS login codes.
 */
class LoginSmsRepositoryNew(
    private val api: LoginSmsVerificationApi,
    private val authSessionManager: AuthSessionManager,
) {
    
    /**
     * Request SMS code for phone number
     */
    suspend fun requestCode(phone: String, viber: Boolean): Result<String> {
        return api.requestSmsCode(
            phone,
            viber
        ).mapCatching { response -> response.codeToken }
    }
    
    /**
     * Verify SMS code and establish session
     */
    suspend fun verifySmsCode(codeToken: String, code: String, phone: String): Result<Unit> {
        // These keys name the fields in the request; code_token must hold the value that
        // requestCode returned.
        val params = hashMapOf(
            "code_token" to codeToken,
            "code" to code,
            "phone" to phone
        )
        
        // getOrThrow rethrows a session failure, and mapCatching catches it, so the caller gets a
        // failed Result instead of an exception.
        return api.verifySmsCode(params)
            .mapCatching { accountLoginResponse ->
                authSessionManager.establishSession(accountLoginResponse).getOrThrow()
            }
    }
    
    
    companion object {
        
    }
}
