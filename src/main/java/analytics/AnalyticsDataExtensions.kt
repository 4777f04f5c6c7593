package analytics

import android.content.Intent
import androidx.fragment.app.Fragment
import app.analytics9.AnalyticsData
import app.analytics9.withAnalytics

/**
 * Builds the analytics data in place and stores it in the intent extras, like withAnalytics but
 * with the builder as the receiver.
 */
inline fun Intent.putAnalyticsData(crossinline block: AnalyticsData.Builder.() -> Unit): Intent =
    withAnalytics { it.block() }

/**
 * Same for a fragment: the data goes into its existing arguments only.
 */
inline fun Fragment.putAnalyticsData(crossinline block: AnalyticsData.Builder.() -> Unit): Fragment =
    withAnalytics { it.block() }
