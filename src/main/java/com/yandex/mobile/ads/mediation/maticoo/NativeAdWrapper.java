/*
 * Groups a loaded NativeAd with its binder and view factories. It provides two lazily created
 * views, a NativeAdView container and a MediaView, each built once on first request and then
 * reused.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import android.content.Context;

import com.maticoo.sdk.ad.nativead.NativeAd;
import com.maticoo.sdk.ad.nativead.view.MediaView;
import com.maticoo.sdk.ad.nativead.view.NativeAdView;

public final class NativeAdWrapper {

    public final NativeAd nativeAd;

    public final NativeAdBinder binder;

    public final NativeAdViewFactory nativeAdViewFactory;

    public final MediaViewFactory mediaViewFactory;

    /**
     * Repeated requests return the same NativeAdView and MediaView instances, built with whatever
     * context the first request passed.
     */
    public final LazyNativeView nativeAdViewHolder;

    public final LazyNativeView mediaViewHolder;

    public NativeAdWrapper(NativeAdHandle handle, NativeAd nativeAd, NativeAdBinder binder, NativeAdViewFactory nativeAdViewFactory, MediaViewFactory mediaViewFactory) {
        this.nativeAd = nativeAd;
        this.binder = binder;
        this.nativeAdViewFactory = nativeAdViewFactory;
        this.mediaViewFactory = mediaViewFactory;
        this.nativeAdViewHolder = new LazyNativeView(context -> createNativeAdView(this, context));
        this.mediaViewHolder = new LazyNativeView(context -> createMediaView(this, context));
    }

    /**
     * Builds the view from the context alone; the wrapper argument is not consulted.
     */
    public static final MediaView createMediaView(NativeAdWrapper nativeAdWrapper, Context context) {
        return new MediaView(context);
    }

    public static final NativeAdView createNativeAdView(NativeAdWrapper nativeAdWrapper, Context context) {
        return new NativeAdView(context);
    }
}
