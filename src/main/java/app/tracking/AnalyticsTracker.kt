/*
 * Sets up one process-wide analytics tracker and then checks for a deferred deep link. initialize
 * must run before globalTracker is read, because reading the lateinit field earlier throws.
 */
package app.tracking

import android.annotation.SuppressLint
import android.content.Context
import app.links.LinkHandler
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker

internal object AnalyticsTracker {
    lateinit var globalTracker: Tracker

    @SuppressLint("VisibleForTests")
    fun initialize(context: Context, isDebug: Boolean, deeplinksExecutor: LinkHandler) {
        GoogleAnalytics.getInstance(context).apply {
            // In debug builds, dry-run mode keeps hits from being sent.
            setDryRun(isDebug)
            globalTracker = newTracker(TRACKING_ID)

            DeferredDeeplinkHandler(context, deeplinksExecutor).checkDeeplink()
        }
    }

    private const val TRACKING_ID = "UA-00000000-0"
}
