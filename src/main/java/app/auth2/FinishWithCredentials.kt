/*
 * Auth action carrying an email and password pair as plain strings.
 */
package app.auth2

internal data class FinishWithCredentials(
    val email: String,
    val password: String
) : AuthAction()
