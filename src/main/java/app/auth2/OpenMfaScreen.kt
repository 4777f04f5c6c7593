/*
 * AuthAction carrying a token, phone and error string, all non-null, compared by value.
 */
package app.auth2

data class OpenMfaScreen(val token: String, val phone: String, val error: String) : AuthAction()
