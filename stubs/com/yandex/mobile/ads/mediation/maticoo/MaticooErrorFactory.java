// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


import com.monetization.ads.mediation.base.MediatedAdRequestError;

/** Makes the mediation error the adapters report: an SDK code is passed on as given, a bare message is an internal error. */
public final class MaticooErrorFactory {
    public MediatedAdRequestError toRequestError(int code, String message) {
        return new MediatedAdRequestError(code, message);
    }

    public static MediatedAdRequestError bookingFilterContentProvider(String message) {
        return new MediatedAdRequestError(MediatedAdRequestError.INTERNAL_ERROR, message);
    }
}
