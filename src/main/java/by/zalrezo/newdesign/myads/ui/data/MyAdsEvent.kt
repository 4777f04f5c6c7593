/*
 * Closed set of events: Init takes an optional starting tab and ChangeTab a required one, while
 * the other four carry no data.
 */
package by.zalrezo.newdesign.myads.ui.data

sealed class MyAdsEvent {
    data class Init(val tab: MyAdsTab?) : MyAdsEvent()
    data class ChangeTab(val tab: MyAdsTab) : MyAdsEvent()

    data object RefreshCounters : MyAdsEvent()

    data object LoadTotalSales : MyAdsEvent()

    data object OnTotalSalesCounterClick : MyAdsEvent()

    data object OnTotalSalesDialogSettingsClick : MyAdsEvent()
}
