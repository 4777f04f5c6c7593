/*
 * Rewarded counterpart of the interstitial adapter. loadRewardedAd resolves identifiers and a
 * location, creates and stores a new RewardedLoader, and starts it with a
 * RewardedListenerForwarder bound to the framework listener. From then until onInvalidate clears
 * it, that stored loader is the only source for isLoaded, getAdObject and showRewardedAd. Invalid
 * parameters and any throwable during the load come back through onRewardedAdFailedToLoad.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.ads.Rewarded;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

import java.util.Map;

public abstract class ChartboostRewardedAdapterBase extends MediatedRewardedAdapter {
    public final AdapterInfoProvider adapterInfoProvider;
    public final ErrorMapper errorMapper = new ErrorMapper();
    public final RewardedLoaderFactory loaderFactory;
    /**
     * Replaced by every load and set to null by onInvalidate; a null value makes every read-side
     * method fall back to its empty result.
     */
    public RewardedLoader rewardedLoader;
    public final SdkHelper sdkHelper;

    public ChartboostRewardedAdapterBase() {
        AdapterInfoSource adapterInfoSource = new AdapterInfoSource();
        this.adapterInfoProvider = new AdapterInfoProvider(adapterInfoSource);
        this.sdkHelper = new SdkHelper();
        this.loaderFactory = LoaderFactories.rewardedLoaderFactory();
    }

    @Override
    public MediatedAdObject getAdObject() {
        RewardedLoader loader = this.rewardedLoader;
        // Returns null unless a loader holds a Rewarded object; otherwise the object is wrapped
        // with default-built info.
        Rewarded adObject = loader != null ? loader.rewarded : null;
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
        RewardedLoader loader = this.rewardedLoader;
        if (loader != null) {
            Rewarded rewarded = loader.rewarded;
            // Requires a stored loader, a non-null Rewarded object, and a true result from its
            // e().
            if (rewarded != null && rewarded.e()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void loadRewardedAd(Context context, MediatedRewardedAdapterListener mediatedRewardedAdapterListener, Map<String, ? extends Object> map, Map<String, String> map2) {
        AdRequestParams adRequestParams = new AdRequestParams(map, map2);
        try {
            AdIdentifiers identifiers = adRequestParams.parseIdentifiers();
            if (identifiers == null) {
                this.errorMapper.getClass();
                // Error code 2 is reported and the method returns before the factory runs, leaving
                // any earlier loader untouched.
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(new MediatedAdRequestError(2, "Invalid ad request parameters: identifiers is null"));
                return;
            }
            this.sdkHelper.getClass();
            String location = identifiers.location;
            // A null location from parseIdentifiers becomes "Default".
            String resolvedLocation = location == null ? "Default" : location;
            RewardedLoader loader = this.loaderFactory.create(context);
            // Assigned before load starts, so a failed or throwing load still becomes the current
            // loader.
            this.rewardedLoader = loader;
            RewardedListenerForwarder rewardedListenerForwarder = new RewardedListenerForwarder(mediatedRewardedAdapterListener, this.errorMapper);
            loader.load(identifiers.appId, identifiers.appSignature, resolvedLocation, adRequestParams.getUserConsent(), adRequestParams.getAgeRestrictedUser(), adRequestParams.getSdkVersion(), rewardedListenerForwarder);
        } catch (Throwable throwable) {
            ErrorMapper errorMapper = this.errorMapper;
            String message = throwable.getMessage();
            errorMapper.getClass();
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(ErrorMapper.createError(message));
        }
    }

    @Override
    public void onInvalidate() {
        RewardedLoader loader = this.rewardedLoader;
        if (loader != null) {
            // Clears the ad on the loader too, so nothing can show it through an old reference.
            loader.rewarded = null;
        }
        this.rewardedLoader = null;
    }

    @Override
    public void showRewardedAd(Activity activity) {
        RewardedLoader loader = this.rewardedLoader;
        // Silently does nothing when no loader exists.
        if (loader != null) {
            loader.show();
        }
    }
}
