/*
 * Declares no members of its own; it is a marker subtype of DismissibleAdListener.
 */
package app.ads.listeners

interface FullscreenAdListener : DismissibleAdListener
