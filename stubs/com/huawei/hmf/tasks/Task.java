// Stand-in for the Huawei HMS / AppGallery Connect SDK (not served by any registry): only the members this project calls. No HMS Core is present, so nothing reaches a Huawei service.
package com.huawei.hmf.tasks;

import java.util.concurrent.Executor;

import taskapi.CanceledListener;
import taskapi.CompleteListener;
import taskapi.FailureListener;
import taskapi.SuccessListener;

/**
 * An asynchronous result. j() tells whether it was cancelled, k() whether it is complete and l()
 * whether it succeeded (the names the project's copied tasks/impl files use).
 */
public abstract class Task<TResult> {
    public abstract Task<TResult> addOnCanceledListener(CanceledListener listener);
    public abstract Task<TResult> addOnCanceledListener(Executor executor, CanceledListener listener);
    public abstract Task<TResult> addOnCompleteListener(CompleteListener<TResult> listener);
    public abstract Task<TResult> addOnCompleteListener(Executor executor, CompleteListener<TResult> listener);
    public abstract Task<TResult> addOnFailureListener(FailureListener listener);
    public abstract Task<TResult> addOnFailureListener(Executor executor, FailureListener listener);
    public abstract Task<TResult> addOnSuccessListener(SuccessListener<TResult> listener);
    public abstract Task<TResult> addOnSuccessListener(Executor executor, SuccessListener<TResult> listener);

    public abstract Exception getException();
    public abstract TResult getResult();
    public abstract boolean j();
    public abstract boolean k();
    public abstract boolean l();

    public final boolean isCanceled() { return j(); }
    public final boolean isComplete() { return k(); }
    public final boolean isSuccessful() { return l(); }

    public final Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(new SuccessListener<TResult>() {
            @Override public void onSuccess(TResult result) { listener.onSuccess(result); }
        });
    }

    public final Task<TResult> addOnFailureListener(final OnFailureListener listener) {
        return addOnFailureListener(new FailureListener() {
            @Override public void onFailure(Exception e) { listener.onFailure(e); }
        });
    }

    public final Task<TResult> addOnCanceledListener(final OnCanceledListener listener) {
        return addOnCanceledListener(new CanceledListener() {
            @Override public void onCanceled() { listener.onCanceled(); }
        });
    }

    public final Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(new CompleteListener<TResult>() {
            @Override public void onComplete(Task<TResult> task) { listener.onComplete(task); }
        });
    }
}
