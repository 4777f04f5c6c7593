/*
 * Closed set of user and lifecycle actions for the email change screen, so a when over them can
 * cover every case without an else branch.
 */
package app.emailchange.state

sealed class EmailChangeAction {
    data object Init : EmailChangeAction()
    data object EmailChange : EmailChangeAction()
    data object Close : EmailChangeAction()
    data object ContinueChangeEmail : EmailChangeAction()
    data object ShowError : EmailChangeAction()
    data object Support : EmailChangeAction()
    data object OpenEmailApp : EmailChangeAction()
    data class EmailChangeInput(val email: String) : EmailChangeAction()
}
