/*
 * Holds one login request's source and outcome lambdas; cancel reports a cancel through
 * Authorization.
 */
package by.zalrezo.re.auth.login

class AuthorizationCallback(
    val callSource: Any?,
    private val authorization: Authorization,
    internal val onLogin: () -> Unit,
    internal val onCancel: () -> Unit
) {

    fun cancel() = authorization.invokeOnLoginCancel()
}
