/*
 * Runs one interstitial load against the Chartboost SDK and keeps the resulting Interstitial for
 * showing. If VersionChecker rejects the device, load fails with error code 1. Otherwise it
 * initializes the SDK with the credentials and privacy flags and builds the Interstitial with a
 * listener chain and mediation data. It then either reports ready at once or calls c(). show acts
 * only on the stored Interstitial.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import com.chartboost.sdk.ads.Interstitial;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class InterstitialLoader {
    public final ConfigProvider configProvider;
    public final Context context;
    public final InterstitialFactory interstitialFactory;
    /**
     * Null until a supported load creates it; replaced on each load and cleared by the adapter's
     * onInvalidate.
     */
    public Interstitial interstitial;
    public final LoadCallbackHelper loadCallbackHelper;
    public final SdkInitializer sdkInitializer;
    public final VersionChecker versionChecker;

    public InterstitialLoader(Context context, SdkInitializer sdkInitializer, InterstitialFactory interstitialFactory, ConfigProvider configProvider, LoadCallbackHelper loadCallbackHelper, VersionChecker versionChecker) {
        this.context = context;
        this.sdkInitializer = sdkInitializer;
        this.interstitialFactory = interstitialFactory;
        this.configProvider = configProvider;
        this.loadCallbackHelper = loadCallbackHelper;
        this.versionChecker = versionChecker;
    }

    public final void load(String appId, String appSignature, String location, Boolean userConsent, Boolean ageRestrictedUser, String sdkVersion, InterstitialListenerWrapper adsInterstitialListener) {
        this.versionChecker.getClass();
        if (!VersionChecker.isSupported()) {
            adsInterstitialListener.errorMapper.getClass();
            // This failure reaches the framework listener before the SDK is initialized or any ad
            // object is created, so the interstitial field keeps its previous value.
            MediatedAdRequestError error = ErrorMapper.createError(1, "Chartboost SDK is not supported on Android < 8.0 due to usage of java.time.Duration");
            adsInterstitialListener.listener.onInterstitialFailedToLoad(error);
            return;
        }
        // Initialization is requested on every load, before the ad object is created.
        this.sdkInitializer.initialize(this.context, appId, appSignature, userConsent, ageRestrictedUser);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener(adsInterstitialListener);
        InterstitialFactory interstitialFactory = this.interstitialFactory;
        ConfigProvider configProvider = this.configProvider;
        configProvider.getClass();
        // Combines the config provider's mediation type and adapter version with the SDK version
        // from the request's custom parameters.
        p70.c_2 mediation = new p70.c_2(configProvider.mediationType, sdkVersion, configProvider.adapterVersion);
        interstitialFactory.getClass();
        Interstitial interstitial = new Interstitial(location, interstitialAdListener, mediation);
        // Stored before the ready check, so isLoaded and show can use it whichever branch follows.
        this.interstitial = interstitial;
        LoadCallbackHelper loadCallbackHelper = this.loadCallbackHelper;
        InterstitialReadyAction readyAction = new InterstitialReadyAction(adsInterstitialListener);
        loadCallbackHelper.getClass();
        // An already cached ad is reported right away instead of being cached again
        if (interstitial.e()) {
            readyAction.invoke();
            return;
        }
        interstitial.c();
    }

    public final void show() {
        Interstitial interstitial = this.interstitial;
        if (interstitial != null) {
            interstitial.e();
        }
        Interstitial interstitial2 = this.interstitial;
        // Calls h() only when an ad object exists and its e() returns true; otherwise show does
        // nothing and reports no error.
        if (interstitial2 != null && interstitial2.e()) {
            Interstitial interstitial3 = this.interstitial;
            if (interstitial3 != null) {
                interstitial3.h();
            }
        }
    }
}
