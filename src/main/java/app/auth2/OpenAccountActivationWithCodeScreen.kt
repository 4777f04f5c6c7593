/*
 * AuthAction carrying an email and a token, compared by value as a data class.
 */
package app.auth2

data class OpenAccountActivationWithCodeScreen(
    val email: String,
    val token: String,
) : AuthAction()
