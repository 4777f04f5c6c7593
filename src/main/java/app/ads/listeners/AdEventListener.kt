/*
 * Declares callbacks for each stage of an ad's life: loading, a request to show, showing, an
 * impression and a click.
 */
package app.ads.listeners

import app.ad.models.AdEntry
import app.ad.models.AdItem
import app.ad.models.AdLink
import app.ad.models.AdPair
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ShowError

interface AdEventListener {
    fun onImpressionRecorded(event: AdPair)
    /**
     * The error parameters here and below are nullable, so implementations must handle both null
     * and a Chartboost error.
     */
    fun onAdClicked(event: AdEntry, error: ClickError?)
    fun onAdShown(event: AdLink, error: ShowError?)
    fun onAdRequestedToShow(event: AdLink)
    fun onAdLoaded(event: AdItem, error: CacheError?)
}
