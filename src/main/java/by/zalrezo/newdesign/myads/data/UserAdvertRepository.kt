/*
 * Loads the user's ads page by page for each tab and keeps them in a cache data source, to which
 * every MyAdsDataSource method here delegates directly. Each load reads the booking low-balance
 * status, uses the tab's cached item count as the page offset, fetches one page, looks up booking
 * tariffs for the returned ads, converts them and appends them to the cache. Clearing a tab first
 * therefore restarts from offset zero, while repeated loads page forward.
 */
package by.zalrezo.newdesign.myads.data

import app.account.AccountInfo
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.myadsapi.backend.model.MyAdsResponse
import by.zalrezo.myadsapi.repository.myads.MyAdsRepository
import by.zalrezo.newdesign.myads.data.booking.BookingLowAccountBalanceUseCase
import by.zalrezo.newdesign.myads.data.booking.BookingTariffsUseCase
import by.zalrezo.newdesign.myads.ui.data.MyAdsDataSource
import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import by.zalrezo.newdesign.myads.ui.data.MyAdsTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UserAdvertRepository(
    private val myAdsRepository: MyAdsRepository,
    private val adsConverter: MyAdsItem.Converter,
    private val userAdvertisementsCache: MyAdsDataSource,
    private val dispatchers: DispatcherProvider,
    private val bookingTariffsUseCase: BookingTariffsUseCase,
    private val accountInfo: AccountInfo,
    private val bookingLowAccountBalanceUseCase: BookingLowAccountBalanceUseCase
) : MyAdsDataSource {

    override suspend fun addItemsToTab(tabToAdd: MyAdsTab, newItems: List<MyAdsItem>, bookingLowAccountBalance: Boolean?) {
        userAdvertisementsCache.addItemsToTab(tabToAdd, newItems, bookingLowAccountBalance)
    }

    override suspend fun getTabCount(tab: MyAdsTab): Int {
        return userAdvertisementsCache.getTabCount(tab)
    }

    override suspend fun setLowAccountBalance(bookingLowAccountBalance: Boolean) {
        userAdvertisementsCache.setLowAccountBalance(bookingLowAccountBalance)
    }

    override suspend fun clearTab(tabToClear: MyAdsTab) {
        userAdvertisementsCache.clearTab(tabToClear)
    }

    override suspend fun getTabItems(tab: MyAdsTab) = userAdvertisementsCache.getTabItems(tab)

    // Paid PRO accounts use the statpoints variant of the endpoint when the toggle is on.
    private suspend fun fetchAdsPage(offset: Int, tab: MyAdsTab): MyAdsResponse =
        if (accountInfo.accountType.isPaidPro() && FeatureToggles.V2_STATPOINTS_FOR_MY_ADS.isEnabled) {
            // Both endpoints take the same offset and the tab name lowercased, so only the account
            // type and toggle decide which one is called.
            myAdsRepository.loadMyAdsByTab(offset, tab.toString().lowercase())
        } else {
            myAdsRepository.loadMyAds(offset, tab.toString().lowercase())
        }

    fun loadUserAdvertisements(tab: MyAdsTab): Flow<Int> =
        flow {
            val bookingLowAccountBalance = bookingLowAccountBalanceUseCase.getStatus()
            // A null status is stored on the account as false, but the cache below still receives
            // the raw nullable value.
            accountInfo.bookingLowAccountBalance = bookingLowAccountBalance ?: false

            // The cache size doubles as the paging offset: with 20 items already cached for the
            // tab, the next request starts at 20.
            val offset = userAdvertisementsCache.getTabCount(tab)
            val response = fetchAdsPage(offset, tab)
            // Ads with ids "7" and "9" produce "7,9", so tariffs for the whole page come from one
            // lookup.
            val adIds = response.ads.joinToString(separator = ",", transform = { it.adId })
            val bookingTariffs = bookingTariffsUseCase.getBookingTariffsMap(tab, adIds)

            val convertedAdsList = response.ads.map { ad ->
                adsConverter.from(ad, tab, bookingTariffs)
            }
            userAdvertisementsCache.addItemsToTab(tab, convertedAdsList, bookingLowAccountBalance)
            // Emits exactly once, with the size of this page only, not the tab total; the whole
            // block runs on the io dispatcher.
            emit(convertedAdsList.size)
        }.flowOn(dispatchers.io)

    companion object

}
