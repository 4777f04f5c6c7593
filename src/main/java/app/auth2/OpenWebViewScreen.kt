package app.auth2

/**
 * Opens the link (support, rules) in the in-app web view.
 */
data class OpenWebViewScreen(val link: String) : AuthAction()
