/*
 * Connects the mediation framework's interstitial adapter contract to the Chartboost SDK. Each
 * loadInterstitial call parses the request maps, creates and stores a fresh InterstitialLoader,
 * and starts the load with a wrapper that reports back to the framework listener. isLoaded,
 * getAdObject and showInterstitial all work through whichever loader is currently stored, and
 * onInvalidate drops it. Request problems arrive as onInterstitialFailedToLoad, never as thrown
 * exceptions.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.ads.Interstitial;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter;

import java.util.Map;

public abstract class ChartboostInterstitialAdapterBase extends MediatedInterstitialAdapter {
    public final AdapterInfoProvider adapterInfoProvider;
    public final ErrorMapper errorMapper = new ErrorMapper();
    public final InterstitialLoaderFactory loaderFactory;
    /**
     * Null before the first load and after onInvalidate; each new load replaces it, so only the
     * latest request can be shown.
     */
    public InterstitialLoader interstitialLoader;
    public final SdkHelper sdkHelper;

    public ChartboostInterstitialAdapterBase() {
        AdapterInfoSource adapterInfoSource = new AdapterInfoSource();
        this.adapterInfoProvider = new AdapterInfoProvider(adapterInfoSource);
        this.sdkHelper = new SdkHelper();
        this.loaderFactory = LoaderFactories.interstitialLoaderFactory();
    }

    @Override
    public MediatedAdObject getAdObject() {
        InterstitialLoader loader = this.interstitialLoader;
        // Null when no loader exists or its ad was cleared; otherwise the SDK object is wrapped
        // with info from a default builder.
        Interstitial adObject = loader != null ? loader.interstitial : null;
        return adObject == null ? null : new MediatedAdObject(
            adObject,
            new MediatedAdObjectInfo.Builder().build()
        );
    }

    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        return this.adapterInfoProvider.getAdapterInfo();
    }

    @Override
    public boolean isLoaded() {
        InterstitialLoader loader = this.interstitialLoader;
        if (loader != null) {
            Interstitial interstitial = loader.interstitial;
            // True only when a loader exists, it holds an interstitial, and that object's e()
            // returns true.
            if (interstitial != null && interstitial.e()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void loadInterstitial(Context context, MediatedInterstitialAdapterListener mediatedInterstitialAdapterListener, Map<String, ? extends Object> map, Map<String, String> map2) {
        AdRequestParams adRequestParams = new AdRequestParams(map, map2);
        try {
            AdIdentifiers identifiers = adRequestParams.parseIdentifiers();
            if (identifiers == null) {
                this.errorMapper.getClass();
                // Missing identifiers are reported with error code 2 before any loader is created,
                // so a previously stored loader stays in place.
                mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(new MediatedAdRequestError(2, "Invalid ad request parameters: identifiers is null"));
                return;
            }
            InterstitialLoader loader = this.loaderFactory.create(context);
            // Stored before load runs, so a load that fails or throws still leaves this loader as
            // the current one.
            this.interstitialLoader = loader;
            InterstitialListenerWrapper adsInterstitialListener = new InterstitialListenerWrapper(mediatedInterstitialAdapterListener, this.errorMapper);
            String appId = identifiers.appId;
            String appSignature = identifiers.appSignature;
            this.sdkHelper.getClass();
            String location = identifiers.location;
            loader.load(appId, appSignature, location == null ? "Default" : location, adRequestParams.getUserConsent(), adRequestParams.getAgeRestrictedUser(), adRequestParams.getSdkVersion(), adsInterstitialListener);
        } catch (Throwable throwable) {
            ErrorMapper errorMapper = this.errorMapper;
            String message = throwable.getMessage();
            errorMapper.getClass();
            mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(ErrorMapper.createError(message));
        }
    }

    @Override
    public void onInvalidate() {
        InterstitialLoader loader = this.interstitialLoader;
        if (loader != null) {
            // The loader's ad reference is cleared as well, so code still holding this loader
            // finds nothing to show.
            loader.interstitial = null;
        }
        this.interstitialLoader = null;
    }

    @Override
    public void showInterstitial(Activity activity) {
        InterstitialLoader loader = this.interstitialLoader;
        // Does nothing when no loader is stored, and no show error is reported in that case.
        if (loader != null) {
            loader.show();
        }
    }
}
