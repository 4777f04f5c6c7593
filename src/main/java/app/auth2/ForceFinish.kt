/*
 * Payload-free singleton AuthAction, distinct from AuthEvent.ScreenEvent.ForceFinish despite the
 * shared name.
 */
package app.auth2

data object ForceFinish : AuthAction()
