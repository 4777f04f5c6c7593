/*
 * Auth action carrying the phone, token and source strings together.
 */
package app.auth2

internal data class OpenLoginWithSmsCodeVerificationScreen(
    val phone: String,
    val token: String,
    val source: String
) : AuthAction()
