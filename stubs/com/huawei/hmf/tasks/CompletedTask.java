// Stand-in for the Huawei HMS / AppGallery Connect SDK (not served by any registry): only the members this project calls. No HMS Core is present, so nothing reaches a Huawei service.
package com.huawei.hmf.tasks;

import java.util.concurrent.Executor;

/** A task that is already finished, with a result or an exception; listeners run on their executor. */
public final class CompletedTask<TResult> extends Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private CompletedTask(TResult result, Exception exception) { this.result = result; this.exception = exception; }

    public static <T> Task<T> success(T result) { return new CompletedTask<>(result, null); }
    public static <T> Task<T> failure(Exception e) { return new CompletedTask<>(null, e); }

    @Override public Task<TResult> addOnCanceledListener(OnCanceledListener listener) { return this; }
    @Override public Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) { return this; }
    @Override public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> l) { return addOnCompleteListener(ExecutorHolder.get(), l); }
    @Override public Task<TResult> addOnCompleteListener(Executor executor, final OnCompleteListener<TResult> l) {
        executor.execute(() -> l.onComplete(this));
        return this;
    }
    @Override public Task<TResult> addOnFailureListener(OnFailureListener l) { return addOnFailureListener(ExecutorHolder.get(), l); }
    @Override public Task<TResult> addOnFailureListener(Executor executor, final OnFailureListener l) {
        if (exception != null) executor.execute(() -> l.onFailure(exception));
        return this;
    }
    @Override public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> l) { return addOnSuccessListener(ExecutorHolder.get(), l); }
    @Override public Task<TResult> addOnSuccessListener(Executor executor, final OnSuccessListener<TResult> l) {
        if (exception == null) executor.execute(() -> l.onSuccess(result));
        return this;
    }

    @Override public Exception getException() { return exception; }
    @Override public TResult getResult() { return result; }
    @Override public boolean j() { return false; }
    @Override public boolean k() { return true; }
    @Override public boolean l() { return exception == null; }
}
