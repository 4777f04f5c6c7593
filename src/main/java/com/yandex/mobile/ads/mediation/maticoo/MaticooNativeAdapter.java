/*
 * Loads native ads for mediation. loadAd validates the context and the parameters, records the
 * placement as adUnitId and works out whether video starts muted. It then launches
 * MaticooInitCoroutine on the shared session with a NativeLoadCallback. That callback carries the
 * adapter, context, placement, mute flag and listener, which are exactly the arguments
 * _access$load takes. _access$load builds the listener chain and issues the SDK AdLoader request,
 * and getAdObject exposes the stored NativeAd.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import android.app.Activity;
import android.content.Context;

import com.maticoo.sdk.ad.nativead.AdLoader;
import com.maticoo.sdk.ad.nativead.NativeAd;
import com.maticoo.sdk.ad.nativead.NativeAdOptions;
import com.maticoo.sdk.ad.video.VideoOptions;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapter;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;

import java.util.Map;

import kotlinx.coroutines.BuildersKt;

public abstract class MaticooNativeAdapter extends MediatedNativeAdapter {

    public final MaticooErrorFactory errorFactory;

    public final NativeComponents components;

    public final MaticooSdkSession session;

    public final NativeLoadContextFactory loadContextFactory;

    /**
     * Set from the parsed instanceId in loadAd and reported by getAdObject; it stays null until a
     * load starts.
     */
    public String adUnitId;

    /**
     * getAdObject returns null for as long as this field is null.
     */
    public NativeAd nativeAd;

    public MaticooNativeAdapter() {
        this.errorFactory = new MaticooErrorFactory();
        this.components = MaticooDependencies.getComponents();
        this.session = MaticooDependencies.getSession();
        this.loadContextFactory = new NativeLoadContextFactory();
    }

    public static final void _access$load(MaticooNativeAdapter adapter, Context context, String adUnitId,
            boolean startMuted, MediatedNativeAdapterListener listener) {
        // A fresh context for each load ties this request's error factory and listener to its SDK
        // callbacks.
        NativeLoadContext loadContext = new NativeLoadContext(context, adapter.errorFactory, listener,
                new AssetFactoryProvider(), new NativeRendererFactory(), new MediatedNativeAdFactory());
        NativeAdSetter adSetter = new NativeAdSetter(adapter);
        NativeAdRequester requester = adapter.components.adRequester;
        NativeAdLoaderHolder loaderHolder = new NativeAdLoaderHolder(context, requester, adSetter);
        // The loaded-ad action goes through loaderHolder, whose adConsumer is the NativeAdSetter
        // built around this adapter.
        MaticooNativeAdListener adListener = new MaticooNativeAdListener(loadContext,
                new NativeAdLoadedAction(loaderHolder));
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(startMuted).build();
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setLoadListener(adListener).build();
        // Each call builds a new AdLoader; loadAd only starts the request, and the results come
        // back through adListener.
        new AdLoader.Builder(context, adUnitId).setVideoOptions(videoOptions).setNativeAdOptions(nativeAdOptions)
                .build().loadAd();
    }

    @Override
    public MediatedAdObject getAdObject() {
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            return new MediatedAdObject(nativeAd, new MediatedAdObjectInfo.Builder().setAdUnitId(this.adUnitId).build());
        }
        return null;
    }

    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo.Builder().setAdapterVersion("1.8.5.10").setNetworkName("maticoo").setNetworkSdkVersion("1.8.5.10").build();
    }

    @Override
    public void loadAd(Context context, MediatedNativeAdapterListener listener, Map<String, ? extends Object> localExtras, Map<String, String> serverExtras) {
        boolean startMuted;
        // A non-Activity context fails immediately, before any parameter parsing or SDK work.
        if (!(context instanceof Activity)) {
            listener.onAdFailedToLoad(MaticooErrorFactory.bookingFilterContentProvider("Zmaticoo SDK requires an Activity context to initialize"));
            return;
        }
        try {
            MaticooMediationParams params = new MaticooMediationParams(localExtras, serverExtras);
            MaticooIdentifiers identifiers = params.parseIdentifiers();
            if (identifiers == null) {
                listener.onAdFailedToLoad(MaticooErrorFactory.bookingFilterContentProvider("Zmaticoo SDK requires appKey/instanceId parameter to initialize"));
                return;
            }
            String appKey = identifiers.appKey;
            String placementId = this.adUnitId = identifiers.instanceId;
            // Sound is on only when the server sends ad_sound_enabled as "true", in any letter
            // case; a missing key or any other value makes startMuted true.
            startMuted = !Boolean.parseBoolean(serverExtras.get("ad_sound_enabled"));
            MaticooSdkSession maticooSdkSession = this.session;
            Activity activity = (Activity) context;
            NativeLoadCallback nativeLoadCallback = new NativeLoadCallback(this, context, placementId, startMuted, listener);
            BuildersKt.launch(maticooSdkSession.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MaticooInitCoroutine(maticooSdkSession, nativeLoadCallback, activity, appKey, null));
        } catch (Throwable th) {
            // Exceptions thrown while parsing or launching are reported as load failures carrying
            // the throwable's message, which may be null.
            listener.onAdFailedToLoad(MaticooErrorFactory.bookingFilterContentProvider(th.getMessage()));
        }
    }
}
