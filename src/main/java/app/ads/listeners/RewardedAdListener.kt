/*
 * Adds a reward callback, carrying an AdReward, to the dismissible ad callbacks.
 */
package app.ads.listeners

import app.ad.models.AdReward

interface RewardedAdListener : DismissibleAdListener {
    fun onRewardEarned(event: AdReward)
}
