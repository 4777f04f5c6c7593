/*
 * Extends MyAdsTabRepository with suspend writes that add items to a tab and record whether the
 * low-account-balance booking flag is set.
 */
package by.zalrezo.newdesign.myads.ui.data

interface MyAdsDataSource : MyAdsTabRepository {
    suspend fun addItemsToTab(
        tabToAdd: MyAdsTab,
        newItems: List<MyAdsItem>,
        bookingLowAccountBalance: Boolean?,
    )

    suspend fun setLowAccountBalance(bookingLowAccountBalance: Boolean)
}
