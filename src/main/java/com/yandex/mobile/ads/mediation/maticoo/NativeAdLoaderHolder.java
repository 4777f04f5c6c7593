/*
 * Keeps the ad setter as a Function1 named adConsumer, through which a loaded ad is handed on.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class NativeAdLoaderHolder {

    public final Function1 adConsumer;

    public NativeAdLoaderHolder(Context context, NativeAdRequester requester, NativeAdSetter adSetter) {
        this.adConsumer = adSetter;
    }
}
