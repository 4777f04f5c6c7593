/*
 * Completes a suspended initialization continuation with a Success or a Failure, depending on
 * which FilterQueryComposer callback fires.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class InitResultCallback implements FilterQueryComposer {

    public final CancellableContinuation continuation;

    public InitResultCallback(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess() {
        MediatedAdapterInitializationResult.Success success = MediatedAdapterInitializationResult.Success.INSTANCE;
        // Resuming only while active means a second callback is dropped, instead of resuming a
        // continuation that has already completed.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(success);
        }
    }

    @Override
    public final void onFailed(int code, String message) {
        // The numeric code and the message are kept exactly as the caller passed them.
        MediatedAdapterInitializationResult.Failure failure = new MediatedAdapterInitializationResult.Failure(code, message);
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(failure);
        }
    }
}
