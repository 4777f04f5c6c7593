// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

/** The load result of a banner placement, as the copied adapter's banner listener reports it. */
public interface ConditionBuilder {
    void onLoaded(String placementId);

    void onFailedToLoad(String placementId, MediatedAdRequestError error);
}
