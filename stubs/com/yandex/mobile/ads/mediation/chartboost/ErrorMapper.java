// Stand-in for the Yandex Mobile Ads Chartboost mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.chartboost;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

/** Makes the mediation error the adapter reports: the code is passed on as given, a bare message is an internal error. */
public final class ErrorMapper {
    public static MediatedAdRequestError createError(int code, String message) {
        return new MediatedAdRequestError(code, message);
    }

    public static MediatedAdRequestError createError(String message) {
        return new MediatedAdRequestError(MediatedAdRequestError.INTERNAL_ERROR, message);
    }
}
