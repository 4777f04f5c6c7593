package app.shared

import analytics.AnalyticsTracker
import app.account.AccountInfo
import app.network2.CallFactoryProvider
import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.vasapi.repository.vas.VasRepository

/**
 * The shared part of what the payment graph (PaymentsComponent) reads from the app graph.
 */
interface SharedDependencies {
    val accountInfo: AccountInfo
    val analyticsTracker: AnalyticsTracker
    val bookingRepository: BookingRepository
    val callFactoryProvider: CallFactoryProvider
    val dispatcherProvider: DispatcherProvider
    val vasRepository: VasRepository
}
