/*
 * Forwards Maticoo rewarded video callbacks to the adapter. Load success and failure each go to a
 * single handler keyed by ad unit id. Start, click, reward and close events walk the references
 * registered under that id. They drop any reference whose get() returns null or whose id does not
 * match. Close removes the entry before notifying, so any event after close for the same unit
 * reaches no listener.
 */
package com.yandex.mobile.ads.mediation.maticoo

import com.maticoo.sdk.ad.utils.error.Error
import com.maticoo.sdk.ad.video.RewardedVideoListener

/**
 * Bridges Maticoo rewarded video events to the adapter's rewarded owner.
 */
internal class zmr(
    private val a: i0_2
) : RewardedVideoListener() {

    override fun onRewardedVideoAdLoadSuccess(adUnitId: String) {
        a.a.a(adUnitId)
    }

    override fun onRewardedVideoAdLoadFailed(adUnitId: String, error: Error) {
        a.a.a(adUnitId, error.code, error.message)
    }

    override fun onRewardedVideoAdStarted(adUnitId: String) {
        a.b.a[adUnitId]
            ?.forEach { reference ->
                reference.get()
                    ?.takeIf { it.a == adUnitId }
                    ?.b?.onRewardedAdShown()
            }
    }

    override fun onRewardedVideoAdShowFailed(adUnitId: String, error: Error) {
        // Show failures are not forwarded to the listeners
        error.code
        error.message
    }

    override fun onRewardedVideoAdClicked(adUnitId: String) {
        a.b.a[adUnitId]
            ?.forEach { reference ->
                reference.get()
                    ?.takeIf { it.a == adUnitId }
                    ?.b?.run {
                        // Each click is reported both as a click and as leaving the application.
                        onRewardedAdClicked()
                        onRewardedAdLeftApplication()
                    }
            }
    }

    /**
     * The SDK callback carries no reward details, so onRewarded receives null.
     */
    override fun onRewardedVideoAdRewarded(adUnitId: String) {
        a.b.a[adUnitId]
            ?.forEach { reference ->
                reference.get()
                    ?.takeIf { it.a == adUnitId }
                    ?.b?.onRewarded(null)
            }
    }

    override fun onRewardedVideoAdClosed(adUnitId: String) {
        a.b.a.remove(adUnitId)
            ?.forEach { reference ->
                reference.get()
                    ?.takeIf { it.a == adUnitId }
                    ?.b?.onRewardedAdDismissed()
            }
    }
}
