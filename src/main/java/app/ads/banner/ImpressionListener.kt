/*
 * Callback interface for the lifecycle events of an impression, each keyed by its impression ID
 * string. The reward, click-failure and impression-failure callbacks also pass a reward amount, a
 * URL or a CBError.
 */
package app.ads.banner

import com.chartboost.sdk.internal.Model.CBError

interface ImpressionListener {
    fun onImpressionShown(impressionId: String)

    fun onRewardEarned(
        impressionId: String,
        reward: Int,
    )

    fun onClickFailed(
        impressionId: String,
        url: String,
        error: CBError.CBClickError,
    )

    fun onImpressionClicked(impressionId: String)

    fun onImpressionFailed(
        impressionId: String,
        error: CBError.CBImpressionError,
    )

    fun onImpressionDismissed(impressionId: String)

    fun onImpressionClosed(impressionId: String)

    fun onImpressionFinished(impressionId: String)
}
