/*
 * Declares suspend operations that count, clear and list the items of a given tab.
 */
package by.zalrezo.newdesign.myads.ui.data

interface MyAdsTabRepository {

    suspend fun getTabCount(tab: MyAdsTab): Int

    suspend fun clearTab(tabToClear: MyAdsTab)

    suspend fun getTabItems(tab: MyAdsTab): List<MyAdsItem>
}
