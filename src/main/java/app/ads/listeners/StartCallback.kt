/*
 * Reports a failed start with a Chartboost StartError; a successful start has no callback.
 */
package app.ads.listeners

import com.chartboost.sdk.events.StartError

interface StartCallback {
    fun onStartFailed(error: StartError)
}
