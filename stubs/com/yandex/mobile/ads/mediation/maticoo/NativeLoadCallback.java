// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


import android.content.Context;

import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;

/** Bridges the SDK init result to a native load (as RewardedLoadCallback does for rewarded): success starts the load, failure is a load error. */
public final class NativeLoadCallback implements FilterQueryComposer {
    public final MaticooNativeAdapter adapter;
    public final Context context;
    public final String placementId;
    public final boolean startMuted;
    public final MediatedNativeAdapterListener listener;

    public NativeLoadCallback(MaticooNativeAdapter adapter, Context context, String placementId, boolean startMuted,
            MediatedNativeAdapterListener listener) {
        this.adapter = adapter;
        this.context = context;
        this.placementId = placementId;
        this.startMuted = startMuted;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        MaticooNativeAdapter._access$load(adapter, context, placementId, startMuted, listener);
    }

    @Override
    public void onFailed(int code, String message) {
        listener.onAdFailedToLoad(adapter.errorFactory.toRequestError(code, message));
    }
}
