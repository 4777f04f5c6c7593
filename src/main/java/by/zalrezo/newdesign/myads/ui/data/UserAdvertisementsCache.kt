/*
 * Keeps an in-memory list of ad items per tab, guarded by one coroutine Mutex so that every read
 * and write runs one at a time. Writers append with de-duplication by adID, replace, remove from
 * or clear a tab. Readers get a tab's list, count or emptiness, or an item searched across all
 * tabs. A stored low-balance flag is copied onto booking items by setLowAccountBalance and
 * addItemsToTab.
 */
package by.zalrezo.newdesign.myads.ui.data

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class UserAdvertisementsCache : MyAdsDataSource {

    /**
     * Insertion-ordered, so getItem searches tabs in the order they were first written; a tab
     * never written reads as empty.
     */
    private val itemsByTab = linkedMapOf<MyAdsTab, List<MyAdsItem>>()
    private val mutex = Mutex()
    /**
     * Last applied flag; addItemsToTab compares against it to skip re-copying items when the flag
     * has not changed.
     */
    private var bookingLowBalance: Boolean = false

    override suspend fun clearTab(tabToClear: MyAdsTab) = mutex.withLock {
        itemsByTab[tabToClear] = emptyList()
    }

    override suspend fun getTabItems(tab: MyAdsTab): List<MyAdsItem> = mutex.withLock {
        itemsByTab[tab] ?: emptyList()
    }

    override suspend fun getTabCount(tab: MyAdsTab): Int = mutex.withLock {
        itemsByTab[tab]?.size ?: 0
    }

    // Stores the flag and applies it to the booking items of every tab under the lock.
    override suspend fun setLowAccountBalance(bookingLowAccountBalance: Boolean) = mutex.withLock {
        bookingLowBalance = bookingLowAccountBalance
        itemsByTab.replaceAll { _, itemList ->
            itemList.map { if (it.isBooking) it.copy(isBookingLowAccountBalance = bookingLowAccountBalance) else it }
        }
    }

    override suspend fun addItemsToTab(
        tabToAdd: MyAdsTab,
        newItems: List<MyAdsItem>,
        bookingLowAccountBalance: Boolean?
    ) = mutex.withLock {
        // A null flag leaves both the stored flag and the existing items as they are.
        if (bookingLowAccountBalance != null && bookingLowBalance != bookingLowAccountBalance) {
            this.bookingLowBalance = bookingLowAccountBalance
            val newFlag = bookingLowAccountBalance
            itemsByTab.replaceAll { _, itemList ->
                itemList.map { if (it.isBooking) it.copy(isBookingLowAccountBalance = newFlag) else it }
            }
        }
        // Cached items come first, so distinctBy keeps the cached copy when an ad ID repeats:
        // cached [1, 2] plus new [2, 3] gives [1, 2, 3], keeping the old 2.
        val allItems = (itemsByTab[tabToAdd] ?: emptyList()) +
                newItems.map {
                    if (it.isBooking && bookingLowAccountBalance != null) {
                        it.copy(isBookingLowAccountBalance = bookingLowAccountBalance)
                    } else {
                        it
                    }
                }
        itemsByTab[tabToAdd] = allItems.distinctBy { it.adID }
    }

    /**
     * Unlike addItemsToTab, new items keep their own low-balance flag.
     */
    suspend fun addItems(tabToAdd: MyAdsTab, newItems: List<MyAdsItem>) = mutex.withLock {
        val allItems = (itemsByTab[tabToAdd] ?: emptyList()) + newItems
        itemsByTab[tabToAdd] = allItems.distinctBy { it.adID }
    }

    suspend fun getItem(adID: Long?): MyAdsItem? = mutex.withLock {
        // A null adID matches nothing, so the result is null.
        itemsByTab.values.firstNotNullOfOrNull { items -> items.firstOrNull { adID != null && it.adID == adID } }
    }

    suspend fun isEmpty(tab: MyAdsTab): Boolean = mutex.withLock {
        itemsByTab[tab].isNullOrEmpty()
    }

    suspend fun remove(tabToRemove: MyAdsTab, adId: Long) = mutex.withLock {
        itemsByTab[tabToRemove] = itemsByTab[tabToRemove]?.filterNot { it.adID == adId } ?: emptyList()
    }

    suspend fun updateItems(
        tab: MyAdsTab,
        newItems: List<MyAdsItem>
    ) = mutex.withLock {
        // Replaces the tab's list as given, without de-duplication.
        itemsByTab[tab] = newItems
    }
}
