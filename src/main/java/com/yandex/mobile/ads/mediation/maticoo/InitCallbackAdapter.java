/*
 * Bridges the SDK's init callback to a FilterQueryComposer: success marks the shared session as
 * initialized and then notifies, and an error passes on the SDK's code and message.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import com.maticoo.sdk.core.InitCallback;

public final class InitCallbackAdapter implements InitCallback {

    public final MaticooSdkSession session;

    public final FilterQueryComposer callback;

    public InitCallbackAdapter(MaticooSdkSession maticooSdkSession, FilterQueryComposer filterQueryComposer) {
        this.session = maticooSdkSession;
        this.callback = filterQueryComposer;
    }

    @Override
    public final void onSuccess() {
        // The flag is set before notifying, so anything the callback triggers already sees the
        // session as initialized; onError leaves the flag unchanged.
        this.session.initialized.set(true);
        this.callback.onSuccess();
    }

    @Override
    public final void onError(com.maticoo.sdk.utils.error.InternalError error) {
        this.callback.onFailed(error.getErrorCode(), error.getErrorMessage());
    }
}
