package com.yandex.mobile.ads.mediation.maticoo

import com.maticoo.sdk.ad.nativead.NativeAd

/**
 * Forwards the native ad to the callback held by [a].
 */
internal class zmn(private val a: zmo) : (NativeAd) -> Unit {
    /**
     * Forwards the loaded ad unchanged to the callback held by the owner.
     */
    override fun invoke(ad: NativeAd) {
        a.a(ad)
    }
}
