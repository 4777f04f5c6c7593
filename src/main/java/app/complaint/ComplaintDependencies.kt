package app.complaint

import analytics.AnalyticsTracker
import app.account.AccountInfo
import app.network2.CallFactoryProvider
import app.resources.StringProvider
import by.zalrezo.core.common.coroutines.DispatcherProvider

/**
 * What the complaint screens (complaintdi.ComplaintComponent) take from the app graph: the network
 * client for ComplaintApi, the dispatchers for ComplainRepository, and the account, strings and
 * tracker ComplainVM reads.
 */
interface ComplaintDependencies {
    val accountInfo: AccountInfo
    val analyticsTracker: AnalyticsTracker
    val callFactoryProvider: CallFactoryProvider
    val dispatcherProvider: DispatcherProvider
    val stringProvider: StringProvider
}
