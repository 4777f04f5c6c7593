/*
 * Translates Maticoo native ad callbacks into mediation listener calls for one load. A successful
 * load first runs the supplied onAdLoaded action with the raw ad. It then builds assets and a
 * MaticooMediatedNativeAd around a NativeAdWrapper and reports that ad. Load and display failures
 * are mapped to MediatedAdRequestError through the context's error factory, and clicks and
 * impressions are forwarded as they happen.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import android.content.Context;

import com.maticoo.sdk.ad.nativead.NativeAd;
import com.maticoo.sdk.ad.nativead.NativeAdListener;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdImage;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;
import com.monetization.ads.mediation.nativeads.assets.DefaultMediatedAssetFactory;

import kotlin.jvm.functions.Function1;

public final class MaticooNativeAdListener extends NativeAdListener {

    public final NativeLoadContext loadContext;

    public final Function1 onAdLoaded;

    public MaticooNativeAdListener(NativeLoadContext loadContext, NativeAdLoadedAction onAdLoaded) {
        this.loadContext = loadContext;
        this.onAdLoaded = onAdLoaded;
    }

    @Override
    public final void onAdLoadSuccess(String placementId, NativeAd ad) {
        // A null ad on the success path is reported as a load failure with code 0 instead of
        // reaching asset building.
        if (ad == null) {
            NativeLoadContext loadContext = this.loadContext;
            MediatedNativeAdapterListener listener = loadContext.listener;
            listener.onAdFailedToLoad(new MediatedAdRequestError(0, "Unknown reason"));
            return;
        }
        // The action runs before onContentAdLoaded, so whatever it records about the raw ad is in
        // place before the listener is notified.
        this.onAdLoaded.invoke(ad);
        onNativeAdLoaded(ad);
    }

    @Override
    public final void onAdLoadFailed(String placementId, com.maticoo.sdk.ad.utils.error.Error error) {
        NativeLoadContext loadContext = this.loadContext;
        MediatedNativeAdapterListener listener = loadContext.listener;
        MediatedAdRequestError requestError;
        // Without an SDK error object, the failure is generic: code 0 and the message "Unknown
        // reason".
        if (error == null) {
            requestError = new MediatedAdRequestError(0, "Unknown reason");
        } else {
            requestError = loadContext.errorFactory.toRequestError(error.getCode(), error.getMessage());
        }
        listener.onAdFailedToLoad(requestError);
    }

    @Override
    public final void onAdClicked(String placementId) {
        this.loadContext.listener.onAdClicked();
        // Each click is reported both as a click and as leaving the application.
        this.loadContext.listener.onAdLeftApplication();
    }

    @Override
    public final void onAdDisplayed(String placementId) {
        this.loadContext.listener.onAdImpression();
    }

    @Override
    public final void onAdDisplayFailed(String placementId, com.maticoo.sdk.ad.utils.error.Error error) {
        NativeLoadContext loadContext = this.loadContext;
        MediatedNativeAdapterListener listener = loadContext.listener;
        MediatedAdRequestError requestError;
        if (error == null) {
            requestError = new MediatedAdRequestError(0, "Unknown reason");
        } else {
            requestError = loadContext.errorFactory.toRequestError(error.getCode(), error.getMessage());
        }
        // A display failure is reported through onAdFailedToLoad, the same call that load failures
        // use.
        listener.onAdFailedToLoad(requestError);
    }

    private void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdHandle nativeAdHandle = new NativeAdHandle(nativeAd);
        NativeAdWrapper nativeAdWrapper = new NativeAdWrapper(nativeAdHandle, nativeAd, new NativeAdBinder(), new NativeAdViewFactory(), new MediaViewFactory());
        NativeLoadContext loadContext = this.loadContext;
        Context context = loadContext.context;
        // Only the context is supplied, and this factory is used just to make the default
        // sponsored asset.
        DefaultMediatedAssetFactory defaultMediatedAssetFactory = new DefaultMediatedAssetFactory(context, null, null, 6, null);
        MediatedNativeAdAssets.Builder builder = new MediatedNativeAdAssets.Builder();
        // The icon asset is added only when the SDK icon has a URL, and it carries the SDK's
        // drawable with it; getIcon must return non-null here.
        String url = nativeAd.getIcon().getUrl();
        MediatedNativeAdAssets mediatedNativeAdAssetsBuild = builder.setIcon(url != null
                ? new MediatedNativeAdImage.Builder(url).setDrawable(nativeAd.getIcon().getDrawable()).build() : null)
                .setTitle(nativeAd.getHeadline()).setBody(nativeAd.getBody()).setCallToAction(nativeAd.getCallToAction())
                .setSponsored(defaultMediatedAssetFactory.makeDefaultSponsored()).build();
        // The same wrapper backs both the mediated ad and its decorator, so both share one pair of
        // lazily created views.
        ProviderDecorator providerDecorator = new ProviderDecorator(nativeAdWrapper);
        MaticooMediatedNativeAd mediatedNativeAd = new MaticooMediatedNativeAd(nativeAdWrapper, mediatedNativeAdAssetsBuild, providerDecorator);
        loadContext.listener.onContentAdLoaded(mediatedNativeAd);
    }
}
