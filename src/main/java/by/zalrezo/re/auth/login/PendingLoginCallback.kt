/*
 * Holds one login request's origin and its optional success and cancel callbacks.
 */
package by.zalrezo.re.auth.login

class PendingLoginCallback(
    val callSource: Any?,
    val authorization: AuthorizationChecker,
    val onLogin: (() -> Unit)?,
    val onCancel: (() -> Unit)?
)
