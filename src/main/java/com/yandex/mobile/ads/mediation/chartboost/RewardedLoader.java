/*
 * Performs one rewarded-ad load through the Chartboost SDK and holds the Rewarded object for
 * showing. load checks VersionChecker first and fails with code 1 when unsupported. It then
 * initializes the SDK, creates the Rewarded with a RewardedAdListener and a p70.c_2 value from the
 * config provider, and either reports ready immediately or calls c(). show calls h() only on a
 * stored object whose e() is true.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import com.chartboost.sdk.ads.Rewarded;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class RewardedLoader {
    public final ConfigProvider configProvider;
    public final Context context;
    public final LoadCallbackHelper loadCallbackHelper;
    /**
     * Set by each supported load and nulled by the adapter's onInvalidate; show and the adapter
     * read it directly.
     */
    public Rewarded rewarded;
    public final RewardedFactory rewardedFactory;
    public final SdkInitializer sdkInitializer;
    public final VersionChecker versionChecker;

    public RewardedLoader(Context context, SdkInitializer sdkInitializer, RewardedFactory rewardedFactory, ConfigProvider configProvider, LoadCallbackHelper loadCallbackHelper, VersionChecker versionChecker) {
        this.context = context;
        this.sdkInitializer = sdkInitializer;
        this.rewardedFactory = rewardedFactory;
        this.configProvider = configProvider;
        this.loadCallbackHelper = loadCallbackHelper;
        this.versionChecker = versionChecker;
    }

    public final void load(String appId, String appSignature, String location, Boolean userConsent, Boolean ageRestrictedUser, String sdkVersion, RewardedListenerForwarder rewardedListenerForwarder) {
        this.versionChecker.getClass();
        if (!VersionChecker.isSupported()) {
            rewardedListenerForwarder.errorMapper.getClass();
            // Reported through the forwarder's listener before initialization or ad creation, so
            // rewarded keeps its prior value.
            MediatedAdRequestError error = ErrorMapper.createError(1, "Chartboost SDK is not supported on Android < 8.0 due to usage of java.time.Duration");
            rewardedListenerForwarder.listener.onRewardedAdFailedToLoad(error);
            return;
        }
        // The SDK is initialized again on each load, always before the ad object exists.
        this.sdkInitializer.initialize(this.context, appId, appSignature, userConsent, ageRestrictedUser);
        RewardedAdListener rewardedAdListener = new RewardedAdListener(rewardedListenerForwarder);
        RewardedFactory rewardedFactory = this.rewardedFactory;
        ConfigProvider configProvider = this.configProvider;
        configProvider.getClass();
        // The SDK version comes from the request's custom parameters; the mediation type and
        // adapter version come from the config provider.
        p70.c_2 mediation = new p70.c_2(configProvider.mediationType, sdkVersion, configProvider.adapterVersion);
        rewardedFactory.getClass();
        Rewarded rewarded = new Rewarded(location, rewardedAdListener, mediation);
        // Assigned before the ready check, so either branch leaves the object available to
        // isLoaded and show.
        this.rewarded = rewarded;
        LoadCallbackHelper loadCallbackHelper = this.loadCallbackHelper;
        RewardedReadyAction readyAction = new RewardedReadyAction(rewardedListenerForwarder);
        loadCallbackHelper.getClass();
        // An already cached ad is reported right away instead of being cached again
        if (rewarded.e()) {
            readyAction.invoke();
            return;
        }
        rewarded.c();
    }

    public final void show() {
        Rewarded rewarded = this.rewarded;
        if (rewarded != null) {
            rewarded.e();
        }
        Rewarded rewarded2 = this.rewarded;
        // With no object, or when e() returns false, nothing is shown and no error is reported.
        if (rewarded2 != null && rewarded2.e()) {
            Rewarded rewarded3 = this.rewarded;
            if (rewarded3 != null) {
                rewarded3.h();
            }
        }
    }
}
