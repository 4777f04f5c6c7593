// Stand-in for the Yandex Mobile Ads Chartboost mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.chartboost

import com.monetization.ads.mediation.base.MediatedAdapterInfo

/** Where the adapter's versions come from; the sources give none, so they stay empty. */
class AdapterInfoSource

/** The adapter info the mediation framework asks for (no versions: the sources give none). */
class AdapterInfoProvider(private val source: AdapterInfoSource) {
    fun getAdapterInfo(): MediatedAdapterInfo = MediatedAdapterInfo.Builder().build()
}

/** Held by the adapter bases; the copied adapter calls no member of it. */
class SdkHelper
