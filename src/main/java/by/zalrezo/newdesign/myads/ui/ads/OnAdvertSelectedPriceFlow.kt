package by.zalrezo.newdesign.myads.ui.ads

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// The upstream set only triggers a reload; its content is not read.
internal suspend fun FlowCollector<Any?>.emitSelectedPriceFlowOf(vm: MyAdsVM, set: Set<*>) =
    emitAll(vm.getPriceForSelectedItems())
