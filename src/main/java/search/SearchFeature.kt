package search

import app.account.AccountInfo
import app.network2.CallFactoryProvider
import by.zalrezo.myadsapi.repository.config.LocalizedConfigRepository
import by.zalrezo.totalsalesapi.repository.TotalSalesRepository

/**
 * The part of what the my ads graph (MyAdsComponent) reads from the app graph that its other dependency interfaces do not hold.
 */
interface SearchFeature {
    val accountInfo: AccountInfo
    val callFactoryProvider: CallFactoryProvider
    val localizedConfigRepository: LocalizedConfigRepository
    val totalSalesRepository: TotalSalesRepository
}
