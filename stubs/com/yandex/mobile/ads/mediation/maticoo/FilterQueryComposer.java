// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;

/** The result of the SDK init, as the copied adapter's init callbacks report it. */
public interface FilterQueryComposer {
    void onSuccess();

    void onFailed(int code, String message);
}
