// Stand-in for the Huawei HMS / AppGallery Connect SDK (not served by any registry): only the members this project calls. No HMS Core is present, so nothing reaches a Huawei service.
package com.huawei.hmf.tasks;

import java.util.concurrent.Executor;

/**
 * An asynchronous result. j() tells whether it was cancelled, k() whether it is complete and l()
 * whether it succeeded (the names the project's copied tasks/impl files use).
 */
public abstract class Task<TResult> {
    public abstract Task<TResult> addOnCanceledListener(OnCanceledListener listener);
    public abstract Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener);
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);
    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);
    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);
    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<TResult> listener);

    public abstract Exception getException();
    public abstract TResult getResult();
    public abstract boolean j();
    public abstract boolean k();
    public abstract boolean l();

    public final boolean isCanceled() { return j(); }
    public final boolean isComplete() { return k(); }
    public final boolean isSuccessful() { return l(); }
}
