/*
 * Read-only properties for the app-graph objects the ad view graph needs: account info, trackers
 * and loggers, the booking and VAS data sources, the call factory provider and the verify handler.
 */
package booking.analytics

import analytics.AnalyticsTracker
import app.account.AccountInfo
import app.analytics.ScreenTrackerFactory
import app.analytics12.EventTracker
import app.network2.CallFactoryProvider
import auth4.VerifyHandler
import by.zalrezo.analytics.mindbox.MindboxTracker
import by.zalrezo.basket.BasketEcommerceTracker
import by.zalrezo.booking.datasource.backend.api.BookingApi
import by.zalrezo.vasapi.repository.vas.VasRepository
import app.analytics5.AnalyticsLogger as AnalyticsEventLogger

/**
 * The part of what the ad view graph (DaggerAdViewComponent) reads from the app graph that AdViewDependencies does not declare itself.
 */
interface BookingAnalyticsProvider {
    val accountInfo: AccountInfo
    val analyticsTracker: AnalyticsTracker
    val basketInteractor: BasketEcommerceTracker
    val bookingApi: BookingApi
    val callFactoryProvider: CallFactoryProvider
    val eventTracker: EventTracker
    /**
     * The app's analytics logger, imported under the alias AnalyticsEventLogger.
     */
    val faApi: AnalyticsEventLogger
    val mindboxTracker: MindboxTracker
    val screenTrackerFactory: ScreenTrackerFactory
    val vasRepository: VasRepository
    val verifyHandler: VerifyHandler
}
