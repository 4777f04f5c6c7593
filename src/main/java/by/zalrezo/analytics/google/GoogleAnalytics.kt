/*
 * Sets up one global Google Analytics tracker; init must run first, because getTracker reads a
 * lateinit field.
 */
package by.zalrezo.analytics.google

import android.content.Context

import com.google.android.gms.analytics.Tracker

object GoogleAnalytics {

    private lateinit var globalTracker: Tracker

    fun init(context: Context, isDebug: Boolean) {
        val analytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(context)
        // In debug builds, dry run keeps hits from being sent.
        analytics.setDryRun(isDebug)
        globalTracker = analytics.newTracker(PROPERTY_ID)
    }

    fun sendEvent() {

    }

    fun getTracker(): Tracker {
        return globalTracker
    }

    private const val PROPERTY_ID = "UA-00000000-0"

}
