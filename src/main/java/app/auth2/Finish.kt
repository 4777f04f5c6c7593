/*
 * Payload-free singleton AuthAction, equal only to itself as a data object.
 */
package app.auth2

data object Finish : AuthAction()
