package app.auth2

/**
 * Opens password recovery with the email typed on the login form filled in.
 */
data class OpenForgetPasswordScreen(val email: String) : AuthAction()
