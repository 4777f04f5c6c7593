/*
 * Payload-free singleton auth action, declared public, not internal.
 */
package app.auth2

data object ShowNotificationsChangedPopup : AuthAction()
