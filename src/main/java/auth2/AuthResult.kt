/*
 * Represents an authorization outcome: success with parameters, cancellation, or failure with its
 * cause.
 */
package auth2

import auth.AuthParams

sealed class AuthResult {
    class Authorized(val socialNetworkData: AuthParams) : AuthResult()

    data object AuthCancelled : AuthResult()
    class Failed(val error: Throwable) : AuthResult()
}
