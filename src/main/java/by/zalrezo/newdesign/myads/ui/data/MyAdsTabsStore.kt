/*
 * Holds the my-ads tab list in a state flow. loadTabs fills it with every tab, each with a title
 * and a zero, uninitialised counter. applyCounters then replaces that list with copies carrying
 * the server values. Because applyCounters copies only tabs already in the flow, loadTabs must run
 * first, or the result is empty.
 */
package by.zalrezo.newdesign.myads.ui.data

import app.account.AccountInfo
import androidx.annotation.StringRes
import by.zalrezo.myadsapi.backend.model.MyAdsCounterResponse
import by.zalrezo.resources.R
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

class MyAdsTabsStore(private val accountInfo: AccountInfo) {

    val tabsFlow: MutableStateFlow<List<MyAdsCounterTabItem>> = MutableStateFlow(emptyList())


    @StringRes
    fun getTabTitleRes(tab: MyAdsTab): Int =
        when (tab) {
            MyAdsTab.ACTIVE -> R.string.myads_tab_active
            MyAdsTab.PENDING_SLOT -> R.string.myads_tab_pending_slot
            MyAdsTab.INACTIVE -> R.string.myads_tab_inactive
            MyAdsTab.REFUSED -> R.string.myads_tab_refused
            MyAdsTab.DEACTIVATED -> R.string.myads_tab_deactivated
        }

    fun loadTabs() {
        val items = MyAdsTab.values().map {
            MyAdsCounterTabItem(it, getTabTitleRes(it), 0, false)
        }.toMutableList()
        // Company accounts get no PENDING_SLOT tab. A later counter for that status is dropped
        // too, because applyCounters finds no tab to copy.
        if (accountInfo.isCompanyAd) {
            val pendingItemIndex = items.indexOfFirst { it.tab == MyAdsTab.PENDING_SLOT }
            if (pendingItemIndex != -1) {
                val pendingItem = items[pendingItemIndex]
                items.remove(pendingItem)
            }
        }
        tabsFlow.value = items
    }

    fun applyCounters(counters: MyAdsCounterResponse) {
        val tabs = ArrayList<MyAdsCounterTabItem>().apply {
            counters.counters.forEach {
                // The status is upper-cased in the root locale to match enum names. A null status
                // is skipped, and an unknown name makes valueOf throw.
                val tab = MyAdsTab.valueOf(it.status?.uppercase(Locale.ROOT) ?: return@forEach)
                tabsFlow.value.find { tabItem -> tabItem.tab == tab }?.let { tabItem ->
                    add(tabItem.copy(value = it.value, isInit = true))
                }
            }
            // Sorting restores MyAdsTab order whatever order the counters arrive in. Tabs that got
            // no counter disappear from the list.
            if (size > 1) {
                sortWith(CounterTabComparator())
            }
        }
        tabsFlow.value = tabs
    }

    // Orders tabs by the declaration order of MyAdsTab.
    private class CounterTabComparator : Comparator<MyAdsCounterTabItem> {
        override fun compare(o1: MyAdsCounterTabItem, o2: MyAdsCounterTabItem): Int {
            return compareValues(o1.tab.ordinal, o2.tab.ordinal)
        }

    }

}
