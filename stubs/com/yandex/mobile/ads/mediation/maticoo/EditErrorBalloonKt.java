// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


/** The shared ad registry (MaticooDependencies.getAdRegistry()): the rewarded listener registry. */
public final class EditErrorBalloonKt {
    public final RewardedListenerRegistry listenerRegistry = new RewardedListenerRegistry();
}
