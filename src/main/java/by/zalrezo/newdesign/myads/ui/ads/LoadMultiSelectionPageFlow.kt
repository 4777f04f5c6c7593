package by.zalrezo.newdesign.myads.ui.ads

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// The upstream list only triggers a reload; its content is not read.
internal suspend fun FlowCollector<Any?>.emitPageFlowOf(vm: MyAdsVM, list: List<*>) =
    emitAll(vm.loadPageInternal())
