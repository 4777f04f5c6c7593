/*
 * Declares no members; it is a marker subtype of AdEventListener, so it has no dismissal callback.
 */
package app.ads.listeners

interface InterstitialAdListener2 : AdEventListener
