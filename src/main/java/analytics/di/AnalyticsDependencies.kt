/*
 * Declares what an analytics component must expose: the shared tracker as a property and seven
 * getters, each returning one tracker, logger, cache or factory; getter names do not always match
 * their return types.
 */
package analytics.di

import analytics.AnalyticsTracker
import app.analytics12.EventTracker
import analytics.firebase.AnalyticsLogger
import app.analytics.ScreenTrackerFactory
import app.analytics.StatsdTrackerFactory
import by.zalrezo.analytics.mindbox.MindboxTracker
import logging.CrashReporter
import uuid.UuidCache

interface AnalyticsDependencies {
    val tracker: AnalyticsTracker
    fun getMindboxAnalytics(): MindboxTracker
    fun getCrashReporter(): CrashReporter
    fun getSettings(): EventTracker
    fun getStatistics(): UuidCache
    fun getFirebaseAnalytics(): AnalyticsLogger
    fun getStore(): ScreenTrackerFactory
    fun getFactory(): StatsdTrackerFactory
}
