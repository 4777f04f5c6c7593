/*
 * Pairs a MyAdsTab with two Int values, str and value, and an isInit flag.
 */
package by.zalrezo.newdesign.myads.ui.data

data class MyAdsCounterTabItem(
    val tab: MyAdsTab,
    val str: Int,
    val value: Int,
    val isInit: Boolean,
)
