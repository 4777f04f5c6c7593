/*
 * Provider functions that build the analytics objects. Some return an existing instance (Rudder,
 * Pulse, Firebase, crash reporter), so each call gives the same one. The others construct a new
 * object on every call. provideAnalyticsAggregator joins five trackers into one AnalyticsTracker.
 * provideUserTracker wires crash reporting, Mindbox, social-network, Rudder and Airbridge user
 * tracking into one AccountObserver.
 */
package analytics.di

import account2.AccountObserver
import analytics.AnalyticsTracker
import analytics4.AnalyticsTracker as AirbridgeTracker
import analytics4.UserTracker
import app.analytics5.AnalyticsLogger as AppMetricaTracker
import app.analytics12.EventTracker
import app.analytics12.PulseEventTracker
import analytics.firebase.AnalyticsLogger
import analytics.firebase.FirebaseAnalyticsImpl
import analytics.rudder.AnalyticsTracker as RudderAnalytics
import analytics.rudder.RudderAnalyticsTracker
import analytics.setup.AccountEventHandler
import gb.SocialNetworkNtfAction
import app.analytics.ScreenTrackerFactory
import app.analytics.StatsdTrackerFactory
import app.core.ApplicationProvider
import app.network2.CallFactoryProvider
import by.zalrezo.analytics.mindbox.ActivityTimeStore
import by.zalrezo.analytics.mindbox.HuaweiPushServicesProvider
import by.zalrezo.analytics.mindbox.MindboxSubscriptionsSyncer
import by.zalrezo.analytics.mindbox.MindboxTracker
import by.zalrezo.analytics.mindbox.MindboxTrackerImpl
import by.zalrezo.analytics.mindbox.NotificationCenterApi
import by.zalrezo.analytics.mindbox.SharedPrefsActivityTimeStore
import by.zalrezo.core.common.AppInfo
import logging.CrashReporter
import logging.CrashReporterImpl
import uuid.UuidCache
import android.content.Context

object AnalyticsModule {
    /**
     * The trackers are handed to AnalyticsTracker as a list in this fixed order: Rudder, Mindbox,
     * AppMetrica, Firebase, Airbridge.
     */
    fun provideAnalyticsAggregator(
        mindboxAnalytics: MindboxTracker,
        appMetrica: AppMetricaTracker,
        rudderAndroid: RudderAnalytics,
        firebase: AnalyticsLogger,
        airbridgeAnalytics: AirbridgeTracker,
    ): AnalyticsTracker = AnalyticsTracker(
        listOf(
            rudderAndroid,
            mindboxAnalytics,
            appMetrica,
            firebase,
            airbridgeAnalytics
        )
    )

    /**
     * Wraps the given StatsdTrackerFactory in a ScreenTrackerFactory.
     */
    fun provideAbTestService(factory: StatsdTrackerFactory): ScreenTrackerFactory = ScreenTrackerFactory(factory)

    fun provideRudder(): RudderAnalytics = RudderAnalyticsTracker

    fun provideRemoteConfig(): EventTracker = PulseEventTracker

    /**
     * The API is built on the network provider's default call factory, not on a dedicated one.
     */
    fun provideNotificationCenterApi(networkApi: CallFactoryProvider): NotificationCenterApi =
        NotificationCenterApi.createApi(networkApi.defaultCallFactory)

    /**
     * The activity-time store is backed by shared preferences and built from the given context.
     */
    fun provideMindboxNotifications(context: Context): ActivityTimeStore = SharedPrefsActivityTimeStore(
        context
    )

    fun provideMindboxAnalytics(
        appProvider: ApplicationProvider,
        appInfo: AppInfo
    ): MindboxTracker {
        // Each call creates a new HuaweiPushServicesProvider alongside the given app provider and
        // app info.
        return MindboxTrackerImpl(HuaweiPushServicesProvider(), appProvider, appInfo)
    }

    fun provideFbMetrics(): UuidCache = UuidCache()

    fun provideFirebase(): AnalyticsLogger = FirebaseAnalyticsImpl

    fun provideCrashlytics(): CrashReporter = CrashReporterImpl

    fun provideUserTracker(
        zalrezoCrashlytics: CrashReporter,
        mindboxAnalytics: MindboxTracker,
        mindboxSubscriptionsSyncer: MindboxSubscriptionsSyncer,
        sendUserInfo: SocialNetworkNtfAction,
        rudderClient: RudderAnalytics,
        airbridgeUserInfoInteractor: UserTracker
    ): AccountObserver {
        // The syncer is passed before the Mindbox tracker, the reverse of this function's
        // parameter order.
        return AccountEventHandler(
            zalrezoCrashlytics,
            mindboxSubscriptionsSyncer,
            mindboxAnalytics,
            sendUserInfo,
            rudderClient,
            airbridgeUserInfoInteractor
        )
    }
}
