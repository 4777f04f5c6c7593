/*
 * Implements the suspending adapter initialization by hand. It wraps the caller's continuation in
 * a cancellable one and validates the context and the identifiers. It then either resumes at once
 * with a Failure, or launches MaticooInitCoroutine on the session scope with an InitResultCallback
 * that resumes it later. The caller suspends until that callback fires, unless a result was
 * already delivered synchronously.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import android.app.Activity;
import android.content.Context;

import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult;

import java.util.Map;

import kotlin.Result;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class MaticooInitializer {

    public final MaticooSdkSession session;

    public MaticooInitializer(MaticooSdkSession maticooSdkSession) {
        this.session = maticooSdkSession;
    }

    public final Object initialize(Context context, Map map, Continuation continuation) {
        String localizedMessage;
        // initCancellability links this continuation to the caller's job, so cancelling the caller
        // also cancels the wait.
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        // The SDK needs an Activity, so any other context fails with code 2 without touching the
        // SDK.
        if (!(context instanceof Activity)) {
            if (cancellableContinuation.isActive()) {
                cancellableContinuation.resumeWith(new MediatedAdapterInitializationResult.Failure(2, "Context is not Activity"));
            }
        } else {
            try {
                // Only the given map is parsed here; the local extras are passed as an empty map.
                MaticooIdentifiers identifiers = new MaticooMediationParams(MapsKt.emptyMap(), map).parseIdentifiers();
                if (identifiers == null) {
                    if (cancellableContinuation.isActive()) {
                        cancellableContinuation.resumeWith(new MediatedAdapterInitializationResult.Failure(2, "Maticoo identifiers are null"));
                    }
                } else {
                    MaticooSdkSession maticooSdkSession = this.session;
                    Activity activity = (Activity) context;
                    String appKey = identifiers.appKey;
                    InitResultCallback initResultCallback = new InitResultCallback(cancellableContinuation);
                    // launch returns immediately; the init outcome arrives later through
                    // initResultCallback, which resumes the continuation.
                    BuildersKt.launch(maticooSdkSession.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MaticooInitCoroutine(maticooSdkSession, initResultCallback, activity, appKey, null));
                }
            } catch (Throwable th) {
                // Any exception from parsing or launching becomes a Failure with code 0, with a
                // fixed message used when the throwable has no message of its own.
                if (cancellableContinuation.isActive()) {
                    localizedMessage = th.getLocalizedMessage();
                    if (localizedMessage == null) {
                        localizedMessage = "Failed to initialize Maticoo SDK";
                    }
                    cancellableContinuation.resumeWith(new MediatedAdapterInitializationResult.Failure(0, localizedMessage));
                }
            }
        }
        // getResult returns the value when resumeWith has already run, as on the failure paths;
        // otherwise it returns COROUTINE_SUSPENDED, which tells the caller to wait.
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
