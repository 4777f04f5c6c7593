/*
 * Adds a dismissal callback, carrying an AdRecord, to the base ad event callbacks.
 */
package app.ads.listeners

import app.ad.models.AdRecord

interface DismissibleAdListener : AdEventListener {
    fun onAdDismiss(event: AdRecord)
}
