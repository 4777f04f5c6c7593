/*
 * Payload-free singleton auth action; data object adds a readable toString.
 */
package app.auth2

internal data object RequestPermissions : AuthAction()
