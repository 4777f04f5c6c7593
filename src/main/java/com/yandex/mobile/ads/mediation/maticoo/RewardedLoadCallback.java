/*
 * Continues a rewarded load once the SDK init step reports back. Success starts the actual SDK
 * load through the adapter, passing any bid payload, and failure reports the code and message to
 * the rewarded listener.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import android.app.Activity;
import android.content.Context;

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

public final class RewardedLoadCallback implements FilterQueryComposer {

    public final MaticooMediationParams params;

    public final MaticooRewardedAdapter adapter;

    public final Context context;

    public final String placementId;

    public final MediatedRewardedAdapterListener listener;

    public RewardedLoadCallback(MaticooMediationParams params, MaticooRewardedAdapter adapter, Context context, String placementId, MediatedRewardedAdapterListener listener) {
        this.params = params;
        this.adapter = adapter;
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    @Override
    public final void onFailed(int code, String message) {
        this.listener.onRewardedAdFailedToLoad(this.adapter.errorFactory.toRequestError(code, message));
    }

    @Override
    public final void onSuccess() {
        // A null payload makes _access$load do a plain placement load instead of a bidding load.
        String bidPayload = this.params.getBidPayload();
        // The cast relies on loadRewardedAd having checked that the context is an Activity before
        // it created this callback.
        MaticooRewardedAdapter._access$load(this.adapter, (Activity) this.context, this.placementId, bidPayload, this.listener);
    }
}
