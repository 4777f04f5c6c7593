/*
 * Emits each tab in list order, again on every collection; an empty list completes without
 * emitting.
 */
package by.zalrezo.newdesign.myads.ui.ads

import by.zalrezo.newdesign.myads.ui.data.MyAdsCounterTabItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

internal fun tabsFlowOf(list: List<MyAdsCounterTabItem>): Flow<MyAdsCounterTabItem> =
    list.asFlow()
