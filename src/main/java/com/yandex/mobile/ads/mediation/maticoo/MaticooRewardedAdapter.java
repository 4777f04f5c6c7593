/*
 * Rewarded-ad adapter that also acts as the mediation initializer and bidder-token loader.
 * loadRewardedAd validates the context and the identifiers, applies any GDPR consent flag and
 * records the placement. It then launches MaticooInitCoroutine with a RewardedLoadCallback, whose
 * success calls _access$load to register listeners and ask the SDK to load. The placementId and
 * target fields tie a load to the later isLoaded, show and invalidate calls, and onInvalidate
 * removes the target from both listener registries.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import android.app.Activity;
import android.content.Context;

import com.maticoo.sdk.ad.video.RewardedVideoAd;
import com.maticoo.sdk.core.MaticooAds;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader;
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult;
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializer;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

public abstract class MaticooRewardedAdapter extends MediatedRewardedAdapter implements MediatedBidderTokenLoader, MediatedAdapterInitializer {

    public final MaticooErrorFactory errorFactory;

    public final EditErrorBalloonKt adRegistry;

    public final BoundingBoxSource bidderTokenLoader;

    public final ConsentSetter consentSetter;

    public final MaticooSdkSession session;

    public final MaticooInitializer initializer;

    /**
     * Set when a load starts and cleared on invalidate; while it is null, isLoaded returns false
     * and showRewardedAd does nothing.
     */
    public String placementId;

    /**
     * Listener target for the current placement: it is created in _access$load and registered
     * under the placement for load events, and again for show events when the ad is shown.
     */
    public RewardedTarget target;

    public MaticooRewardedAdapter() {
        this.errorFactory = new MaticooErrorFactory();
        this.adRegistry = MaticooDependencies.getAdRegistry();
        this.bidderTokenLoader = new BoundingBoxSource(MaticooDependencies.getRequestFactory());
        this.consentSetter = MaticooDependencies.getConsentSetter();
        this.session = MaticooDependencies.getSession();
        this.initializer = new MaticooInitializer(this.session);
    }

    public static final void _access$load(MaticooRewardedAdapter adapter, Activity activity, String placementId,
            String bidPayload, MediatedRewardedAdapterListener listener) {
        // Stored on the adapter so that onInvalidate and showRewardedAd can reach the same target
        // later.
        RewardedTarget target = adapter.target = new RewardedTarget(placementId, listener);
        EditErrorBalloonKt registry = adapter.adRegistry;
        RewardedListenerRegistry listenerRegistry = registry.listenerRegistry;
        // The SDK listener for this placement is replaced by one built on the shared registry, and
        // the target is registered before the load starts so that no load event arrives before it.
        RewardedVideoAd.setAdListener(placementId, new zmr(listenerRegistry));
        registry.listenerRegistry.loadListeners.register(placementId, target);
        // With a bid payload the load uses that bid; otherwise a plain placement load is made.
        if (bidPayload != null) {
            RewardedVideoAd.loadAd(placementId, bidPayload);
            return;
        }
        RewardedVideoAd.loadAd(placementId);
    }

    @Override
    public Object initialize(Context context, Map<String, String> map, Continuation<? super MediatedAdapterInitializationResult> continuation) {
        return initialize$suspendImpl(this, context, map, continuation);
    }

    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo.Builder().setAdapterVersion("1.8.5.10").setNetworkName("maticoo").setNetworkSdkVersion("1.8.5.10").build();
    }

    @Override
    public boolean isLoaded() {
        String placementId = this.placementId;
        // A null or empty placement counts as not loaded, without asking the SDK.
        if (placementId != null && placementId.length() != 0) {
            if (RewardedVideoAd.isReady(placementId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void loadBidderToken(Context context, Map<String, String> localExtras, MediatedBidderTokenLoadListener listener) {
        this.bidderTokenLoader.load(localExtras, listener);
    }

    @Override
    public void loadRewardedAd(Context context, MediatedRewardedAdapterListener listener, Map<String, ? extends Object> localExtras, Map<String, String> serverExtras) {
        Boolean consent;
        if (!(context instanceof Activity)) {
            listener.onRewardedAdFailedToLoad(MaticooErrorFactory.bookingFilterContentProvider("Zmaticoo SDK requires an Activity context to initialize"));
            return;
        }
        try {
            MaticooMediationParams params = new MaticooMediationParams(localExtras, serverExtras);
            MaticooIdentifiers identifiers = params.parseIdentifiers();
            if (identifiers == null) {
                listener.onRewardedAdFailedToLoad(MaticooErrorFactory.bookingFilterContentProvider("Zmaticoo SDK requires appKey/instanceId parameter to initialize"));
                return;
            }
            // Consent is applied only when user_consent holds an actual Boolean; a missing key or
            // any other type leaves the SDK's consent setting as it is, and this happens before
            // initialization is launched.
            Object consentValue = localExtras.get("user_consent");
            if (consentValue instanceof Boolean) {
                consent = (Boolean) consentValue;
            } else {
                consent = null;
            }
            if (consent != null) {
                MaticooAds.setGDPRConsent(consent);
            }
            String appKey = identifiers.appKey;
            // The placement is recorded before initialization, so isLoaded and onInvalidate
            // already see it while the load is pending.
            String placementId = this.placementId = identifiers.instanceId;
            MaticooSdkSession maticooSdkSession = this.session;
            Activity activity = (Activity) context;
            RewardedLoadCallback rewardedLoadCallback = new RewardedLoadCallback(params, this, context, placementId, listener);
            BuildersKt.launch(maticooSdkSession.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MaticooInitCoroutine(maticooSdkSession, rewardedLoadCallback, activity, appKey, null));
        } catch (Throwable th) {
            // Errors thrown while parsing or launching become load failures carrying the
            // throwable's message.
            listener.onRewardedAdFailedToLoad(MaticooErrorFactory.bookingFilterContentProvider(th.getMessage()));
        }
    }

    @Override
    public void onInvalidate() {
        EditErrorBalloonKt registry = this.adRegistry;
        String placementId = this.placementId;
        RewardedTarget target = this.target;
        // Unregistering needs both values, but the fields are cleared either way, so a later show
        // or isLoaded call finds no placement.
        if (placementId != null && target != null) {
            registry.listenerRegistry.loadListeners.unregister(placementId, target);
            registry.listenerRegistry.showListeners.unregister(placementId, target);
        }
        this.target = null;
        this.placementId = null;
    }

    @Override
    public void showRewardedAd(Activity activity) {
        String str = this.placementId;
        if (str != null) {
            RewardedTarget target = this.target;
            // Showing requires a target and an ad that the SDK reports as ready; otherwise the
            // call does nothing and the listener is not told.
            if (target != null && isLoaded()) {
                // The target is registered for show events just before the SDK is asked to show,
                // so the show callbacks reach it.
                this.adRegistry.listenerRegistry.showListeners.register(str, target);
                RewardedVideoAd.showAd(str);
            }
        }
    }

    public static Object initialize$suspendImpl(MaticooRewardedAdapter maticooRewardedAdapter, Context context, Map<String, String> map, Continuation<? super MediatedAdapterInitializationResult> continuation) {
        // Initialization is delegated to the initializer built on the shared session, so it marks
        // the same session that loads use.
        return maticooRewardedAdapter.initializer.initialize(context, map, continuation);
    }
}
