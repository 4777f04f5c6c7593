/*
 * Wraps a tab-counter flow and passes on only items whose isInit is true and whose tab equals
 * vm.tab, which is read afresh for each item.
 */
package by.zalrezo.newdesign.myads.ui.ads

import by.zalrezo.newdesign.myads.ui.data.MyAdsCounterTabItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyAdsVMTabFilter(
    private val source: Flow<MyAdsCounterTabItem>,
    private val vm: MyAdsVM
) : Flow<MyAdsCounterTabItem> {
    override suspend fun collect(collector: FlowCollector<MyAdsCounterTabItem>) {
        source.collect {
            if (it.tab == vm.tab && it.isInit) collector.emit(it)
        }
    }
}
